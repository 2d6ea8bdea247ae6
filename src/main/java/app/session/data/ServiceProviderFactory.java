/*
 * Creates one of two objects from fifteen injected providers, chosen by an int mode fixed at
 * construction. The constructor stores every provider in its positional field whatever the mode.
 * get() reads the providers, casts each result to the type its target constructor expects, and
 * builds a new object on every call. Field names follow argument position only, so the same field
 * feeds a different parameter type in each mode, and callers must order providers to match the
 * mode they pass.
 */
package app.session.data;

import account.AccountRepository;
import analytics4.Tracker;
import app.RobotStatusManager;
import app.contract.Requester;
import app.factory2.GeneralSettings;
import app.location3.LocationTracker;
import app.mapping.ResultMapper;
import app.order.data.DataProvider;
import app.order2.OrderToOrderDetailMapper;
import app.order2.PreorderInfoPresenter;
import app.pipeline2.ItemHandler;
import app.request.OrderRepository;
import app.robots.base.RobotsStateSource;
import cookie.CookieStore;
import dagger.internal.Factory;
import dispatch2.SaveFilterUseCase;
import eta.GetEtaToOrderUseCase;
import driver.contracts.RequestFactory;
import driver.session.DriverSessionManager;
import driver.session.OrderOfferManager;
import driver.session.ResponseHandler;
import features.FeatureToggles;
import motivation.BlockingByMotivationUseCase;
import orderflow.OfferReserver;
import photocheck.repository.PhotoCheckActionRepository;
import quavatec.GetDorraTorUseCase;
import requisites.RequisitesFlow;
import app.ui.ResourceProvider;
import schedulers.SchedulerProvider;
import suggest2.SuggestSelectionSource;
import webstorage.StorageCleaner;

import javax.inject.Provider;

/**
 * Each get() calls every provider once; whether instances are shared depends on the providers
 * passed in.
 */
public final class ServiceProviderFactory implements Factory {
    /**
     * 0 selects the first branch of get(); any other value, including negative ones, takes the
     * default branch.
     */
    public final int mode;
    public final Provider statsProvider;
    public final Provider configProvider;
    public final Provider clockProvider;
    public final Provider networkProvider;
    public final Provider storageProvider;
    public final Provider sessionProvider;
    public final Provider dispatcherProvider;
    public final Provider loggerProvider;
    public final Provider identityProvider;
    public final Provider sessionManagerProvider;
    public final Provider cacheProvider;
    public final Provider analyticsProvider;
    public final Provider schedulerProvider;
    public final Provider eventsProvider;
    public final Provider uploaderProvider;

    /**
     * Parameter position decides the field: provider becomes statsProvider, provider15 becomes
     * uploaderProvider, and so on in declaration order.
     */
    public ServiceProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, int i) {
        this.mode = i;
        // Both branches assign the same fields in the same order, so the mode has no effect on
        // what is stored.
        switch (i) {
            default:
    this.statsProvider = provider;
    this.configProvider = provider2;
    this.clockProvider = provider3;
    this.networkProvider = provider4;
    this.storageProvider = provider5;
    this.sessionProvider = provider6;
    this.dispatcherProvider = provider7;
    this.loggerProvider = provider8;
    this.identityProvider = provider9;
    this.sessionManagerProvider = provider10;
    this.cacheProvider = provider11;
    this.analyticsProvider = provider12;
    this.schedulerProvider = provider13;
    this.eventsProvider = provider14;
    this.uploaderProvider = provider15;
        break;
case 1:
            this.statsProvider = provider;
    this.configProvider = provider2;
    this.clockProvider = provider3;
    this.networkProvider = provider4;
    this.storageProvider = provider5;
    this.sessionProvider = provider6;
    this.dispatcherProvider = provider7;
    this.loggerProvider = provider8;
    this.identityProvider = provider9;
    this.sessionManagerProvider = provider10;
    this.cacheProvider = provider11;
    this.analyticsProvider = provider12;
    this.schedulerProvider = provider13;
    this.eventsProvider = provider14;
    this.uploaderProvider = provider15;
            break;
        }
    }
    // Mode 0 builds a LogoutUseCase; every other mode reuses the same providers for a PreorderInfoPresenter.
    @Override
    public Object get() {
        switch(this.mode) {
            case 0:
                // Providers are read in field order here; a provider that yields the wrong type
                // fails with ClassCastException at this call, not at construction.
                return new LogoutUseCase((Tracker) statsProvider.get(), (DataProvider) configProvider.get(), (DriverSessionManager) clockProvider.get(), (ItemHandler) networkProvider.get(), (SaveFilterUseCase) storageProvider.get(), (GeneralSettings) sessionProvider.get(), (OrderOfferManager) dispatcherProvider.get(), (SuggestSelectionSource) loggerProvider.get(), (AccountRepository) identityProvider.get(), (PhotoCheckActionRepository) sessionManagerProvider.get(), (BlockingByMotivationUseCase) cacheProvider.get(), (RobotsStateSource) analyticsProvider.get(), (RequisitesFlow) schedulerProvider.get(), (CookieStore) eventsProvider.get(), (StorageCleaner) uploaderProvider.get());
            default:
                // Here the order is shuffled: sessionManagerProvider comes first as the
                // SchedulerProvider, statsProvider comes second, and configProvider is tenth as
                // the Requester. uploaderProvider is not passed to the constructor.
                PreorderInfoPresenter preorderInfoPresenter = new PreorderInfoPresenter((SchedulerProvider) sessionManagerProvider.get(),(RobotStatusManager) statsProvider.get(),(ItemHandler) clockProvider.get(),(Tracker) networkProvider.get(),(OrderRepository) loggerProvider.get(),(OrderOfferManager) sessionProvider.get(),(LocationTracker) storageProvider.get(),(GetEtaToOrderUseCase) schedulerProvider.get(),(ResultMapper) dispatcherProvider.get(),(Requester) configProvider.get(),(app.offer.OfferReserver) cacheProvider.get(),(OrderToOrderDetailMapper) analyticsProvider.get(),(RequestFactory) identityProvider.get(),(GetDorraTorUseCase) eventsProvider.get());

                // Assigned after construction, so the presenter's constructor runs while
                // responseManager is still unset.
                preorderInfoPresenter.responseManager =(ResponseHandler) uploaderProvider.get();

                return preorderInfoPresenter;
        }
    }
}
