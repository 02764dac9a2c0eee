/*
 * Declares typed handles for the main screen's BottomNavigationView and FloatingActionButton,
 * which a subclass constructor passes in, plus a MainActivity slot that the subclass's setActivity
 * fills. inflate() builds the activity_main layout through the data binding library and returns
 * the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;

import com.example.kamus.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton materialFab;

  /**
   * Null until setActivity assigns it. The click handler in ActivityMainBindingImpl reads this
   * field each time a click arrives.
   */
  public MainActivity mActivity;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigationView, FloatingActionButton materialFab) {
    super(_bindingComponent, _root);
    this.bottomNavigationView = bottomNavigationView;
    this.materialFab = materialFab;
  }

  public abstract void setActivity(MainActivity activity);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, null);
  }
}
