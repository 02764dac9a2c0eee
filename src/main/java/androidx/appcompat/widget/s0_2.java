/*
 * Written from its caller (SuggestionFilter): appcompat's adapter of a SearchView's suggestions,
 * which the library keeps out of its public API. It asks the searchable's suggestions provider for
 * the rows that match a query.
 */
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import suggestion.SuggestionFilter;

public abstract class s0_2 extends l0.a_2 implements SuggestionFilter.FilterOwner {
    public final Context context;

    /** The search view whose suggestions this adapter shows. */
    public final View n;

    /** The searchable whose provider answers the queries. */
    public final SearchableInfo o;

    public s0_2(Context context, View searchView, SearchableInfo searchable) {
        this.context = context;
        this.n = searchView;
        this.o = searchable;
    }

    /** Queries the searchable's suggestions provider for query; null when it has none. */
    public Cursor h(SearchableInfo searchable, String query) {
        if (searchable == null) {
            return null;
        }
        String authority = searchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .query("").fragment("");
        String contentPath = searchable.getSuggestPath();
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[] {query};
        } else {
            uriBuilder.appendPath(query);
        }
        return context.getContentResolver().query(uriBuilder.build(), null, selection, selectionArgs, null);
    }

    /** The text a suggestion row stands for: its query column, else its first text column. */
    public CharSequence d(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        if (column < 0) {
            column = cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1);
        }
        return column < 0 ? null : cursor.getString(column);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Cursor cursor = f;
        view.setText(cursor != null && cursor.moveToPosition(position) ? d(cursor) : null);
        return view;
    }
}
