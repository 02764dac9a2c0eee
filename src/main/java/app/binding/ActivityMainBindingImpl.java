/*
 * Binds the main screen's views to a MainActivity and routes floating action button clicks to its
 * onSearchClick(). The constructor maps the view tree into an array, hands two views to the
 * parent, sets dirty bit 0x2 and asks for a rebind. executeBindings() then reads and clears the
 * flags under the instance lock and, when 0x2 is set, installs mCallback2 as the button's
 * listener. setActivity() stores the activity and sets bit 0x1. This forces another pass but
 * changes no view, because onCallbackClick() looks up mActivity only at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.listener.ClickListener;
import com.example.kamus.ui.MainActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityMainBindingImpl extends ActivityMainBinding implements ClickListener.Listener {
  /**
   * Maps view ids to slots 2 to 4 of the bindings array. Slot 0 is the root, and slot 1, the
   * button, has no id entry.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickListener mCallback2;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bottom_app_bar, 2);
    sViewsWithIds.put(R.id.bottom_navigation_view, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Five slots: root, button, bottom app bar, bottom navigation view and nav host container.
    this(component, view, ViewDataBinding.mapBindings(view, 5, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        );
    // Views without a field are still type-checked
    BottomAppBar bottomAppBar = (BottomAppBar) bindings[2];
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[4];
    this.materialFab.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Registers this binding on its root view so the library can look it up from the view later.
    view.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ClickListener(this);
    synchronized (this) {
      // Replaces the all-ones start value with bit 0x2 only, so the first pass in
      // executeBindings() attaches the click listener.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, then touch views outside it. A setActivity() call made
      // during a pass sets a fresh bit that the next pass picks up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setActivity() alone the flags are 0x1, and 0x1 & 0x2 is 0, so the listener is
    // not set again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.materialFab.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setActivity(MainActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      // The activity bit is set under the same lock that executeBindings() uses to read and clear
      // the flags.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners registered on this binding before the rebind is scheduled.
    notifyChange();
    requestRebind();
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void onCallbackClick(View view) {
    // Copied to a local so the null check and the call see the same value. With no activity set, a
    // click does nothing.
    MainActivity activity = mActivity;
    if (activity != null) {
      activity.onSearchClick();
    }
  }
}
