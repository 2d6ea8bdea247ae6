/*
 * Turns the builder from its provider into an OkHttpClient without adding anything. The module is
 * only checked for null.
 */
package app.di23;

import androidx.camera.core.i_2;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientFactory implements Factory {
    public final Provider<OkHttpClient.Builder> builderProvider;
    public final i_2 module;

    public OkHttpClientFactory(i_2 module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        i_2 module = this.module;
        OkHttpClient.Builder builder = this.builderProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The client takes the builder as it is now, so interceptors added to that builder
        // afterwards do not reach this client.
        return new OkHttpClient(builder);
    }
}
