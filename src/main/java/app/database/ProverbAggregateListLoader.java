package app.database;

import android.database.Cursor;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import t1.MeanAggregate;
import t1.Proverb;

/**
 * Builds one ProverbAggregate per row, in cursor order. An empty cursor gives an empty list, never
 * null.
 */
public final class ProverbAggregateListLoader implements Callable {
    public final ProverbDaoImpl dao;
    public final y0.j_2 value;

    @Override
    public final void finalize() {
        this.value.l();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor proverbAggregate = a1.c.a(dao.database, this.value, true);
        try {
            int proverbId = a1.b_2.b(proverbAggregate, "proverb_id");
            int proverb = a1.b_2.b(proverbAggregate, "proverb");
            int language = a1.b_2.b(proverbAggregate, "language");
            int createdOn = a1.b_2.b(proverbAggregate, "created_on");
            m.e_2<ArrayList<MeanAggregate>> aggregateListCollection = new m.e_2();
            while (proverbAggregate.moveToNext()) {
                long key = proverbAggregate.getLong(proverbId);
                // One list per distinct id, e.g. ids 3, 3, 5 give two keys but three aggregates.
                // The two rows with id 3 share one list instance.
                if (((ArrayList)aggregateListCollection.f(key, null)) == null) {
                    aggregateListCollection.i(key, new ArrayList());
                }
            }
            // The rewind is required: the second loop reads from the first row again with
            // moveToNext.
            proverbAggregate.moveToPosition(-1);
            dao.loadMeans((m.e_2)aggregateListCollection);
            // Presized to the row count, since every row adds exactly one element.
            ArrayList proverbAggregate2 = new ArrayList(proverbAggregate.getCount());
            while (proverbAggregate.moveToNext()) {
                Proverb proverbEntity;
                // The entity is null only when every column is NULL. The aggregate is still added,
                // with its means.
                if (proverbAggregate.isNull(proverbId) && proverbAggregate.isNull(proverb) && proverbAggregate.isNull(language) && proverbAggregate.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = proverbAggregate.getInt(proverbId);
                    String text = proverbAggregate.isNull(proverb) ? null : proverbAggregate.getString(proverb);
                    String lang = proverbAggregate.isNull(language) ? null : proverbAggregate.getString(language);
                    Long created = proverbAggregate.isNull(createdOn) ? null : Long.valueOf(proverbAggregate.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList arrayList = (ArrayList)aggregateListCollection.f(proverbAggregate.getLong(proverbId), null);
                // An id missing from the map still gets a fresh empty list.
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

    public ProverbAggregateListLoader(ProverbDaoImpl proverbDaoImpl, y0.j_2 query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }
}
