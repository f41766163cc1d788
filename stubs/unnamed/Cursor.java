package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

/**
 * Stands in for androidx.sqlite's SQLiteStatement: a query steps through its rows, any other
 * statement runs on its first step.
 */
public final class Cursor {
    private final SQLiteDatabase database;
    private final String sql;
    private final ArrayList<String> args = new ArrayList<>();
    private android.database.Cursor rows;

    Cursor(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindText(String value, int index) {
        while (this.args.size() < index) {
            this.args.add(null);
        }
        this.args.set(index - 1, value);
    }

    android.database.Cursor rows() {
        if (this.rows == null) {
            this.rows = this.database.rawQuery(this.sql, this.args.toArray(new String[0]));
        }
        return this.rows;
    }

    public boolean step() {
        if (DatabaseUtils.getSqlStatementType(this.sql) != DatabaseUtils.STATEMENT_SELECT) {
            this.database.execSQL(this.sql, this.args.toArray());
            return false;
        }
        return rows().moveToNext();
    }

    public String getText(int column) {
        return this.rows.getString(column);
    }

    public long getLong(int column) {
        return this.rows.getLong(column);
    }

    public boolean isNull(int column) {
        return this.rows.isNull(column);
    }

    public void close() {
        if (this.rows != null) {
            this.rows.close();
        }
    }
}
