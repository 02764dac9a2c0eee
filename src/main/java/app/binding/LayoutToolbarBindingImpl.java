/*
 * Binds a layout whose root is a NestedScrollView holding a LinearLayoutCompat and a Toolbar, with
 * no data. The constructor maps three slots, passes slot 1 and slot 2 to the parent and clears the
 * root's binding tag. It then registers itself on the view, sets dirty bit 0x2 and requests a
 * rebind. executeBindings() only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.main_linear_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  public LayoutToolbarBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Slot 0 is the root, and the linear layout and toolbar ids map to 1 and 2.
    this(component, view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the all-ones start value with bit 0x2 before requestRebind() runs.
      mDirtyFlags = 2L;
    }
    // Schedules executeBindings(). Until it runs, hasPendingBindings() returns true because the
    // flags hold 2.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void init() {}

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
