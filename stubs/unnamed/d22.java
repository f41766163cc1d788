package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Material 3's Surface (obfuscated d22): b, given onClick, records a button labelled by its content. */
public final class d22 {
    /** Bit 2 of defaults: enabled takes its default, true. */
    public static void b(Function0 onClick, k11 modifier, boolean enabled, cw1 shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, x21 interactionSource, on content, cf0 composer, int changed, int defaults) {
        composer.button(composer.texts(content), enabled || (defaults & 4) != 0, onClick);
    }
}
