package unnamed;

/** Stands in for Compose's RowScope (obfuscated np1). */
public final class np1 {
}
