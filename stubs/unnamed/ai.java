package unnamed;

/** Stands in for the type of Compose's Composer.Empty (obfuscated ai): see to.a. */
public final class ai {
    ai() {
    }
}
