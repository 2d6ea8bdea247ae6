/*
 * Creates a new ResponseValidatingInterceptor around a V2ErrorParser on every get(), so this code
 * shares no instance between calls.
 */
package app.di23;

import app.network.errors.V2ErrorParser;
import app.network.interceptor.ResponseValidatingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInterceptorV2Factory implements Factory<ResponseValidatingInterceptor> {
    public final Provider<V2ErrorParser> errorMapperV2;

    public ErrorInterceptorV2Factory(Provider<V2ErrorParser> provider) {
        this.errorMapperV2 = provider;
    }

    @Override // javax.inject.Provider
    public ResponseValidatingInterceptor get() {
        // Queried before the check, so a null from the provider fails fast under the name
        // errorMapperV2 instead of inside the interceptor.
        V2ErrorParser errorMapper = this.errorMapperV2.get();
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapperV2");
        return new ResponseValidatingInterceptor(errorMapper);
    }
}
