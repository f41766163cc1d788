package unnamed;

/** Stands in for Compose's AndroidCompositionLocals (obfuscated l5): b is LocalContext. */
public final class l5 {
    public static final j30 b = new j30(null, context -> context);
}
