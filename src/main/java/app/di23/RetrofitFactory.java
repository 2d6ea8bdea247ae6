/*
 * Builds an unbuilt Retrofit.Builder from a client, a call adapter factory and a converter factory
 * in the same way as RetrofitBuilderFactory, but without a module.
 */
package app.di23;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RetrofitFactory implements fj.d_2 {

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

    /**
     * Null inputs are left to Retrofit.Builder, whose addCallAdapterFactory, addConverterFactory
     * and client methods throw NullPointerException on null. The result has no base URL yet, so
     * build() on it throws until one is set.
     */
    private Retrofit.Builder provide(okhttp3.OkHttpClient okHttpClient, CallAdapter.Factory callAdapterFactory, Converter.Factory converterFactory) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(okHttpClient);
        return retrofitBuilder;
    }

    public RetrofitFactory(Provider<okhttp3.OkHttpClient> okHttpProvider, Provider<CallAdapter.Factory> callAdapterProvider, Provider<Converter.Factory> converterProvider) {
        this.okHttpProvider = okHttpProvider;
        this.callAdapterProvider = callAdapterProvider;
        this.converterProvider = converterProvider;
    }

}
