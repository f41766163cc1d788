package unnamed;

/** Stands in for ComposeUiNode.Companion (obfuscated no). */
public final class no {
    public static final no c_2 = new no();
}
