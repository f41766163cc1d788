/*
 * An ActionBase bound to a Key, with a shared default CallPolicy built from a fixed byte code.
 */
package unnamed;

public final class ObserverCallAdapter extends ActionBase {
    public static final CallPolicy defaultPolicy = new CallPolicy((byte) 13);

    public ObserverCallAdapter(Key manager) {
        super(manager);
    }
}
