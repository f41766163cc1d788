package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Stands in for lifecycle's ViewModelStoreOwner (obfuscated uf2), the real one. */
public interface uf2 extends ViewModelStoreOwner {
}
