/*
 * Fills a RegisterPolicyFragment's dependencies from an AppComponent. It builds an OfferPresenter
 * from the component's scheduler provider, ServiceHolder, AccountRepository and Gson, then sets
 * the presenter's response handler, and finally gives the fragment that presenter and an
 * IntentLauncher.
 */
package injection;

import com.google.gson.Gson;

import java.util.Objects;

import account.AccountRepository;

import app.driver.gateway.ServiceHolder;

import app.navigation.callbacks.IntentLauncher;

import app.offer.OfferPresenter;

import app.offer.RegisterPolicyFragment;

import driver.session.ResponseHandler;

import schedulers.SchedulerProvider;

public final class ApiClientProvider extends ComponentInjector {
    
    public final AppComponent component;

    public ApiClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override // injection.ComponentInjector
    public void inject(RegisterPolicyFragment registerPolicyFragment) {
        SchedulerProvider schedulerProvider = this.component.getSchedulerProvider();
        // Each getter result is checked before use; a null result throws NullPointerException with
        // this message and stops injection at that point, so a failure at the last check leaves
        // the presenter already assigned.
        Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
        ServiceHolder serviceHolder = this.component.getPreferences();
        Objects.requireNonNull(serviceHolder, "Cannot return null from a non-@Nullable component method");
        AccountRepository accountRepository = this.component.getRemoteConfig();
        Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
        Gson gson = this.component.getGson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        OfferPresenter offerPresenter = new OfferPresenter(schedulerProvider, serviceHolder, accountRepository, gson);
        ResponseHandler responseHandler = this.component.getResponseManager();
        Objects.requireNonNull(responseHandler, "Cannot return null from a non-@Nullable component method");
        // The response handler is set after construction, so it is in place before the fragment
        // receives the presenter.
        offerPresenter.responseManager = responseHandler;
        registerPolicyFragment.presenter = offerPresenter;
        IntentLauncher intentLauncher = this.component.getDiagnosticsLogger();
        Objects.requireNonNull(intentLauncher, "Cannot return null from a non-@Nullable component method");
        registerPolicyFragment.toStartActivityRouter = intentLauncher;
    }
}
