package unnamed;

/** Stands in for Compose UI's LocalContext key. */
public final class Key2 {
    public static final LocalKey contextKey = new LocalKey();
}
