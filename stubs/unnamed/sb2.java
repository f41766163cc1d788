package unnamed;

/** Stands in for Compose modifier factories and rememberComposableLambda (obfuscated sb2). */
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

    /** clickable(onClick). */
    public static k11 x(k11 modifier, boolean p1, Object p2, vd0 onClick, int defaults) {
        return modifier.c(new k11(onClick));
    }

    /** rememberComposableLambda(key, block). */
    public static on U(int key, Object block, cf0 composer) {
        return new on(key, true, block);
    }
}
