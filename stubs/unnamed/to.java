package unnamed;

/** Stands in for Compose's Composer.Companion (obfuscated to): a is Empty, the unset slot. */
public final class to {
    public static final ai a = new ai();
}
