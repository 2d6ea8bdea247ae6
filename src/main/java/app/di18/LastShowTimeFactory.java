/*
 * Supplies an IdProviderHolder that wraps the LongIdProvider taken from the injected Provider;
 * each get() call fetches from the provider again and builds a new holder.
 */
package app.di18;

import fj.d_2;

import javax.inject.Provider;

import orders.model.IdProvider;
import orders.model.IdProviderHolder;

import wk.j_2;

public final class LastShowTimeFactory  implements d_2 {

    @Override
    public Object get() {
        IdProvider.LongIdProvider lastShowTime = lastShowTimeProvider.get();
        j_2.e(lastShowTime, "lastShowTime");
        return new IdProviderHolder(lastShowTime);
    }

    /**
     * The provider is only stored here, so the first fetch happens on the first get().
     */
    public LastShowTimeFactory(Provider<IdProvider.LongIdProvider> provider) {
         lastShowTimeProvider = provider;
    }

    public final Provider<IdProvider.LongIdProvider> lastShowTimeProvider;
}
