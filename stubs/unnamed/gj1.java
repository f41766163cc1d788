package unnamed;

/** Stands in for Material 3's LinearProgressIndicator (obfuscated gj1). */
public final class gj1 {
    public static void b(k11 modifier, long color, long trackColor, int strokeCap, float gapSize, cf0 composer, int changed) {
        composer.progress();
    }
}
