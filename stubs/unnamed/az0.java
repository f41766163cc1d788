package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KClass;

/** Stands in for lifecycle-viewmodel-compose's viewModel() (obfuscated az0.D), over the real ViewModelProvider. */
public final class az0 {
    public static ViewModel D(KClass type, uf2 owner, pl0 factory, wt extras, cf0 composer) {
        return ViewModelProvider.create(owner.getViewModelStore(), factory.a, extras.a).get(type);
    }
}
