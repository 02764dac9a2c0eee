/*
 * Builds the concrete binding for the word screen. A static table maps fifteen layout ids to slot
 * indices, and mapBindings walks the inflated tree once to fill an array by those indices. The
 * private constructor then casts each slot to its field type. No variables are bound, so the dirty
 * flags only mark one pending pass, which executeBindings clears, and every flag access locks the
 * binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentHomeBindingImpl extends FragmentHomeBinding  {
  /**
   * Filled once when the class loads and read by mapBindings on each construction.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // The root NestedScrollView is index 0, and the fifteen listed views fill indices 1 to 15.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.word_constraint_layout, 1);
    sViewsWithIds.put(R.id.word_guideline, 2);
    sViewsWithIds.put(R.id.word, 3);
    sViewsWithIds.put(R.id.word_mean, 4);
    sViewsWithIds.put(R.id.word_favorite_button, 5);
    sViewsWithIds.put(R.id.proverb_constraint_layout, 6);
    sViewsWithIds.put(R.id.proverb_guideline, 7);
    sViewsWithIds.put(R.id.proverb, 8);
    sViewsWithIds.put(R.id.proverb_mean, 9);
    sViewsWithIds.put(R.id.proverb_favorite_button, 10);
    sViewsWithIds.put(R.id.misspelled_constraint_layout, 11);
    sViewsWithIds.put(R.id.wrong_word_text_view, 12);
    sViewsWithIds.put(R.id.wrong_guideline, 13);
    sViewsWithIds.put(R.id.right_word_text_view, 14);
    sViewsWithIds.put(R.id.writing_rules_frame_layout, 15);
  }

  /**
   * Both constructors go through the private one, so the tree is walked once per binding.
   */
  public FragmentHomeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
    // 16 is the root plus the fifteen listed views.
    this(component, view, ViewDataBinding.mapBindings(view, 16, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // The casts catch a wrong type but not a swap between same-typed views. Each index must match
    // the id mapped to it above, for example 8 for the proverb text and 9 for its meaning.
    super(component, view
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatToggleButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatToggleButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.FrameLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
    // Views without a field are still type-checked
    ConstraintLayout misspelledConstraintLayout = (ConstraintLayout) bindings[11];
    Guideline proverbGuideline = (Guideline) bindings[7];
    Guideline wordGuideline = (Guideline) bindings[2];
    Guideline wrongGuideline = (Guideline) bindings[13];
    ((NestedScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    view.setTag(R.id.dataBinding, this);
    // All three flag accesses lock this same object, so hasPendingBindings on another thread never
    // sees a half-written long.
    synchronized (this) {
      // Replaces the all-ones start value with bit 0x2 before requestRebind() runs.
      mDirtyFlags = 2L;
    }
    // Asks the runtime for a later binding pass. Until executeBindings runs, hasPendingBindings
    // reports true because the flags hold 2.
    requestRebind();
  }

  /**
   * Runs in the pass that the runtime schedules. With nothing to copy to views, it only resets the
   * flags, so a second pass finds nothing pending.
   */
  @Override
  public final void executeBindings() {
    // No variables are bound, so a pass only clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True from construction until the first executeBindings, since nothing here sets a flag again.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Satisfies the abstract init; the views need no setup beyond inflation.
   */
  @Override
  public final void init() {}

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
