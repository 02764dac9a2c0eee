package app.database;

import android.database.Cursor;

import com.example.kamus.models.proverb.ProverbAggregate;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import t1.MeanAggregate;
import t1.Proverb;

/**
 * Returns one ProverbAggregate per cursor row, in order. With no rows the list is empty, not null.
 */
public final class ProverbAggregateListLoaderAlt implements Callable {
    public final ProverbDaoImpl dao;
    public final y0.j_2 value;

    @Override
    public final void finalize() {
        this.value.l();
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        Cursor proverbList = a1.c.a(dao.database, this.value, true);
        try {
            int proverbId = a1.b_2.b(proverbList, "proverb_id");
            int proverb = a1.b_2.b(proverbList, "proverb");
            int language = a1.b_2.b(proverbList, "language");
            int createdOn = a1.b_2.b(proverbList, "created_on");
            m.e_2<ArrayList<MeanAggregate>> meansForProverbList = new m.e_2();
            while (proverbList.moveToNext()) {
                long value = proverbList.getLong(proverbId);
                // Rows sharing an id share one means list, e.g. ids 4, 4 give one key and two
                // aggregates holding the same list.
                if (((ArrayList)meansForProverbList.f(value, null)) == null) {
                    meansForProverbList.i(value, new ArrayList());
                }
            }
            // Moves back before the first row so the build loop starts at row one after loadMeans
            // has filled the lists.
            proverbList.moveToPosition(-1);
            dao.loadMeans((m.e_2)meansForProverbList);
            ArrayList proverbListCollection = new ArrayList(proverbList.getCount());
            while (proverbList.moveToNext()) {
                Proverb proverbEntity;
                // A row whose four columns are all NULL yields a null proverb but is still added.
                if (proverbList.isNull(proverbId) && proverbList.isNull(proverb) && proverbList.isNull(language) && proverbList.isNull(createdOn)) {
                    proverbEntity = null;
                } else {
                    int id = proverbList.getInt(proverbId);
                    String text = proverbList.isNull(proverb) ? null : proverbList.getString(proverb);
                    String lang = proverbList.isNull(language) ? null : proverbList.getString(language);
                    Long created = proverbList.isNull(createdOn) ? null : Long.valueOf(proverbList.getLong(createdOn));
                    proverbEntity = new Proverb(id, text, lang, created);
                }
                ArrayList arrayList = (ArrayList)meansForProverbList.f(proverbList.getLong(proverbId), null);
                // Ids without an entry in the map get an empty list.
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

    public ProverbAggregateListLoaderAlt(ProverbDaoImpl proverbDaoImpl, y0.j_2 query) {
        this.dao = proverbDaoImpl;
        this.value = query;
    }
}
