/*
 * Holds a typed handle to the LinearLayoutCompat of the rule detail layout, set once by a subclass
 * constructor. inflate() creates the binding from the fragment_rule_detail layout id through the
 * data binding library, with no parent and no attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

public abstract class ActivityRuleDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final LinearLayoutCompat ruleDetailLinearLayout;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActivityRuleDetailBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat ruleDetailLinearLayout) {
    super(_bindingComponent, _root);
    this.ruleDetailLinearLayout = ruleDetailLinearLayout;
  }

  @NonNull
  public static ActivityRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rule_detail, null, false, null);
  }
}
