package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose modifier factories and rememberComposableLambda (obfuscated sb2), with
 * PaddingValues (j), HorizontalDivider (i), Kotlin's listOfNotNull (L) and, types only, two helpers
 * of statics the app never runs (a0, n).
 */
public final class sb2 {
    /** padding(paddingValues). */
    public static k11 O(k11 modifier, ob1 padding) {
        return modifier;
    }

    /** padding(all). */
    public static k11 P(k11 modifier, float all) {
        return modifier;
    }

    /** padding(horizontal, vertical). */
    public static k11 R(k11 modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    /** padding(horizontal, vertical). */
    public static k11 Q(k11 modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** padding(start, top, end, bottom). */
    public static k11 S(k11 modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    /** PaddingValues(all). */
    public static sb1 j(float all) {
        return new sb1();
    }

    /** HorizontalDivider: a line, which the recorder does not show. */
    public static void i(k11 modifier, float thickness, long color, cf0 composer, int changed, int defaults) {
    }

    /** listOfNotNull(items). */
    public static ArrayList L(Object[] items) {
        ArrayList list = new ArrayList<>(Arrays.asList(items));
        list.removeIf(Objects::isNull);
        return list;
    }

    public static String a0(float value) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    public static void n(int arity, Object function) {
        throw new UnsupportedOperationException("library internal: type only");
    }

    /** clickable(onClick). */
    public static k11 x(k11 modifier, boolean p1, Object p2, Function0 onClick, int defaults) {
        return modifier.c(new k11(onClick));
    }

    /** rememberComposableLambda(key, block). */
    public static on U(int key, Object block, cf0 composer) {
        return new on(key, true, block);
    }
}
