/*
 * Builds a Retrofit.Builder from an injected OkHttp client, call adapter factory and converter
 * factory. It sets no base URL, so whoever takes the builder must set one before build(). All
 * three providers are queried on every get(), and each call returns a new builder.
 */
package app.di23;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory2 implements Factory<Retrofit.Builder> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitBuilderFactory2(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // All dependencies are fetched before the builder exists. A failing provider therefore leaves
    // no half-built builder.
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    CallAdapter.Factory callAdapterFactory = callAdapterFactoryProvider.get();
    Converter.Factory converterFactory = converterFactoryProvider.get();
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit tries registered factories in the order they were added. Registering more here
    // changes which one handles a call.
    builder.addCallAdapterFactory(callAdapterFactory);
    builder.addConverterFactory(converterFactory);
    builder.client(okHttpClient);
    return builder;
  }
}
