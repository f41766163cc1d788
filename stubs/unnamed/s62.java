package unnamed;

/** Stands in for a foundation text field tap handler (obfuscated s62). Only its type is needed: no screen of the app runs this library code. */
public final class s62 {
}
