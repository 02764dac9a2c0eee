package app.database;

import androidx.room.RoomDatabase;

import java.util.Date;
import java.util.concurrent.Callable;

public final class InsertTimestampCallable implements Callable<Object> {
    public final ProverbDaoImpl dao;
    public final Date date;
    public final int value;

    public InsertTimestampCallable(ProverbDaoImpl dao, Date date, int value) {
        this.dao = dao;
        this.date = date;
        this.value = value;
    }

    @Override
    public final Object call() {
        ProverbDaoImpl dao = this.dao;
        y0.m_2 updater = dao.createdOnUpdater;
        c1.e_2 statement = updater.a();
        dao.helper.getClass();
        // A null date binds SQL NULL at placeholder 1. Otherwise it binds epoch milliseconds, e.g.
        // 1000 for one second after the epoch. value goes to placeholder 2.
        Long date = this.date != null ? this.date.getTime() : null;
        if (date == null) statement.i(1); else statement.t(1, date);
        statement.t(2, this.value);
        RoomDatabase database = dao.database;
        database.a();
        database.a();
        c1.a_2 transaction = database.d.y();
        database.e.e(transaction);
        if (transaction.r()) transaction.w(); else transaction.d();
        // If f throws, u is skipped, but g and updater.c still run.
        try {
            statement.f();
            database.d.y().u();
            return null;
        } finally {
            database.g();
            updater.c(statement);
        }
    }
}
