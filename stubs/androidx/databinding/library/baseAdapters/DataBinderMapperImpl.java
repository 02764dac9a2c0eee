/*
 * Stand-in for the mapper of databinding's base adapters library (databinding-runtime is not
 * served): that library has no layouts of its own, so it maps none.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.databinding.c;

public class DataBinderMapperImpl extends b_2 {
    @Override
    public ViewDataBinding b(c component, View view, int layoutId) {
        return null;
    }
}
