package app.database;

import android.database.Cursor;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import t1.MeanAggregate;
import t1.Proverb;

/**
 * Builds one ProverbAggregate from the first row, or returns null when the query yields no rows.
 */
public final class ProverbAggregateLoader implements Callable {
    public final ProverbDaoImpl dao;
    public final y0.j_2 value;

    public ProverbAggregateLoader(ProverbDaoImpl proverbDaoImpl, y0.j_2 query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }

    @Override
    public final void finalize() {
        this.value.l();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor cursor = a1.c.a(dao.database, this.value, true);
        try {
            int proverbId = a1.b_2.b(cursor, "proverb_id");
            int proverb = a1.b_2.b(cursor, "proverb");
            int language = a1.b_2.b(cursor, "language");
            int createdOn = a1.b_2.b(cursor, "created_on");
            m.e_2<ArrayList<MeanAggregate>> meansByProverb = new m.e_2<>();
            // Collect an empty means list for every proverb id before loading the relation
            while (cursor.moveToNext()) {
                long key = cursor.getLong(proverbId);
                // Duplicate ids share one list, e.g. rows with ids 7, 7, 9 give two keys, 7 and 9.
                if ((ArrayList) meansByProverb.f(key, null) == null) {
                    meansByProverb.i(key, new ArrayList<>());
                }
            }
            // Rewinds to before the first row after the id pass. loadMeans must fill the lists
            // before any row is read.
            cursor.moveToPosition(-1);
            dao.loadMeans(meansByProverb);
            ProverbAggregate aggregate = null;
            if (cursor.moveToFirst()) {
                Proverb proverbEntity;
                // The proverb is null only when all four columns are NULL. The means list is still
                // attached.
                if (cursor.isNull(proverbId) && cursor.isNull(proverb) && cursor.isNull(language) && cursor.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = cursor.getInt(proverbId);
                    String text = cursor.isNull(proverb) ? null : cursor.getString(proverb);
                    String lang = cursor.isNull(language) ? null : cursor.getString(language);
                    Long created = cursor.isNull(createdOn) ? null : Long.valueOf(cursor.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList means = (ArrayList) meansByProverb.f(cursor.getLong(proverbId), null);
                // Falls back to an empty list when loadMeans left no entry for this id.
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
