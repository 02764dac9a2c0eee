/*
 * Inflates one search result row and keeps its root and its text view together, so an adapter can
 * fill the row without looking the view up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.oguzata.kamus.R;

/**
 * View binding of a search result row (layout search_result_item).
 */
public final class SearchResultItemBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView searchResultTextView;

  public SearchResultItemBinding(@NonNull View root, @NonNull TextView searchResultTextView) {
    this.root = root;
    this.searchResultTextView = searchResultTextView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot false leaves adding the row to the caller, as RecyclerView expects, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    return new SearchResultItemBinding(root, root.findViewById(R.id.search_result_text_view));
  }
}
