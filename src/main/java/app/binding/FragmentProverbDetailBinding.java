/*
 * Holds typed handles to the proverb detail views: four FrameLayout buttons, two text views, a
 * toggle button and a linear layout. The constructor sets them once and they stay final. inflate()
 * produces the concrete binding for the fragment_proverb_detail layout through the data binding
 * library, with no parent and no attachment.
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

public abstract class FragmentProverbDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout copyButton;

  @NonNull
  public final FrameLayout favoriteFrameLayout;

  @NonNull
  public final AppCompatToggleButton favoriteToggleButton;

  @NonNull
  public final LinearLayoutCompat proverbDetailLinearLayout;

  @NonNull
  public final AppCompatTextView proverbOriginTextView;

  @NonNull
  public final AppCompatTextView proverbTextView;

  @NonNull
  public final FrameLayout shareButton;

  @NonNull
  public final FrameLayout speechButton;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Takes the root first and the binding component last, unlike most bindings in this package. The
   * four FrameLayout parameters share one type, so passing two of them in swapped order still
   * compiles but binds the wrong views.
   */
  public FragmentProverbDetailBinding(View _root, FrameLayout copyButton,
      FrameLayout favoriteFrameLayout, FrameLayout shareButton, FrameLayout speechButton,
      AppCompatTextView proverbOriginTextView, AppCompatTextView proverbTextView,
      AppCompatToggleButton favoriteToggleButton, LinearLayoutCompat proverbDetailLinearLayout,
      Object _bindingComponent) {
    super(_bindingComponent, _root);
    this.copyButton = copyButton;
    this.favoriteFrameLayout = favoriteFrameLayout;
    this.favoriteToggleButton = favoriteToggleButton;
    this.proverbDetailLinearLayout = proverbDetailLinearLayout;
    this.proverbOriginTextView = proverbOriginTextView;
    this.proverbTextView = proverbTextView;
    this.shareButton = shareButton;
    this.speechButton = speechButton;
  }

  /**
   * FragmentProverbDetailBindingImpl implements this as a no-op.
   */
  public abstract void init();

  @NonNull
  public static FragmentProverbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proverb_detail, null, false, null);
  }
}
