/*
 * Loads a single ProverbAggregate from the stored query: the Proverb built from the first cursor
 * row together with its list of MeanAggregate. Like the list loaders, it first scans every row to
 * put an empty list per proverb_id into meansByProverb and hands that map to the DAO's
 * relationship fetch. Only then does it read the first row. An empty result returns null, and the
 * query is released in finalize rather than after call.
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

public final class ProverbAggregateLoader implements Callable {
    public final ProverbDaoImpl dao;
    public final RoomSQLiteQuery value;

    public ProverbAggregateLoader(ProverbDaoImpl proverbDaoImpl, RoomSQLiteQuery query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }

    @Override
    public final void finalize() {
        this.value.release();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor cursor = DBUtil.query(dao.__db, this.value, true);
        try {
            int proverbId = CursorUtil.getColumnIndexOrThrow(cursor, "proverb_id");
            int proverb = CursorUtil.getColumnIndexOrThrow(cursor, "proverb");
            int language = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int createdOn = CursorUtil.getColumnIndexOrThrow(cursor, "created_on");
            LongSparseArray<ArrayList<MeanAggregate>> meansByProverb = new LongSparseArray<>();
            // Collect an empty means list for every proverb id before loading the relation
            while (cursor.moveToNext()) {
                long key = cursor.getLong(proverbId);
                if ((ArrayList) meansByProverb.get(key, null) == null) {
                    meansByProverb.put(key, new ArrayList<>());
                }
            }
            // The scan above left the cursor past the last row; this puts it back before the
            // first.
            cursor.moveToPosition(-1);
            dao.__fetchRelationshipproverbMeanAsapplication_commonModelsProverbMeanAggregate(meansByProverb);
            ProverbAggregate aggregate = null;
            // Only the first row is mapped even when the scan saw several ids; lists for the other
            // ids go to the fetch but are not returned.
            if (cursor.moveToFirst()) {
                Proverb proverbEntity;
                // All four columns NULL gives a null Proverb inside a non-null aggregate.
                if (cursor.isNull(proverbId) && cursor.isNull(proverb) && cursor.isNull(language) && cursor.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = cursor.getInt(proverbId);
                    String text = cursor.isNull(proverb) ? null : cursor.getString(proverb);
                    String lang = cursor.isNull(language) ? null : cursor.getString(language);
                    Long created = cursor.isNull(createdOn) ? null : Long.valueOf(cursor.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList means = (ArrayList) meansByProverb.get(cursor.getLong(proverbId), null);
                // A missing entry becomes an empty list, so the aggregate never holds a null list.
                if (means == null) {
                    means = new ArrayList<>();
                }
                aggregate = new ProverbAggregate(proverbEntity, means);
            }
            return aggregate;
        } finally {
            cursor.close();
        }
    }
}
