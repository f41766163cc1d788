package unnamed;

/** Stands in for a Compose layout scope (obfuscated gm). Only its type is needed: no screen of the app runs this library code. */
public final class gm {
}
