package unnamed;

/** Stands in for a Compose CompositionLocal key. */
public final class LocalKey {
}
