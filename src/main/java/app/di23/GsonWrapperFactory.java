/*
 * Wraps the provided Gson in a new GsonWrapper on every get(). The module field takes no part
 * beyond being checked for null.
 */
package app.di23;

import app.network.gson.GsonWrapper;
import com.google.gson.Gson;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderModule;
import kotlin.jvm.internal.Intrinsics;

public final class GsonWrapperFactory implements Factory<GsonWrapper> {
    public final Provider<Gson> gson;
    public final ActiveOrderModule module;

    public GsonWrapperFactory(ActiveOrderModule module2, Provider<Gson> provider) {
        this.module = module2;
        this.gson = provider;
    }

    @Override // javax.inject.Provider
    public GsonWrapper get() {
        ActiveOrderModule module2 = this.module;
        // The Gson provider runs before either null check, so it is called even when the module
        // field is null.
        Gson gson2 = this.gson.get();
        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(gson2, "gson");
        return new GsonWrapper(gson2);
    }
}
