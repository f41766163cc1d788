/*
 * Writes one timestamp column of a single workspec row through a prepared statement, with the
 * column chosen by mode. In both modes the time is bound as parameter 1 and the id as parameter 2,
 * and C then executes the statement. The finally block closes the statement after success and
 * after failure alike.
 */
package unnamed;

import kotlin.Unit;

public final class WorkSpecUpdater implements BlockFilter {
    public final byte mode;
    public final long time;
    public final String workSpecId;

    /**
     * The constructor takes time, id and mode in an order that differs from the field order.
     */
    public WorkSpecUpdater(long time, String workSpecId, byte mode) {
        this.mode = mode;
        this.time = time;
        this.workSpecId = workSpecId;
    }

    /**
     * Mode 0 sets last_enqueue_time and any other mode sets schedule_requested_at, for the row
     * with id workSpecId. Mode 0 returns Unit.INSTANCE and the other branch returns the az0.n count. Any
     * Throwable is rethrown unchanged.
     */
    @Override
    public final Object invoke(Object database) {
        try {
            SqlDatabase db = (SqlDatabase) database;
            switch (mode) {
                case 0: {
                    // getClass acts as a null check on db and throws before any SQL is prepared.
                    db.getClass();
                    SqlStatement statement = db.H("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement.d(1, time);
                        // i takes the value first and the index second, the reverse of d.
                        statement.i(workSpecId, 2);
                        statement.C();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    db.getClass();
                    SqlStatement statement = db.H("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        statement.d(1, time);
                        statement.i(workSpecId, 2);
                        statement.C();
                        // The count is read after execution while the statement is still open.
                        // close runs only once the return value has been computed.
                        int count = az0.n(db);
                        return count;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, and the throw keyword lets the compiler see that
            // this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // the unchecked cast rethrows the same Throwable object.
        throw (T) thrown;
    }
}
