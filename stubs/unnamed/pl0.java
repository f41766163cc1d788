package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Stands in for lifecycle's ViewModelProvider.Factory (obfuscated pl0): the real one, a. */
public final class pl0 {
    final ViewModelProvider.Factory a;

    pl0(ViewModelProvider.Factory factory) {
        this.a = factory;
    }
}
