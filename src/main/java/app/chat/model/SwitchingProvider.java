package app.chat.model;

import javax.inject.Provider;

import analytics4.Tracker;
import api.contract.ObservableStringStore;
import app.callbacks.ValueProvider;
import app.ui.map.ActiveOrderViewModel;
import app.webview2.WebViewViewModel;
import map.geometry.MapRouteController;
import ru.zennomex.driver.webview.domain.AddUrlParamsUseCase;
import ru.zennomex.driver.webview.domain.GetUrlByTypeUseCase;
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase;
import schedulers.DefaultSchedulerProvider;
import schedulers.SchedulerProvider;

/**
 * A component's provider whose id picks the binding get() builds from the providers it was given,
 * in their order. 19: the main screen's ActiveOrderViewModel (app.wilhelm.WilhelmComponent); 21: the main controls'
 * demand state, MapStateRepository (app.di.mapcontrols.MapControlsComponent); 26: the web view screen's
 * WebViewViewModel (app.webview.di.WebViewComponent).
 */
public final class SwitchingProvider<T> implements Provider<T> {
    public final Provider[] providers;
    public final int id;

    public SwitchingProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
        this.providers = new Provider[]{first, second, third, fourth, fifth};
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        switch (id) {
            case 19:
                return (T) new ActiveOrderViewModel((SchedulerProvider) providers[0].get(), (ValueProvider) providers[1].get(),
                        (Tracker) providers[2].get(), (MapRouteController) providers[3].get(),
                        (ObservableStringStore) providers[4].get());
            case 21:
                return (T) new map2.MapStateRepository((usecases.MapLayersPreferencesUseCase) providers[0].get(),
                        (demand.DemandDomainApi) providers[1].get(), (navigation.contracts.RouterProvider) providers[2].get(),
                        (map.geometry.MapBoundsSource) providers[3].get(), (SchedulerProvider) providers[4].get());
            case 26:
                return (T) new WebViewViewModel((Tracker) providers[0].get(), (GetUrlByTypeUseCase) providers[1].get(),
                        (DefaultSchedulerProvider) providers[2].get(), (AddUrlParamsUseCase) providers[3].get(),
                        (SetWebViewCookiesUseCase) providers[4].get());
            default:
                throw new AssertionError(id);
        }
    }
}
