/*
 * Creates a new ResponseValidatingInterceptor around a CarBlockingErrorParser on every get(), so
 * this code shares no instance between calls.
 */
package app.di23;

import app.network.errors.CarBlockingErrorParser;
import app.network.interceptor.ResponseValidatingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInterceptorV1Factory implements Factory<ResponseValidatingInterceptor> {
    public final Provider<CarBlockingErrorParser> errorMapperV1;

    public ErrorInterceptorV1Factory(Provider<CarBlockingErrorParser> provider) {
        this.errorMapperV1 = provider;
    }

    @Override // javax.inject.Provider
    public ResponseValidatingInterceptor get() {
        // Queried before the check, so a null from the provider fails fast under the name
        // errorMapperV1 instead of inside the interceptor.
        CarBlockingErrorParser errorMapper = this.errorMapperV1.get();
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapperV1");
        return new ResponseValidatingInterceptor(errorMapper);
    }
}
