/*
 * Binds the rule detail layout without any data. The constructor collects the views into a
 * three-slot array, keeps the linear layout, type-checks the toolbar and clears the root's binding
 * tag. It then registers itself on the view and schedules a rebind with flag 0x1 set.
 * executeBindings() only clears the flags under the lock, so hasPendingBindings() turns false
 * after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityRuleDetailBindingImpl extends ActivityRuleDetailBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rule_detail_linear_layout, 2);
  }

  public ActivityRuleDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Three slots: 0 for the root, 1 for the toolbar and 2 for the linear layout, as listed in
    // sViewsWithIds.
    this(component, view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
  }

  private ActivityRuleDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
    // Views without a field are still type-checked
    Toolbar toolbar = (Toolbar) bindings[1];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Lets the library find this binding again from its root view.
    view.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // The start flag here is 0x1, not 0x2. executeBindings() clears any value the same way.
      mDirtyFlags = 1L;
    }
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

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
