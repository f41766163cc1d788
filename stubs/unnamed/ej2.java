package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Material 3's buttons (obfuscated ej2): each records its label, enabled state and onClick. */
public final class ej2 {
    /** Button. Bit 2 of defaults: enabled takes its default, true. */
    public static void e(Function0 onClick, k11 modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6, Object p7,
            on content, cf0 composer, int changed, int defaults) {
        composer.button(composer.texts(content), enabled || (defaults & 4) != 0, onClick);
    }

    /** OutlinedButton. */
    public static void j(Function0 onClick, k11 modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6,
            on content, cf0 composer, int changed) {
        composer.button(composer.texts(content), enabled, onClick);
    }

    /** OutlinedButton, as ComposeBlock calls it. Bit 2 of defaults: enabled takes its default, true. */
    public static void j(Function0 onClick, k11 modifier, boolean enabled, Object p3, Object p4, Object p5, Object p6,
            on content, cf0 composer, int changed, int defaults) {
        composer.button(composer.texts(content), enabled || (defaults & 4) != 0, onClick);
    }

    /** TextButton. Bit 2 of defaults: enabled takes its default, true. */
    public static void l(Function0 onClick, k11 modifier, boolean enabled, Object p3, Object p4, Object p5, on content,
            cf0 composer, int changed, int defaults) {
        composer.button(composer.texts(content), enabled || (defaults & 4) != 0, onClick);
    }
}
