/*
 * Written from its caller (SuggestionFilter): appcompat's adapter of a SearchView's suggestions,
 * which the library keeps out of its public API. It asks the searchable's suggestions provider for
 * the rows that match a query.
 */
package suggestion;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

public class SuggestionsAdapter extends CursorAdapter implements SuggestionFilter.FilterOwner {
    /** The search view whose suggestions this adapter shows. */
    public final View searchView;

    /** The searchable whose provider answers the queries. */
    public final SearchableInfo searchable;

    public SuggestionsAdapter(Context context, View searchView, SearchableInfo searchable) {
        // No cursor yet, and flags 0 register no content observer and no auto-requery.
        super(context, null, 0);
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /** Queries the searchable's suggestions provider for query; null when it has none. */
    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        // Without a searchable or a suggest authority there is no provider to ask, so the result
        // is null rather than an empty cursor.
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        // The path becomes [path]/search_suggest_query[/query]; for path p and query kit with no
        // selection that is /p/search_suggest_query/kit.
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .query("").fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            // The suggest path is appended as already encoded, unlike the query, which appendPath
            // encodes.
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        // With a selection the query fills its ? argument; without one it becomes the last path
        // segment.
        if (selection != null) {
            selectionArgs = new String[] {query};
        } else {
            uriBuilder.appendPath(query);
        }
        // mContext is the context given to the CursorAdapter constructor.
        return mContext.getContentResolver().query(uriBuilder.build(), null, selection, selectionArgs, null);
    }

    /** The text a suggestion row stands for: its query column, else its first text column. */
    @Override
    public CharSequence convertToString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Prefers the query column and falls back to the first text column; a cursor with neither
        // yields null.
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        if (column < 0) {
            column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        }
        return column < 0 ? null : cursor.getString(column);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Rows are plain TextViews, filled by bindView.
        return new TextView(context);
    }

    /**
     * Each row shows the same text that convertToString returns for the field.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(convertToString(cursor));
    }
}
