package unnamed;

/** Stand-in for Room's getColumnIndexOrThrow under a second name: the one in CursorUtils. */
public final class Cursors extends CursorUtils {
    private Cursors() {}
}
