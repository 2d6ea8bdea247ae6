package app.di23;

import app.network.errors.V1ErrorParser;
import app.network.interceptors.ThrottledErrorInterceptor;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every get() wraps the V1ErrorParser, bound under the errorMapperV3 name, in a new
 * ThrottledErrorInterceptor.
 */
public final class ErrorMapperInterceptorFactory implements Factory {
    public final Provider<V1ErrorParser> errorMapperV3Provider;

    public ErrorMapperInterceptorFactory(Provider<V1ErrorParser> errorMapperV3Provider) {
        this.errorMapperV3Provider = errorMapperV3Provider;
    }

    @Override
    public Object get() {
        V1ErrorParser errorMapperV3 = this.errorMapperV3Provider.get();
        Intrinsics.checkNotNullParameter(errorMapperV3, "errorMapperV3");
        return new ThrottledErrorInterceptor(errorMapperV3);
    }
}
