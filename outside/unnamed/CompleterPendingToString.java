/*
 * Describes a pending future by reading a state object through the completer's reference and
 * reporting its tag, or a fixed message when no state is left.
 */
package unnamed;

public final class CompleterPendingToString extends NodeOwner {
    public final CompleterHolder completer;

    public CompleterPendingToString(CompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        CompleterState state = (CompleterState)this.completer.ref.get();
        // A null from ref.get() yields a fixed message instead of a NullPointerException on
        // state.tag.
        if (state == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }

        return "tag=[" + state.tag + "]";
    }
}
