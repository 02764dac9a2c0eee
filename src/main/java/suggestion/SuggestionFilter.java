/*
 * A Filter for a SuggestionsAdapter. performFiltering asks the adapter for search suggestion rows
 * for the typed text, but only while its search view and window are visible, and returns the
 * cursor with its row count. publishResults installs a new cursor on the adapter, and
 * convertResultToString lets the adapter render a row.
 */
package suggestion;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {

    public final FilterOwner owner;

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        Cursor cursor2 = null;
        // The owner is cast to SuggestionsAdapter in every method, so any other FilterOwner fails
        // with ClassCastException.
        final SuggestionsAdapter adapter = (SuggestionsAdapter) this.owner;
        String str = "";
        // Null input is queried as the empty string.
        if (charSequence != null) {
            adapter.getClass();
            str = charSequence.toString();
        }
        View view = adapter.searchView;
        // 0 is View.VISIBLE; when the view or its window is not visible, no query runs and the
        // results are empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor2 = adapter.getSearchManagerSuggestions(adapter.searchable, str);
                if (cursor2 != null) {
                    cursor2.getCount();
                    cursor = cursor2;
                } else {
                    cursor = null;
                }
                cursor2 = cursor;
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor2 = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor2 != null) {
            filterResults.count = cursor2.getCount();
            filterResults.values = cursor2;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        return ((SuggestionsAdapter) this.owner).convertToString(cursor);
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        FilterOwner owner = this.owner;
        Cursor oldCursor = ((SuggestionsAdapter) owner).getCursor();
        Object obj = filterResults.values;
        // A null result, or the cursor already shown, leaves the adapter untouched, so a failed
        // query keeps the previous suggestions.
        if (obj != null && obj != oldCursor) {
            Cursor cursor = (Cursor) obj;
            ((SuggestionsAdapter) owner).changeCursor(cursor);
        }
    }

    public SuggestionFilter(FilterOwner owner) {
        this.owner = owner;
    }

    public interface FilterOwner {
    }
}
