package unnamed;

/** Stands in for Compose's Alignment.Vertical (obfuscated cf). */
public final class cf {
}
