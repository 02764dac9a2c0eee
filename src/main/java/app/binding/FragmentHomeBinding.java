/*
 * Declares the typed view references of the word screen's layout and inflates that layout. The
 * constructor takes the root and eleven views, which a subclass pulls out of a mapped view array,
 * and stores each in a final field. init() is left to the subclass, and inflate() returns the
 * binding that the data binding runtime builds for R.layout.fragment_home.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

/**
 * Base binding for the word screen. It covers the word and proverb cards with their meanings and
 * favorite toggles, the wrong and right word texts, and the writing rules container.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Zero: the binding declares no observable local fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final AppCompatTextView proverb;

  @NonNull
  public final ConstraintLayout proverbConstraintLayout;

  @NonNull
  public final AppCompatToggleButton proverbFavoriteButton;

  @NonNull
  public final AppCompatTextView proverbMean;

  @NonNull
  public final AppCompatTextView rightWordTextView;

  @NonNull
  public final AppCompatTextView word;

  @NonNull
  public final ConstraintLayout wordConstraintLayout;

  @NonNull
  public final AppCompatToggleButton wordFavoriteButton;

  @NonNull
  public final AppCompatTextView wordMean;

  @NonNull
  public final FrameLayout writingRulesFrameLayout;

  @NonNull
  public final AppCompatTextView wrongWordTextView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters follow the alphabetical order of the field names, not the index order. Six text
   * views, two toggles and two constraint layouts share types, so a swapped argument still
   * compiles.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root,
      AppCompatTextView proverb, ConstraintLayout proverbConstraintLayout,
      AppCompatToggleButton proverbFavoriteButton, AppCompatTextView proverbMean,
      AppCompatTextView rightWordTextView, AppCompatTextView word,
      ConstraintLayout wordConstraintLayout, AppCompatToggleButton wordFavoriteButton,
      AppCompatTextView wordMean, FrameLayout writingRulesFrameLayout,
      AppCompatTextView wrongWordTextView) {
    // Java requires the ViewDataBinding constructor to receive the component and root before any
    // field here is assigned.
    super(_bindingComponent, _root);
    this.proverb = proverb;
    this.proverbConstraintLayout = proverbConstraintLayout;
    this.proverbFavoriteButton = proverbFavoriteButton;
    this.proverbMean = proverbMean;
    this.rightWordTextView = rightWordTextView;
    this.word = word;
    this.wordConstraintLayout = wordConstraintLayout;
    this.wordFavoriteButton = wordFavoriteButton;
    this.wordMean = wordMean;
    this.writingRulesFrameLayout = writingRulesFrameLayout;
    this.wrongWordTextView = wrongWordTextView;
  }

  /**
   * Subclasses supply init. The implementation below does nothing.
   */
  public abstract void init();

  /**
   * No parent is passed and attachToRoot is false, so the caller must add the returned root to a
   * container, and the null component selects the default one. The generic result is cast by
   * inference, so a layout that maps to another binding class fails here with ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, null);
  }
}
