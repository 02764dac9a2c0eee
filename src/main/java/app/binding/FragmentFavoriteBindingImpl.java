/*
 * Binds the favorite screen layout without any data. The constructor maps four slots, passes the
 * three id-mapped views up in the parent's parameter order and clears the root's binding tag. It
 * then registers itself on the view and schedules a rebind with bit 0x2 set. executeBindings()
 * only resets the flags, so a rebind changes no view, and init() is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.favorite_linear_layout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.empty_favorite_linear_layout, 3);
  }

  public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Slot 0 is the root ConstraintLayout, and slots 1 to 3 come from sViewsWithIds. The parent
    // receives them as 3, 1, 2 to match its parameter order.
    this(component, view, ViewDataBinding.mapBindings(view, 4, sViewsWithIds));
  }

  private FragmentFavoriteBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the all-ones start value with bit 0x2 before requestRebind() runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Taking the lock keeps this reset from interleaving with hasPendingBindings() on another
    // thread.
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
