/*
 * Immutable set of an interactive element's inputs that either creates a new ElementImpl node or
 * pushes changed inputs into an existing one. equals and hashCode cover all seven fields, with
 * onClick compared by reference. update compares each field with the node's current value and runs
 * side effects only for the fields that changed. It also collects whether the node's pending work
 * must be dropped and rebuilt through U0, and it passes the node's source to the host on every
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ElementSpec extends SpecBase {
    public final Interactor source;
    public final rk0 role;
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final ko1 state;
    public final Function0 onClick;

    public ElementSpec(Interactor source, rk0 role, boolean enabled, boolean selected, String label, ko1 state, Function0 onClick) {
        this.source = source;
        this.role = role;
        this.enabled = enabled;
        this.selected = selected;
        this.label = label;
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ElementSpec that = (ElementSpec) o;

        if (!Intrinsics.areEqual(source, that.source)) return false;
        if (!Intrinsics.areEqual(role, that.role)) return false;
        if (enabled != that.enabled) return false;
        if (selected != that.selected) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        if (!Intrinsics.areEqual(state, that.state)) return false;
        // Distinct but equivalent lambdas make two specs unequal.
        return onClick == that.onClick;
    }

    @Override
    public final int hashCode() {
        // The fields are combined with the multiplier 31. state contributes only the hash of its
        // field a, and onClick is called without a null check, so it must be non-null here.
        int result = source != null ? source.hashCode() : 0;
        result = HashUtils.a(HashUtils.a((31 * result + (role != null ? role.hashCode() : 0)) * 31, 31, enabled), 31, selected);
        result = (result + (label != null ? label.hashCode() : 0)) * 31;
        result = (result + (state != null ? Integer.hashCode(state.a) : 0)) * 31;
        return onClick.hashCode() + result;
    }

    @Override
    public final Element create() {
        // The new node gets a copy of the field values, and later input changes reach it only
        // through update.
        ko1 state = this.state;
        Function0 onClick = this.onClick;
        Interactor source = this.source;
        rk0 role = this.role;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        String label = this.label;
        return new ElementImpl(source, role, enabled, selected, label, state, onClick);
    }

    @Override
    public final void update(Element node) {
        // The cast requires a node of the kind create returns.
        ElementImpl elementNode = (ElementImpl)node;
        HostNode host = elementNode.host;
        Interactor oldSource = elementNode.currentSource;
        Interactor newSource = this.source;
        boolean invalidationNeeded = false;
        // A new source first runs S0 on the node and then sets both source and currentSource, and
        // it forces the pending rebuild below.
        if (!Intrinsics.areEqual(oldSource, newSource)) {
            elementNode.S0();
            elementNode.source = elementNode.currentSource = newSource;
            invalidationNeeded = true;
        }

        rk0 oldRole = elementNode.role;
        rk0 newRole = this.role;
        if (!Intrinsics.areEqual(oldRole, newRole)) {
            elementNode.role = newRole;
            invalidationNeeded = true;
        }

        boolean newEnabled = this.enabled;
        if (elementNode.enabled != newEnabled) {
            elementNode.enabled = newEnabled;
            // Only a change to enabled=true calls L. Disabling just records the flag and forces
            // the rebuild.
            if (newEnabled) {
                elementNode.L();
            }

            invalidationNeeded = true;
        }

        boolean newSelected = this.selected;
        if (elementNode.selected != newSelected) {
            // Selecting calls N0 with the host. Deselecting calls O0 with the host and then S0,
            // and further down it also releases the tracked node E and resets F to idle.
            if (newSelected) {
                elementNode.N0(host);
            } else {
                elementNode.O0(host);
                elementNode.S0();
            }

            // v runs on any selection change, and also for label and state changes below. None of
            // those three changes alone forces the pending rebuild.
            ElementUtils.v(elementNode);
            if (!newSelected) {
                TrackingNode observed = elementNode.E;
                if (observed != null) {
                    elementNode.O0(observed);
                }

                elementNode.E = null;
                elementNode.F = "idle";
            }

            elementNode.selected = newSelected;
        }

        String newLabel = this.label;
        if (!Intrinsics.areEqual(elementNode.label, newLabel)) {
            elementNode.label = newLabel;
            ElementUtils.v(elementNode);
        }

        ko1 newState = this.state;
        if (!Intrinsics.areEqual(elementNode.state, newState)) {
            elementNode.state = newState;
            ElementUtils.v(elementNode);
        }

        // onClick is replaced without a comparison and triggers neither v nor a rebuild.
        elementNode.onClick = this.onClick;
        // flagged is kept equal to whether currentSource is null. When the two differ, flagged is
        // resynced first.
        boolean flagged = elementNode.flagged;
        boolean noSource = elementNode.currentSource == null;
        if (flagged != noSource) {
            flagged = noSource;
            elementNode.flagged = flagged;
            // A source appeared while no pending node exists
            if (!flagged && elementNode.pending == null) {
                invalidationNeeded = true;
            }
        }

        // The pending node is dropped and U0 runs when an old pending node exists, which O0
        // removes, or when flagged is false. Example: clearing the source to null sets flagged to
        // true, so if pending was already null the rebuild is skipped even though the source
        // changed.
        if (invalidationNeeded) {
            PendingNode oldPending = elementNode.pending;
            if (oldPending != null || !flagged) {
                if (oldPending != null) {
                    elementNode.O0(oldPending);
                }

                elementNode.pending = null;
                elementNode.U0();
            }
        }

        // This runs on every update, even when nothing changed, and passes the current source to
        // the host.
        host.S0(elementNode.source);
    }
}
