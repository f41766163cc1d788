package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Material 3's OutlinedTextField and Scaffold (obfuscated tp0). */
public final class tp0 {
    /** OutlinedTextField: records the field, its label, placeholder, trailing icon and value, masked under a visual transformation. */
    public static void b(String value, Function1 onValueChange, k11 modifier, boolean p3, Object p4, on label, on placeholder,
            Object p7, Object p8, on trailingIcon, xc1 visualTransformation, wp0 keyboardOptions, Object p12,
            boolean singleLine, int p14, int p15, Object p16, Object p17, cf0 composer, int changed, int changed1,
            int defaults) {
        String hint = composer.texts(placeholder);
        String trailing = composer.texts(trailingIcon);
        if (trailing != null) {
            hint = hint == null ? trailing : hint + ", " + trailing;
        }
        composer.field(composer.texts(label), value, hint, visualTransformation != null, onValueChange);
    }

    /** Scaffold: runs the top bar, the content (given its padding), the floating action button and the snackbar host. */
    public static void d(k11 modifier, on topBar, on bottomBar, on snackbarHost, on floatingActionButton, int fabPosition,
            long containerColor, long contentColor, Object contentWindowInsets, on content, cf0 composer, int changed,
            int defaults) {
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        content.invoke(new ob1(), composer, 0);
        if (bottomBar != null) {
            bottomBar.invoke(composer, 0);
        }
        if (floatingActionButton != null) {
            floatingActionButton.invoke(composer, 0);
        }
        if (snackbarHost != null) {
            snackbarHost.invoke(composer, 0);
        }
    }
}
