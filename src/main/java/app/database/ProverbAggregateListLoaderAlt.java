/*
 * Follows the same steps as ProverbAggregateListLoader, mapping every row of the stored query to a
 * ProverbAggregate of a Proverb and a list of MeanAggregate. A first cursor pass fills
 * meansForProverbList with one empty list per distinct proverb_id, and the map goes to the DAO's
 * relationship fetch. A second pass then builds the Proverb for each row and attaches the list
 * found under its id. The cursor is closed in finally, while the query is released only when the
 * loader is finalized.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.example.kamus.models.MeanAggregate;
import com.example.kamus.models.proverb.Proverb;

public final class ProverbAggregateListLoaderAlt implements Callable {
    public final ProverbDaoImpl dao;
    public final RoomSQLiteQuery value;

    @Override
    public final void finalize() {
        this.value.release();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor proverbList = DBUtil.query(dao.__db, this.value, true);
        try {
            int proverbId = CursorUtil.getColumnIndexOrThrow(proverbList, "proverb_id");
            int proverb = CursorUtil.getColumnIndexOrThrow(proverbList, "proverb");
            int language = CursorUtil.getColumnIndexOrThrow(proverbList, "language");
            int createdOn = CursorUtil.getColumnIndexOrThrow(proverbList, "created_on");
            LongSparseArray<ArrayList<MeanAggregate>> meansForProverbList = new LongSparseArray();
            while (proverbList.moveToNext()) {
                long value = proverbList.getLong(proverbId);
                // get returns null for a missing key, so each id gets one list however many rows
                // carry it.
                if (((ArrayList)meansForProverbList.get(value, null)) == null) {
                    meansForProverbList.put(value, new ArrayList());
                }
            }
            // The first pass leaves the cursor after the last row; moving to -1 lets the second
            // loop start at the first row again.
            proverbList.moveToPosition(-1);
            dao.__fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate((LongSparseArray)meansForProverbList);
            // Sized to the row count, since exactly one aggregate is added per row, including rows
            // mapped to a null Proverb.
            ArrayList proverbListCollection = new ArrayList(proverbList.getCount());
            while (proverbList.moveToNext()) {
                Proverb proverbEntity;
                if (proverbList.isNull(proverbId) && proverbList.isNull(proverb) && proverbList.isNull(language) && proverbList.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = proverbList.getInt(proverbId);
                    String text = proverbList.isNull(proverb) ? null : proverbList.getString(proverb);
                    String lang = proverbList.isNull(language) ? null : proverbList.getString(language);
                    Long created = proverbList.isNull(createdOn) ? null : Long.valueOf(proverbList.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList arrayList = (ArrayList)meansForProverbList.get(proverbList.getLong(proverbId), null);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                proverbListCollection.add(new ProverbAggregate(proverbEntity, arrayList));
            }
            return proverbListCollection;
        }
        finally {
            proverbList.close();
        }
    }

    public ProverbAggregateListLoaderAlt(ProverbDaoImpl proverbDaoImpl, RoomSQLiteQuery query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }
}
