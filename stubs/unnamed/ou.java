package unnamed;

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** Stands in for lifecycle's InitializerViewModelFactoryBuilder (obfuscated ou, kind 1), the real one. */
public final class ou {
    private final InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();

    public ou(byte kind) {
    }

    /** addInitializer(type, initializer): initializer gets the CreationExtras. */
    public void a(KClass type, Function1 initializer) {
        builder.addInitializer(type, extras -> (androidx.lifecycle.ViewModel) initializer.invoke(extras));
    }

    /** build(). */
    public pl0 c() {
        return new pl0(builder.build());
    }
}
