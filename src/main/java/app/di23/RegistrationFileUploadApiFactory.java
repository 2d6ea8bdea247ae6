/*
 * Yields a DocumentUploadApi by sending the provided Retrofit, the DocumentUploadApi class and two
 * label strings through d_2.a and casting what comes back.
 */
package app.di23;

import androidx.camera.core.d_2;
import app.network.api.DocumentUploadApi;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationFileUploadApiFactory implements Factory {
    public final Provider<Retrofit> retrofitProvider;

    public RegistrationFileUploadApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Nothing is cached here: each get() repeats the call with whatever Retrofit the provider
        // returns.
        return (DocumentUploadApi) d_2.a(retrofit, "retrofit", DocumentUploadApi.class, "retrofit.create(Registra\u2026ileUploadApi::class.java)");
    }
}
