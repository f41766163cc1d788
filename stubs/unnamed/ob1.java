package unnamed;

/** Stands in for Compose's PaddingValues (obfuscated ob1), the padding Scaffold gives its content. */
public final class ob1 {
}
