package unnamed;

/** Stands in for Compose's PasswordVisualTransformation (obfuscated xc1): a field given one shows its value masked. */
public final class xc1 {
}
