/*
 * Written from its caller (SuggestionFilter): the cursor-backed adapter that appcompat's search
 * suggestions adapter builds on, kept out of the library's public API. It holds the current cursor.
 */
package l0;

import android.database.Cursor;
import android.widget.BaseAdapter;

public abstract class a_2 extends BaseAdapter {
    /** The cursor whose rows the adapter shows; null when there is none. */
    public Cursor f;

    /** Shows newCursor's rows and closes the cursor it replaces. */
    public void c(Cursor newCursor) {
        Cursor old = f;
        if (old == newCursor) {
            return;
        }
        f = newCursor;
        if (old != null) {
            old.close();
        }
        if (newCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return f == null ? 0 : f.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (f == null || !f.moveToPosition(position)) {
            return null;
        }
        return f;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
