package unnamed;

/** The sync status's details (kind 2), shown as they are. */
public final class DetailsBlock implements ke0 {
    public final String details;
    public final byte kind;

    public DetailsBlock(String details, byte kind) {
        this.details = details;
        this.kind = kind;
    }

    @Override
    public Object g(Object composer, Object changed) {
        c82.b(details, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, (cf0) composer, 0, 0, 131070);
        return wc2.a;
    }
}
