/*
 * Builds a PriorityMotivationTimeSetter around the KeyValueStorage obtained from the injected
 * Provider; every get() queries the provider again and creates a new setter.
 */
package app.di18;

import app.prefs.KeyValueStorage;

import fj.d_2;

import javax.inject.Provider;

import wk.j_2;

public final class PreferencesFactory
    implements d_2 {

    @Override
    public Object get() {
        KeyValueStorage keyValueStorage = preferencesProvider.get();
        j_2.e(keyValueStorage, "preferences");
        return new PriorityMotivationTimeSetter(keyValueStorage);
    }


    public PreferencesFactory(Provider<KeyValueStorage> provider) {
        preferencesProvider = provider;
    }

    public final Provider<KeyValueStorage> preferencesProvider;
}
