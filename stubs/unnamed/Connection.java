package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Stands in for androidx.sqlite's SQLiteConnection, the one a query body gets: over SQLiteDatabase. */
public final class Connection {
    public final SQLiteDatabase database;

    public Connection(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor prepare(String sql) {
        return new Cursor(this.database, sql);
    }
}
