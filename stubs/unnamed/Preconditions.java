package unnamed;

import kotlin.ResultKt;

/**
 * Stand-in for androidx.sqlite's getTotalChangedRows and Kotlin's Result.throwOnFailure under the
 * names the code uses.
 */
public final class Preconditions {
    private Preconditions() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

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
