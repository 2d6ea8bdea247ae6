/*
 * Assembles a new Retrofit.Builder whose converter is a GsonConverterFactory built from the
 * provided Gson, together with a provided call adapter factory and client. No base URL is set, so
 * callers must add one before build().
 */
package app.di23;

import com.google.gson.Gson;
import converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitGsonFactory implements Factory<Retrofit.Builder> {
    public final Provider<CallAdapter.Factory> callAdapterFactory;
    public final Provider<Gson> gson;
    public final Provider<OkHttpClient> okHttpClient;

    public RetrofitGsonFactory(Provider<OkHttpClient> provider, Provider<CallAdapter.Factory> provider2, Provider<Gson> provider3) {
        this.okHttpClient = provider;
        this.callAdapterFactory = provider2;
        this.gson = provider3;
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        OkHttpClient okHttpClient2 = this.okHttpClient.get();
        CallAdapter.Factory callAdapterFactory2 = this.callAdapterFactory.get();
        Gson gson2 = this.gson.get();
        // All three providers have already been queried, so each runs even if an earlier one
        // returned null.
        Intrinsics.checkNotNullParameter(okHttpClient2, "okHttpClient");
        Intrinsics.checkNotNullParameter(callAdapterFactory2, "callAdapterFactory");
        Intrinsics.checkNotNullParameter(gson2, "gson");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addCallAdapterFactory(callAdapterFactory2);
        // A new converter factory is made on every get() around the Gson the provider returns, so
        // serialization settings come entirely from that binding.
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson2);
        builder.addConverterFactory(converterFactory);
        // The client set here carries whatever interceptors its provider configured into every
        // call made through the built Retrofit.
        builder.client(okHttpClient2);
        return builder;
    }
}
