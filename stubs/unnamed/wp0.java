package unnamed;

/** Stands in for Compose's KeyboardOptions (obfuscated wp0). */
public final class wp0 {
    public wp0(int keyboardType, int defaults) {
    }
}
