/*
 * Creates a new ResourceLocalizedTexts on every get call. It is built from the injected
 * KeyValueStorage, cast to TextResolver, and the three key names user_id, auth_token and
 * device_id.
 */
package app.di11;

import javax.inject.Provider;
import app.prefs.KeyValueStorage;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import app.ui.texts.ResourceLocalizedTexts;
import app.ui.texts.TextResolver;

public final class UserCredentialsProvider implements Factory {
    public final Provider<KeyValueStorage> preferencesProvider;

    public UserCredentialsProvider(Provider<KeyValueStorage> preferencesProvider) {
        super();
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        KeyValueStorage preferences = preferencesProvider.get();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // The cast throws ClassCastException if the provided storage does not also implement
        // TextResolver.
        return new ResourceLocalizedTexts((TextResolver) preferences,
                "user_id", "auth_token", "device_id");
    }

}
