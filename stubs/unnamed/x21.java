package unnamed;

/** Stands in for Compose's MutableInteractionSource (obfuscated x21). Only its type is needed: no screen of the app runs this library code. */
public final class x21 {
}
