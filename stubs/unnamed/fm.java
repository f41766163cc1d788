package unnamed;

/** Stands in for Compose's column MeasurePolicy (obfuscated fm). */
public final class fm {
}
