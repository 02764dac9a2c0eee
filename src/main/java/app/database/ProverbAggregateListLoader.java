/*
 * Turns the result of the stored query into a list of ProverbAggregate, one per cursor row, each
 * pairing a Proverb with a list of MeanAggregate. The cursor is walked twice. The first pass puts
 * an empty list into a LongSparseArray for each distinct proverb_id, then that map goes to the
 * DAO's relationship fetch. The second pass builds each Proverb and looks up its list by id. The
 * cursor is closed in finally, but the query is released only in finalize.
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

public final class ProverbAggregateListLoader implements Callable {
    public final ProverbDaoImpl dao;
    public final RoomSQLiteQuery value;

    @Override
    public final void finalize() {
        this.value.release();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor proverbAggregate = DBUtil.query(dao.__db, this.value, true);
        try {
            int proverbId = CursorUtil.getColumnIndexOrThrow(proverbAggregate, "proverb_id");
            int proverb = CursorUtil.getColumnIndexOrThrow(proverbAggregate, "proverb");
            int language = CursorUtil.getColumnIndexOrThrow(proverbAggregate, "language");
            int createdOn = CursorUtil.getColumnIndexOrThrow(proverbAggregate, "created_on");
            LongSparseArray<ArrayList<MeanAggregate>> aggregateListCollection = new LongSparseArray();
            // Duplicate ids share one list: ids 3, 5, 3 leave two keys, and both rows with id 3
            // later get the same list object.
            while (proverbAggregate.moveToNext()) {
                long key = proverbAggregate.getLong(proverbId);
                if (((ArrayList)aggregateListCollection.get(key, null)) == null) {
                    aggregateListCollection.put(key, new ArrayList());
                }
            }
            // Rewinds to before the first row so the second moveToNext loop starts at row 0 again;
            // without it that loop would see no rows.
            proverbAggregate.moveToPosition(-1);
            dao.__fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate((LongSparseArray)aggregateListCollection);
            ArrayList proverbAggregate2 = new ArrayList(proverbAggregate.getCount());
            while (proverbAggregate.moveToNext()) {
                Proverb proverbEntity;
                // A row whose four columns are all NULL gives a null Proverb, yet an aggregate is
                // still added for it.
                if (proverbAggregate.isNull(proverbId) && proverbAggregate.isNull(proverb) && proverbAggregate.isNull(language) && proverbAggregate.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = proverbAggregate.getInt(proverbId);
                    String text = proverbAggregate.isNull(proverb) ? null : proverbAggregate.getString(proverb);
                    String lang = proverbAggregate.isNull(language) ? null : proverbAggregate.getString(language);
                    Long created = proverbAggregate.isNull(createdOn) ? null : Long.valueOf(proverbAggregate.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList arrayList = (ArrayList)aggregateListCollection.get(proverbAggregate.getLong(proverbId), null);
                // Falls back to a fresh empty list if the id has no entry after the fetch, so no
                // aggregate gets a null list.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                proverbAggregate2.add(new ProverbAggregate(proverbEntity, arrayList));
            }
            return proverbAggregate2;
        }
        finally {
            proverbAggregate.close();
        }
    }

    public ProverbAggregateListLoader(ProverbDaoImpl proverbDaoImpl, RoomSQLiteQuery query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }
}
