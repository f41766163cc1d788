package unnamed;

/** Stands in for Compose's FontFamily and font styles (obfuscated l32): c is the one the note preview's style takes. */
public final class l32 {
    public static final l32 c = new l32();
}
