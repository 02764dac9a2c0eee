/*
 * Binds the proverb detail layout without data. The constructor walks the view tree into an
 * eleven-slot array, hands eight views to the parent and type-checks the divider and toolbar. It
 * then clears the root NestedScrollView's binding tag, registers itself on the root view, and sets
 * dirty bit 0x2 before asking for a rebind. executeBindings() only resets the flags, so
 * hasPendingBindings() reports true until that first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentProverbDetailBindingImpl extends FragmentProverbDetailBinding  {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.proverb_detail_linear_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.proverb_text_view, 3);
    sViewsWithIds.put(R.id.proverb_origin_text_view, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.speech_button, 6);
    sViewsWithIds.put(R.id.copy_button, 7);
    sViewsWithIds.put(R.id.share_button, 8);
    sViewsWithIds.put(R.id.favorite_frame_layout, 9);
    sViewsWithIds.put(R.id.favorite_toggle_button, 10);
  }

  public FragmentProverbDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // Eleven slots: 0 for the root and 1 to 10 for the ids listed above.
    this(component, view, ViewDataBinding.mapBindings(view, 11, sViewsWithIds));
  }

  private FragmentProverbDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. Copy is 7, favorite frame 9,
    // share 8, speech 6, origin 4, text 3, toggle 10 and linear layout 1, with the component last.
    super(view
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatToggleButton) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , component
        );
    // Views without a field are still type-checked
    View divider = (View) bindings[5];
    Toolbar toolbar = (Toolbar) bindings[2];
    ((NestedScrollView) bindings[0]).setTag(null);
    // Lets the library find this binding again from its root view.
    view.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the all-ones start value with bit 0x2 before requestRebind() runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No view depends on any flag, so clearing them is the whole pass.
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
