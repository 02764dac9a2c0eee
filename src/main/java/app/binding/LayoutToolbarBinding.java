/*
 * Exposes a LinearLayoutCompat and a Toolbar, both given by a subclass constructor and final from
 * then on. inflate() creates the binding from the fragment_writing_rules layout id through the
 * data binding library, unattached to any parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final LinearLayoutCompat mainLinearLayout;

  @NonNull
  public final Toolbar toolbar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public LayoutToolbarBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat mainLinearLayout, Toolbar toolbar) {
    super(_bindingComponent, _root);
    this.mainLinearLayout = mainLinearLayout;
    this.toolbar = toolbar;
  }

  /**
   * LayoutToolbarBindingImpl implements this as an empty method.
   */
  public abstract void init();

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_writing_rules, null, false, null);
  }
}
