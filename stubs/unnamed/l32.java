package unnamed;

/** Stands in for Compose's FontFamily (obfuscated l32). Only its type is needed: no screen of the app runs this library code. */
public final class l32 {
}
