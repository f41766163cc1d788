package unnamed;

/** Stands in for Material 3's Text (obfuscated c82): records the text. */
public final class c82 {
    public static void b(String text, k11 modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, t82 style, cf0 composer,
            int changed, int changed1, int defaults) {
        composer.text(text);
    }
}
