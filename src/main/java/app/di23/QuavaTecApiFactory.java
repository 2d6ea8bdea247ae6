package app.di23;

import androidx.camera.core.d_2;
import app.network.api.QuavaTecApi;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Passes the Retrofit instance, QuavaTecApi.class and two strings to d_2.a. If the result is not
 * a QuavaTecApi, the cast throws ClassCastException.
 */
public final class QuavaTecApiFactory implements Factory {
    public final Provider<Retrofit> retrofitProvider;

    public QuavaTecApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        return (QuavaTecApi) d_2.a(retrofit, "retrofit", QuavaTecApi.class, "retrofit.create(QuavaTecApi::class.java)");
    }
}
