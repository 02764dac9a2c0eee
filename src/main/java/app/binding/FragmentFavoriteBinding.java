/*
 * Exposes the favorite screen's LinearLayoutCompat, NestedScrollView and RecyclerView, all passed
 * in by a subclass constructor and final from then on. inflate() builds the fragment_favorite
 * layout through the data binding library without attaching it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final LinearLayoutCompat emptyFavoriteLinearLayout;

  @NonNull
  public final NestedScrollView favoriteLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentFavoriteBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat emptyFavoriteLinearLayout, NestedScrollView favoriteLinearLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root);
    this.emptyFavoriteLinearLayout = emptyFavoriteLinearLayout;
    this.favoriteLinearLayout = favoriteLinearLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * FragmentFavoriteBindingImpl implements this as an empty method.
   */
  public abstract void init();

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the concrete binding for this layout. The caller attaches its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite, null, false, null);
  }
}
