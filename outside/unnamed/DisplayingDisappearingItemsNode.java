/*
 * Draws the layers of items that are animating out beneath the node's own content, reading the
 * list from the shared animator. clearAnimator resets that animator and detaches it from this
 * node. Equality and hashing depend only on the animator, so two nodes over the same animator
 * compare equal.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayingDisappearingItemsNode extends DrawNode implements DrawModifier {
    public Animator animator;

    @Override
    public final void onAttach() {
        // Fails fast when no animator is set.
        this.animator.getClass();
    }

    @Override
    public final void clearAnimator() {
        // Resetting first and then clearing displayingNode leaves the animator with no node to
        // draw through.
        Animator animator = this.animator;
        animator.reset();
        animator.displayingNode = null;
    }

    @Override
    public final void drawItems(DrawScope drawScope) {
        ArrayList disappearingEntries = (ArrayList) this.animator.disappearingItems;
        // Each disappearing item that has a layer is drawn at its final offset, then the content.
        for (int index = 0; index < disappearingEntries.size(); index++) {
            ItemAnimation item = (ItemAnimation) disappearingEntries.get(index);
            if (item.layer != null) {
                drawScope.drawLayer(item.layer, item.finalOffset);
            }
        }
        // Content is drawn after the loop, so it paints over the disappearing layers.
        drawScope.drawContent();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayingDisappearingItemsNode)) return false;
        DisplayingDisappearingItemsNode that = (DisplayingDisappearingItemsNode) other;
        // Only the animator is compared, because it is the node's sole state.
        return Intrinsics.areEqual(this.animator, that.animator);
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
