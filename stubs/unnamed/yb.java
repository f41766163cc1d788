package unnamed;

/** Stands in for Compose's TypefaceDirtyTracker (obfuscated yb). Only its type is needed: no screen of the app runs this library code. */
public final class yb {
    public Object h;

    public yb(Object resolved, yb previous) {
    }
}
