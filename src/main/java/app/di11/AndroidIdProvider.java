/*
 * Supplies the device's Settings.Secure "android_id" string. It reads the value again from the
 * injected context's content resolver on every get call and caches nothing.
 */
package app.di11;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import javax.inject.Provider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidIdProvider implements Factory {
    public final Provider<Context> contextProvider;

    public AndroidIdProvider(Provider<Context> contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        // A null result from Settings.Secure throws here instead of being handed to the consumer.
        Intrinsics.checkNotNull(androidId);
        return androidId;
    }

}
