/*
 * Creates a new GracefulDegradationInterceptor on every get() and passes it the ValueListener that
 * the provider returns.
 */
package app.di23;

import app.network.interceptors.GracefulDegradationInterceptor;
import app.order.state.ValueListener;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class GracefulDegradationInterceptorFactory implements Factory<GracefulDegradationInterceptor> {
    public final Provider<ValueListener> repository;

    public GracefulDegradationInterceptorFactory(Provider<ValueListener> provider) {
        this.repository = provider;
    }

    @Override // javax.inject.Provider
    public GracefulDegradationInterceptor get() {
        // Queried first, so a null from the provider fails under the name
        // gracefulDegradationRepository rather than somewhere inside the interceptor.
        ValueListener gracefulDegradationRepository = this.repository.get();
        Intrinsics.checkNotNullParameter(gracefulDegradationRepository, "gracefulDegradationRepository");
        return new GracefulDegradationInterceptor(gracefulDegradationRepository);
    }
}
