package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for library helpers the first commit gathers under the name Launcher:
 * kotlinx-coroutines' launch (types only), and Material 3's TextButton, with the two button
 * contents of the dialog in ScreenContentLambda kind 2, which no screen of the first commit shows
 * and whose texts it does not give.
 */
public final class Launcher {
    private Launcher() {}

    /** kotlinx-coroutines' launch and CompletableDeferred(), types only. */
    public static TaskHandle launch(Object scope, Object context, Object start, Object block, int defaults) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static StandaloneCoroutine launch$default(Object scope, Object context, Object start, Object block, int defaults) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static DeferredValue createDeferred() {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static final on firstButtonContent = null;
    public static final on secondButtonContent = null;

    /** TextButton. Bit 2 of defaults: enabled takes its default, true. */
    public static void textButton(Function0 onClick, k11 modifier, boolean enabled, Object p3, Object p4, on content,
            cf0 composer, int changed, int defaults) {
        composer.button(composer.texts(content), enabled || (defaults & 4) != 0, onClick);
    }
}
