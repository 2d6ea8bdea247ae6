/*
 * Returns a QualityApi obtained by passing the provided Retrofit, the QualityApi class and two
 * label strings to d_2.a, then casting the result.
 */
package app.di23;

import androidx.camera.core.d_2;
import app.network.api.QualityApi;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QualityApiFactory implements Factory {
    public final Provider<Retrofit> retrofitProvider;

    public QualityApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is fetched on every get(), and the factory holds no instance of its own.
        Retrofit retrofit = this.retrofitProvider.get();
        return (QualityApi) d_2.a(retrofit, "retrofit", QualityApi.class, "retrofit.create(QualityApi::class.java)");
    }
}
