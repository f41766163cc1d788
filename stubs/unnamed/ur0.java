package unnamed;

/** Stands in for Compose's stringResource (obfuscated ur0). */
public final class ur0 {
    public static String D(int id, cf0 composer) {
        return composer.context.getString(id);
    }

    public static String E(int id, Object[] formatArgs, cf0 composer) {
        return composer.context.getString(id, formatArgs);
    }
}
