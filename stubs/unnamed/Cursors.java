package unnamed;

/** Stands in for androidx.sqlite's getColumnIndexOrThrow(statement, name). */
public final class Cursors {
    public static int columnIndex(Cursor cursor, String name) {
        return cursor.rows().getColumnIndexOrThrow(name);
    }
}
