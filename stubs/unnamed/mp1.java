package unnamed;

/** Stands in for Compose's row MeasurePolicy (obfuscated mp1). */
public final class mp1 {
}
