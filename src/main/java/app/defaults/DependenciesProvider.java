/*
 * Creates a new SettingsViewModel on each get() call from the AddressSearchDependencies taken from
 * the injected Provider, after passing them to j_2.e under the label "dependencies"; the view
 * model's second constructor argument is always null.
 */
package app.defaults;

import app.address.screen.AddressSearchDependencies;
import fj.d_2;

import javax.inject.Provider;

import settings.SettingsComponent;
import settings.SettingsViewModel;
import wk.j_2;

public final class DependenciesProvider implements d_2 {
    public final Provider<AddressSearchDependencies> dependenciesProvider;

    public DependenciesProvider(Provider<AddressSearchDependencies> provider) {
        this.dependenciesProvider = provider;
    }

    @Override
    public Object get() {
        AddressSearchDependencies addressSearchDependencies = this.dependenciesProvider.get();
        int initialValue = Defaults.INITIAL_VALUE;
        j_2.e(addressSearchDependencies, "dependencies");
        j_2.e(addressSearchDependencies, "dependencies");
        int defaultState = SettingsComponent.DEFAULT_STATE;
        j_2.e(addressSearchDependencies, "dependencies");
        // No instance is stored, so callers receive a distinct view model per call.
        return new SettingsViewModel(addressSearchDependencies, null);
    }
}
