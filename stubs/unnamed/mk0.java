package unnamed;

/** Stand-in, type only, for the switch map of Compose's text layout helpers (obfuscated mk0). */
public final class mk0 {
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[0];
}
