package unnamed;

/** Stands in for Compose's TwoWayConverter (obfuscated rb2). Only its type is needed: no screen of the app runs this library code. */
public final class rb2 {
}
