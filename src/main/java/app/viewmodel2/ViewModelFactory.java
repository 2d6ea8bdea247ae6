/*
 * get() reads the current map of ViewModel classes to providers from the injected Provider and
 * returns a new MapViewModelFactory built on that map, so each call uses the map the provider
 * supplies at that moment.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import fj.d_2;

import java.util.Map;

import javax.inject.Provider;

import wk.j_2;

public final class ViewModelFactory implements d_2 {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public ViewModelFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider2) {
        this.viewModelsProvider = viewModelsProvider2;
    }

    @Override
    public Object get() {
        Map map = this.viewModelsProvider.get();
        j_2.e(map, "viewModels");
        return new MapViewModelFactory(map);
    }
}
