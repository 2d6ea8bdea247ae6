/*
 * Provides a SurgeZonesApi by passing the Retrofit from its provider, the SurgeZonesApi class and
 * two label strings to d_2.a and casting the result.
 */
package app.di23;

import androidx.camera.core.d_2;
import app.network.api.SurgeZonesApi;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SurgeApiFactory implements Factory {
    public final Provider<Retrofit> retrofitProvider;

    public SurgeApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        return (SurgeZonesApi) d_2.a(retrofit, "retrofit", SurgeZonesApi.class, "retrofit.create(SurgeApi::class.java)");
    }
}
