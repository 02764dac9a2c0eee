/*
 * Binds the search layout without data. The constructor maps three slots, passes the RecyclerView
 * from slot 2 and the SearchView from slot 1 to the parent, and clears the root
 * LinearLayoutCompat's binding tag. It then registers itself on the view, marks bit 0x2 dirty and
 * requests a rebind. executeBindings() only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentSearchBindingImpl extends FragmentSearchBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.search_view, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Slot 0 is the root, and the search view and list ids map to 1 and 2.
    this(component, view, ViewDataBinding.mapBindings(view, 3, sViewsWithIds));
  }

  private FragmentSearchBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.SearchView) bindings[1]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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
