/*
 * Assembles a Retrofit.Builder from a client, one call adapter factory and one converter factory,
 * all taken from providers. It is returned without a base URL, so whoever builds from it must set
 * one first or build() fails. The module field is only null-checked. A new builder is created on
 * every get(), so callers never share one through this factory.
 */
package app.di23;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import java.util.Objects;
import javax.inject.Provider;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitBuilderDefaultFactory implements Factory<Retrofit.Builder> {
    public final Provider<CallAdapter.Factory> callAdapterFactory;
    public final Provider<Converter.Factory> converterFactory;
    public final Provider<OkHttpClient> okHttpClient;
    public final androidx.camera.core.i_2 module;

    public RetrofitBuilderDefaultFactory(androidx.camera.core.i_2 module2, Provider<OkHttpClient> provider, Provider<CallAdapter.Factory> provider2, Provider<Converter.Factory> provider3) {
        this.module = module2;
        this.okHttpClient = provider;
        this.callAdapterFactory = provider2;
        this.converterFactory = provider3;
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        androidx.camera.core.i_2 module2 = this.module;
        OkHttpClient okHttpClient2 = this.okHttpClient.get();
        CallAdapter.Factory callAdapterFactory2 = this.callAdapterFactory.get();
        Converter.Factory converterFactory2 = this.converterFactory.get();
        // The checks run after all three providers have been queried, so every provider is called
        // even when the module is null.
        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
        Intrinsics.checkNotNullParameter(callAdapterFactory2, "callAdapterFactory");
        Intrinsics.checkNotNullParameter(converterFactory2, "converterFactory");
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit consults call adapter and converter factories in the order they were added, so
        // any factories a caller adds later come after these.
        builder.addCallAdapterFactory(callAdapterFactory2);
        builder.addConverterFactory(converterFactory2);
        // client() makes this OkHttpClient the call factory; which client it is depends entirely
        // on what the provider binds.
        builder.client(okHttpClient2);
        return builder;
    }
}
