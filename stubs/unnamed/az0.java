/*
 * Gets type from owner's store with no key; composer goes unused.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

/** Stands in for lifecycle-viewmodel-compose's viewModel() (obfuscated az0.D), over the real ViewModelProvider. */
public final class az0 {
    public static ViewModel D(KClass type, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, cf0 composer) {
        return ViewModelProvider.create(owner.getViewModelStore(), factory, extras).get(type);
    }
}
