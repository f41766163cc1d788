package unnamed;

public interface ValueMerger {
    /**
     * The default ignores all three values and returns null.
     */
    default NodeValue merge(NodeValue ancestor, NodeValue our, NodeValue their) {
        return null;
    }

    NodeValue getRoot();

    void setRoot(NodeValue root);
}
