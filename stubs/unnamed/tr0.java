package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stands in for Compose runtime helpers (obfuscated tr0): Updater.set, mutableStateOf,
 * rememberUpdatedState, and lifecycle-viewmodel-compose's default CreationExtras.
 */
public final class tr0 {
    /** Sets a node's property: a modifier with a click handler makes the node tappable; the rest only lay out. */
    public static void B(yn setter, cf0 composer, Object value) {
        if (setter == k3.z && ((k11) value).onClick != null) {
            composer.clickable(((k11) value).onClick);
        }
    }

    /** Applies a node's pending updates: nothing to apply in the recorder. */
    public static void y(cf0 composer) {
    }

    /** mutableStateOf(value). */
    public static Object x(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** rememberUpdatedState(value). */
    public static MutableState z(Object value, cf0 composer) {
        Object state = composer.K();
        if (state == to.a) {
            state = x(value);
            composer.f0(state);
        }
        ((MutableState) state).setValue(value);
        return (MutableState) state;
    }

    /** The default CreationExtras of owner, as viewModel() takes them. */
    public static CreationExtras v(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
