/*
 * Stand-in for the mapper of databinding's base adapters library (databinding-runtime is not
 * served): that library has no layouts of its own, so it maps none.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Unlike the generated library class, this lacks getLayoutId and convertBrIdToString overrides.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        return null;
    }
}
