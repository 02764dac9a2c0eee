/*
 * Holds typed handles to the word detail views: four FrameLayout buttons, two text views, a toggle
 * button and a linear layout. The constructor assigns them once. inflate() produces the concrete
 * binding for the fragment_word_detail layout through the data binding library, with no parent and
 * no attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

public abstract class FragmentWordDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout copyButton;

  @NonNull
  public final FrameLayout favoriteFrameLayout;

  @NonNull
  public final AppCompatToggleButton favoriteToggleButton;

  @NonNull
  public final FrameLayout shareButton;

  @NonNull
  public final FrameLayout speechButton;

  @NonNull
  public final LinearLayoutCompat wordDetailLinearLayout;

  @NonNull
  public final AppCompatTextView wordOriginTextView;

  @NonNull
  public final AppCompatTextView wordTextView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Root first and binding component last, the same order as the proverb detail binding. The four
   * FrameLayout parameters share a type, so a swapped argument order still compiles but binds the
   * wrong views.
   */
  public FragmentWordDetailBinding(View _root, FrameLayout copyButton,
      FrameLayout favoriteFrameLayout, FrameLayout shareButton, FrameLayout speechButton,
      AppCompatTextView wordOriginTextView, AppCompatTextView wordTextView,
      AppCompatToggleButton favoriteToggleButton, LinearLayoutCompat wordDetailLinearLayout,
      Object _bindingComponent) {
    super(_bindingComponent, _root);
    this.copyButton = copyButton;
    this.favoriteFrameLayout = favoriteFrameLayout;
    this.favoriteToggleButton = favoriteToggleButton;
    this.shareButton = shareButton;
    this.speechButton = speechButton;
    this.wordDetailLinearLayout = wordDetailLinearLayout;
    this.wordOriginTextView = wordOriginTextView;
    this.wordTextView = wordTextView;
  }

  /**
   * FragmentWordDetailBindingImpl implements this as a no-op.
   */
  public abstract void init();

  @NonNull
  public static FragmentWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_detail, null, false, null);
  }
}
