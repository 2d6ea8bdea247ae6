package app.di23;

import app.network.errors.V1ErrorParser;
import app.network.interceptors.RetryInterceptor;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every get() wraps the V1ErrorParser, bound under the errorMapperV3 name, in a new
 * RetryInterceptor (the offers client's error interceptor).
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
        return new RetryInterceptor(errorMapperV3);
    }
}
