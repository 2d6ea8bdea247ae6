/*
 * Assembles a fresh Retrofit.Builder that carries the given OkHttp client, one call adapter
 * factory and one converter factory, and returns it unbuilt. It sets no base URL, and Retrofit's
 * build() throws IllegalStateException without one. RetrofitBaseUrlFactory and TrackerApiFactory,
 * the builder-consuming factories in this package, set a base URL before calling build().
 */
package app.di23;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;

public final class RetrofitBuilderFactory implements fj.d_2 {

    /**
     * Only passed to Objects.requireNonNull. A null module fails after all three providers have
     * already been read.
     */
    public final androidx.camera.core.i_2 module;

    public final Provider<okhttp3.OkHttpClient> okHttpProvider;

    public final Provider<CallAdapter.Factory> callAdapterProvider;

    public final Provider<Converter.Factory> converterProvider;

    @Override
    public final Object get() {
        return provide(
            this.okHttpProvider.get(),
            this.callAdapterProvider.get(),
            this.converterProvider.get());
    }

    private Retrofit.Builder provide(okhttp3.OkHttpClient okHttpClient, CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
        androidx.camera.core.i_2 module = this.module;
        Objects.requireNonNull(module);
        wk.j_2.e(okHttpClient, "okHttpClient");
        wk.j_2.e(callAdapterFactory, "callAdapterFactory");
        wk.j_2.e(converterFactory, "converterFactory");
        // A new builder is made on every call, so setting a base URL on one result does not touch
        // another.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(okHttpClient);
        return retrofitBuilder;
    }

    public RetrofitBuilderFactory(androidx.camera.core.i_2 module, Provider<okhttp3.OkHttpClient> okHttpProvider, Provider<CallAdapter.Factory> callAdapterProvider, Provider<Converter.Factory> converterProvider) {
        this.module = module;
        this.okHttpProvider = okHttpProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

}
