/*
 * Supplies the LoyaltyApi interface by handing the Retrofit instance from its provider, plus the
 * interface class and two label strings, to d_2.a.
 */
package app.di23;

import androidx.camera.core.d_2;
import app.network.api.LoyaltyApi;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoyaltyProgramApiFactory implements Factory {
    public final Provider<Retrofit> retrofitProvider;

    public LoyaltyProgramApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // A result of any other type fails here at the cast, not at the injection site.
        return (LoyaltyApi) d_2.a(retrofit, "retrofit", LoyaltyApi.class, "retrofit.create(LoyaltyProgramApi::class.java)");
    }
}
