/*
 * Assembles a new Retrofit.Builder from a provided client, call adapter factory and converter
 * factory. It returns the builder without a base URL, so build() fails until a caller sets one. It
 * does no null checks of its own.
 */
package app.di23;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactoryB implements Factory<Retrofit.Builder> {
    public final Provider<CallAdapter.Factory> callAdapterFactory;
    public final Provider<Converter.Factory> converterFactory;
    public final Provider<OkHttpClient> okHttpClient;

    public RetrofitBuilderFactoryB(Provider<OkHttpClient> provider, Provider<CallAdapter.Factory> provider2, Provider<Converter.Factory> provider3) {
        this.okHttpClient = provider;
        this.callAdapterFactory = provider2;
        this.converterFactory = provider3;
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        // A null from any provider is not caught here; Retrofit's own add and client methods
        // reject a null argument with a NullPointerException.
        OkHttpClient okHttpClient2 = this.okHttpClient.get();
        CallAdapter.Factory callAdapterFactory2 = this.callAdapterFactory.get();
        Converter.Factory converterFactory2 = this.converterFactory.get();
        // All three providers are queried first.
        Retrofit.Builder builder = new Retrofit.Builder();
        // Each get() adds exactly one call adapter factory and one converter factory to a new
        // builder.
        builder.addCallAdapterFactory(callAdapterFactory2);
        builder.addConverterFactory(converterFactory2);
        builder.client(okHttpClient2);
        // Each consumer gets its own unbuilt builder, so base URLs set by different callers do not
        // collide.
        return builder;
    }
}
