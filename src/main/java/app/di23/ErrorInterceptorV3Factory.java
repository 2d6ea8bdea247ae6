/*
 * Creates a new ResponseValidatingInterceptor on every get(), here around a V1ErrorParser even
 * though the field and the check label say V3.
 */
package app.di23;

import app.network.errors.V1ErrorParser;
import app.network.interceptor.ResponseValidatingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorInterceptorV3Factory implements Factory<ResponseValidatingInterceptor> {
    public final Provider<V1ErrorParser> errorMapperV3;

    public ErrorInterceptorV3Factory(Provider<V1ErrorParser> provider) {
        this.errorMapperV3 = provider;
    }

    @Override // javax.inject.Provider
    public ResponseValidatingInterceptor get() {
        // Queried before the check, so a null from the provider fails fast under the name
        // errorMapperV3 instead of inside the interceptor.
        V1ErrorParser errorMapper = this.errorMapperV3.get();
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapperV3");
        return new ResponseValidatingInterceptor(errorMapper);
    }
}
