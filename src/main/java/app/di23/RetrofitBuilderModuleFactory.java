/*
 * Produces a Retrofit.Builder wired with an injected OkHttp client, call adapter factory and
 * converter factory. It has the same result as RetrofitBuilderFactory2 but registers the factories
 * through the builder's list accessors. Each get() queries the three providers again and returns a
 * fresh builder.
 */
package app.di23;

import androidx.camera.core.i_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitBuilderModuleFactory implements Factory<Retrofit.Builder> {
  public final i_2 module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitBuilderModuleFactory(i_2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
      // The providers are read before the builder is created. Each get() may therefore see new
      // instances if the providers are unscoped.
      OkHttpClient okHttpClient = okHttpClientProvider.get();
      CallAdapter.Factory callAdapterFactory = callAdapterFactoryProvider.get();
      Converter.Factory converterFactory = converterFactoryProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // callAdapterFactories() and converterFactories() return the builder's own mutable lists.
    // Adding to them registers the factory just as the add methods would.
    retrofitBuilder.callAdapterFactories().add(callAdapterFactory);
    retrofitBuilder.converterFactories().add(converterFactory);
    // No base URL is set here. The consumer must call baseUrl() before build().
    retrofitBuilder.client(okHttpClient);
    return retrofitBuilder;
  }
}
