package unnamed;

/** Stands in for Compose's PaddingValues (obfuscated sb1), a lazy list's content padding. */
public final class sb1 {
}
