package unnamed;

/** Stands in for a node setter of Compose's ComposeUiNode (obfuscated yn): see k3 and tr0.B. */
public final class yn {
}
