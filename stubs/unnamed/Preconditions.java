package unnamed;

/** Stand-in for androidx.sqlite's getTotalChangedRows under the name the code uses. */
public final class Preconditions {
    private Preconditions() {}

    public static int changes(SqlConnection connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
