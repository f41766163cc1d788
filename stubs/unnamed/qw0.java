package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Stands in for lifecycle's LocalViewModelStoreOwner (obfuscated qw0): the activity, when it owns view models. */
public final class qw0 {
    public static final j30 a = new j30(null, context -> context instanceof ViewModelStoreOwner ? context : null);
}
