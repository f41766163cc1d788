package unnamed;

/** Stands in for Compose's AnimationState (obfuscated ua). Only its type is needed: no screen of the app runs this library code. */
public final class ua {
}
