package unnamed;

/**
 * Placeholder, type only, for the new-note button's semantics block (kind 26: label as its content
 * description, onClick as its click action), the app's own: the recorder keeps no semantics
 * (zt1, nk), so nothing runs it.
 */
public final class l implements ge0 {
    public l(String label, vd0 onClick, byte kind) {
    }

    @Override
    public Object k(Object semantics) {
        throw new UnsupportedOperationException("semantics: type only");
    }
}
