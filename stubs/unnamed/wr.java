package unnamed;

/** Stands in for a foundation context-menu item type (obfuscated wr). Only its type is needed: no screen of the app runs this library code. */
public final class wr {
}
