/*
 * Exposes the search layout's RecyclerView and SearchView, given by a subclass constructor and
 * final from then on. inflate() creates the binding for the fragment_search layout through the
 * data binding library and leaves the root unattached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.oguzata.kamus.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentSearchBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root);
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * FragmentSearchBindingImpl implements this as an empty method.
   */
  public abstract void init();

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, null);
  }
}
