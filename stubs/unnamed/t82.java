package unnamed;

/** Stands in for Compose's TextStyle (obfuscated t82). */
public final class t82 {
}
