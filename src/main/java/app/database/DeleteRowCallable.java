package app.database;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteRowCallable implements Callable {
    public final ProverbDaoImpl dao;
    public final int value;

    public DeleteRowCallable(ProverbDaoImpl proverbDaoImpl, int i) {
        this.dao = proverbDaoImpl;
        this.value = i;
    }

    @Override
    public final Object call() {
        ProverbDaoImpl proverbDaoImpl = this.dao;
        int i = this.value;
        // Binds the id to placeholder 1 of the reusable statement.
        y0.m_2 updater = proverbDaoImpl.clearCreatedOnUpdater;
        c1.e_2 statement = updater.a();
        statement.t(1, i);
        RoomDatabase roomDatabase = proverbDaoImpl.database;
        roomDatabase.a();
        roomDatabase.a();
        final c1.a_2 writableDatabase = roomDatabase.d.y();
        roomDatabase.e.e(writableDatabase);
        if (writableDatabase.r()) {
            writableDatabase.w();
        } else {
            writableDatabase.d();
        }
        // u runs only after f succeeds. g and the return of the statement to updater.c run
        // whatever happens.
        try {
            statement.f();
            roomDatabase.d.y().u();
        } finally {
            roomDatabase.g();
            updater.c(statement);
        }
        return null;
    }
}
