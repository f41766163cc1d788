package unnamed;

/** Stands in for Compose's BoxScope (obfuscated fg). */
public final class fg {
}
