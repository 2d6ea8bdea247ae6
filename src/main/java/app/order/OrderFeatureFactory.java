/*
 * Builds one of eleven feature objects, picked by an integer kind, from nine providers given at
 * construction. get() reads each provider once per call, from profileProvider through
 * cacheProvider, casts each value to the type that kind's constructor takes and returns a new
 * instance, so nothing is cached. The field names do not fix the type a provider must yield; each
 * kind reads the same field as a different type, so the casts in get() define what every provider
 * must supply. Kind 9 builds the NavigationStarter that kind 8 reads, kind 0 the
 * ActiveOrderMonitor that RobotStateListener acts on, and kind 5 the LocationTracker that
 * ModuleFactory kinds 5 and 6 read.
 */
package app.order;

import android.content.Context;

import app.api2.RouteApi;

import app.api2.StatisticsApi;

import app.network.api.OrdersHistoryApi;

import javax.inject.Provider;

import app.api2.OrderApi;

import app.data.repository.OrdersRepositoryImpl;

import dashboard.mapper.RecentOrderMapper;

import dashboard.mapper.MappersBundle;

import dashboard.mapper.ProfileMapperSet;

import dashboard.mapper.ProfileMappers;

import activeorder.usecase.OfferDelivery;

import activeorder.usecase.GetActiveOrderDataUseCase;

import activeorder.domain.GetActiveOrderObservableUseCase;

import activeorder.domain.SendRiderChatTextMessageUseCase;

import activeorder.domain.GetActiveOrderRouteObservableUseCase;

import app.usecase.RentType2;

import documents.list.DocumentsListViewModel;

import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderInteractor;

import app.blocking4.BlockingFlagSource;

import driver.logging.EventLogger;

import driver.session.BannerHost;

import driver.session.DriverSessionManager;

import driver.session.ResponseHandler;

import app.data.TimeSource;

import app.data.FlagStore;

import app.mapper.NetworkToDomainOrderMapper;

import app.lifecycle2.BaseViewModel;

import chat2.RiderChatViewModel;

import order.imgoing.ImGoingAnalytics;

import activeorder.events.ActiveOrderEventsRepository;

import activeorder.domain.OrderStatusRepository;

import app.features4.FeatureFlags;

import app.order.flow.Cancellable;

import app.pipeline2.ItemsSource;

import app.prefs.KeyValueStorage;

import app.factory.StoriesPageUrlExecutor;

import schedulers.SchedulerProvider;

import app.repository3.OrderRepositoryHolder;

import app.repository3.ProfileRepositoryHolder;

import app.repository3.TariffRepositoryHolder;

import app.repository3.DocumentRepositoryHolder;

import app.repository3.ChatRepositoryHolder;

import app.repository3.RouteRepositoryHolder;

import app.repository3.SettingsRepositoryHolder;

import app.repository3.ReceiptRepositoryHolder;

import app.repository3.PaymentRepositoryHolder;

import app.orders.viewed.ViewedOrdersFacade;

import app.stories.StoriesViewModel;

import app.stories.analytics.StoryAnalyticsTracker;

import stories.usecase.MarkStoryAsShownUseCase;

import app.stories.ObserveStoriesDeeplinkUseCase;

import stories.usecase.PreloadNeighboringImagesUseCase;

import stories.StoriesSoftUpdatingUseCase;

import stories.usecase.LoadStoryUseCase;

import analytics4.Tracker;

import app.ui.ResourceProvider;

import documents.errors.SigningErrorAdapter;

import documents.errors.ErrorHandler;

import paging.source.PagedListSource;

import paging.source.PagingTransformer;

import paging.source.OrderDetailsSource;

import documents.loader.DocumentsFetcher;

import app.auth2.AuthDataSource;

import app.RobotStatusManager;

import app.location5.LocationListener;

import app.location5.LocationResultListener;

import app.offers.feed.LocationFeed;

import app.offers.feed.OfferFeed;

import app.location3.LocationTracker;

import app.imageloading.ImageLoader;

import mappers.ButtonModelMapper;

import app.di.presenter.ByteEncoder;

import app.di.factories.ChatUnreadCounterProvider;

import chat.messages.DriverReadMessages;

import feature.api.ResultSource;

import feature.api.FeatureController;

import feature.api.ClickSource;

import app.robots.base.RobotsStateSource;

import photocheck.repository.PhotoCheckActionRepository;

import app.driver.view.PhotoCheckPresenter;

import navigator.NavigatorStore;

import app.factory2.GeneralSettings;

import app.mapcontrols.di.RouteResolver;

import navigation.NavigationStarter;

import navigation.YandexRedirectTracker;

import app.ui.observers.NavigatorViewModel;

import app.settings.AppSettings;

import app.navigation.apps.NavigatorIntentLauncher;

import app.shared.command.TextExecutor;

import route.AddressRouteMapper;

import route.AcceptedOrdersRouteMapper;

import route.FreeOrdersRouteMapper;

import route.TaxiHouseRouteMapper;

import route.GeoPointRouteMapper;

import app.activeorder.Confirmer;

public final class OrderFeatureFactory implements fj.d_2 {
    /**
     * Fixed at construction; 0 to 9 each select a product, and any other value, negative ones
     * included, builds a ViewedOrdersFacade.
     */
    public final int kind;
    /**
     * First provider; the first cast in each branch of get() sets its type, for example
     * OrderStatusRepository for kind 0, ImGoingAnalytics for kind 1 and OrderApi for kind 2.
     */
    public final Provider profileProvider;
    public final Provider driverProvider;
    public final Provider serviceProvider;
    /**
     * Fourth provider; for kinds 0 and 4 it must yield the SchedulerProvider, while for kind 9 it
     * yields the redirect tracker.
     */
    public final Provider sessionProvider;
    public final Provider locationProvider;
    public final Provider settingsProvider;
    public final Provider statusProvider;
    public final Provider analyticsProvider;
    /**
     * Ninth provider; in kind 6 its value is not a constructor argument but is assigned to
     * responseManager after the object is built.
     */
    public final Provider cacheProvider;

    /**
     * Every branch stores the nine providers unchanged, so the kind has no effect here and matters
     * only in get(); kind 0 and values above 10 go through default.
     */
    public OrderFeatureFactory(Provider profileProvider, Provider driverProvider, Provider serviceProvider, Provider sessionProvider, Provider locationProvider, Provider settingsProvider, Provider statusProvider, Provider analyticsProvider, Provider cacheProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 2:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 3:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 4:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 5:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 6:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 7:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 8:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 9:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            case 10:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
            default:
                this.profileProvider = profileProvider;
                this.driverProvider = driverProvider;
                this.serviceProvider = serviceProvider;
                this.sessionProvider = sessionProvider;
                this.locationProvider = locationProvider;
                this.settingsProvider = settingsProvider;
                this.statusProvider = statusProvider;
                this.analyticsProvider = analyticsProvider;
                this.cacheProvider = cacheProvider;
                return;
        }
    }

    @Override
    public Object get() {
        // Java evaluates constructor arguments left to right, so in each branch the providers are
        // asked in field order, which counts if any provider's get() has side effects. The
        // SchedulerProvider comes from a different field per kind: sessionProvider for kinds 0 and
        // 4, statusProvider for 1 and 5, profileProvider for 3 and 6, serviceProvider for 7 and
        // cacheProvider for 8, while kinds 2, 9 and the default take none.
        switch (this.kind) {
            case 0:
                // The ActiveOrderMonitor built here is the owner type RobotStateListener works on;
                // its EventLogger comes from cacheProvider, the last argument.
                return new ActiveOrderMonitor((OrderStatusRepository) this.profileProvider.get(), (BlockingFlagSource) this.driverProvider.get(), (NetworkToDomainOrderMapper) this.serviceProvider.get(), (SchedulerProvider) this.sessionProvider.get(), (FlagStore) this.locationProvider.get(), (ItemsSource) this.settingsProvider.get(), (Cancellable) this.statusProvider.get(), (ActiveOrderEventsRepository) this.analyticsProvider.get(), (EventLogger) this.cacheProvider.get());
            case 1:
                // GetActiveOrderDataUseCase comes from serviceProvider here but from
                // sessionProvider in kind 7, so the two kinds cannot share one provider set in the
                // same positions.
                return new ActiveOrderInteractor((ImGoingAnalytics) this.profileProvider.get(), (FeatureFlags) this.driverProvider.get(), (GetActiveOrderDataUseCase) this.serviceProvider.get(), (GetActiveOrderObservableUseCase) this.sessionProvider.get(), (GetActiveOrderRouteObservableUseCase) this.locationProvider.get(), (KeyValueStorage) this.settingsProvider.get(), (SchedulerProvider) this.statusProvider.get(), (SendRiderChatTextMessageUseCase) this.analyticsProvider.get(), (Confirmer) this.cacheProvider.get());
            case 2:
                // The four API objects come from profileProvider through sessionProvider, the four
                // mappers from locationProvider through analyticsProvider, and the AuthDataSource
                // from cacheProvider.
                return new OrdersRepositoryImpl((OrderApi) this.profileProvider.get(), (OrdersHistoryApi) this.driverProvider.get(), (RouteApi) this.serviceProvider.get(), (StatisticsApi) this.sessionProvider.get(), (RecentOrderMapper) this.locationProvider.get(), (MappersBundle) this.settingsProvider.get(), (ProfileMapperSet) this.statusProvider.get(), (ProfileMappers) this.analyticsProvider.get(), (AuthDataSource) this.cacheProvider.get());
            case 3:
                // The paging and loading inputs come from driverProvider through locationProvider,
                // and the two error types last, from analyticsProvider and cacheProvider.
                return new DocumentsListViewModel((SchedulerProvider) this.profileProvider.get(), (PagedListSource) this.driverProvider.get(), (PagingTransformer) this.serviceProvider.get(), (DocumentsFetcher) this.sessionProvider.get(), (OrderDetailsSource) this.locationProvider.get(), (Tracker) this.settingsProvider.get(), (ResourceProvider) this.statusProvider.get(), (SigningErrorAdapter) this.analyticsProvider.get(), (ErrorHandler) this.cacheProvider.get());
            // Kind 4 reads its StoriesPageUrlExecutor from settingsProvider and its
            // LoadStoryUseCase from cacheProvider, the last argument.
            case 4:
                // sessionProvider's value is the SchedulerProvider.
                return new StoriesViewModel((StoryAnalyticsTracker) this.profileProvider.get(), (MarkStoryAsShownUseCase) this.driverProvider.get(), (ObserveStoriesDeeplinkUseCase) this.serviceProvider.get(), (SchedulerProvider) this.sessionProvider.get(), (PreloadNeighboringImagesUseCase) this.locationProvider.get(), (StoriesPageUrlExecutor) this.settingsProvider.get(), (StoriesSoftUpdatingUseCase) this.statusProvider.get(), (Tracker) this.analyticsProvider.get(), (LoadStoryUseCase) this.cacheProvider.get());
            case 5:
                // The LocationTracker built here is the type that ModuleFactory kinds 5 and 6 cast
                // their provider value to; its Context comes first, from profileProvider, and
                // FeatureFlags last, from cacheProvider.
                return new LocationTracker((Context) this.profileProvider.get(), (RobotStatusManager) this.driverProvider.get(), (DriverSessionManager) this.serviceProvider.get(), (LocationListener) this.sessionProvider.get(), (TimeSource) this.locationProvider.get(), (LocationFeed) this.settingsProvider.get(), (SchedulerProvider) this.statusProvider.get(), (LocationResultListener) this.analyticsProvider.get(), (FeatureFlags) this.cacheProvider.get());
            case 6:
                // RiderChatViewModel's constructor takes only eight values, from profileProvider
                // through analyticsProvider; the local is typed as BaseViewModel because
                // responseManager is a field reached through that type.
                BaseViewModel riderChatViewModel = new RiderChatViewModel((SchedulerProvider) this.profileProvider.get(), (DriverReadMessages) this.driverProvider.get(), (Tracker) this.serviceProvider.get(), (ChatUnreadCounterProvider) this.sessionProvider.get(), (OfferFeed) this.locationProvider.get(), (ImageLoader) this.settingsProvider.get(), (ButtonModelMapper) this.statusProvider.get(), (ByteEncoder) this.analyticsProvider.get());
                // Assigned only after the constructor returns, so code run inside
                // RiderChatViewModel's constructor does not see this value; cacheProvider is read
                // last, after the other eight.
                riderChatViewModel.responseManager = (ResponseHandler) this.cacheProvider.get();
                return riderChatViewModel;
            case 7:
                // FeatureFlags comes from cacheProvider here and in kind 5, but from
                // driverProvider in kind 1 and analyticsProvider in kind 8.
                return new PhotoCheckPresenter((ResultSource) this.profileProvider.get(), (FeatureController) this.driverProvider.get(), (SchedulerProvider) this.serviceProvider.get(), (GetActiveOrderDataUseCase) this.sessionProvider.get(), (OfferDelivery) this.locationProvider.get(), (ClickSource) this.settingsProvider.get(), (RobotsStateSource) this.statusProvider.get(), (PhotoCheckActionRepository) this.analyticsProvider.get(), (FeatureFlags) this.cacheProvider.get());
            case 8:
                // GeneralSettings comes from driverProvider and NavigationStarter from
                // sessionProvider; ServiceFactory kind 1 and this class's kind 9 build those two
                // types.
                return new NavigatorViewModel((NavigatorStore) this.profileProvider.get(), (GeneralSettings) this.driverProvider.get(), (RouteResolver) this.serviceProvider.get(), (NavigationStarter) this.sessionProvider.get(), (Tracker) this.locationProvider.get(), (BannerHost) this.settingsProvider.get(), (RentType2) this.statusProvider.get(), (FeatureFlags) this.analyticsProvider.get(), (SchedulerProvider) this.cacheProvider.get());
            case 9:
                // NavigatorIntentLauncher comes from driverProvider, the redirect tracker from
                // sessionProvider and five route mappers from locationProvider through
                // cacheProvider; ServiceFactory kind 3 and ModuleFactory kinds 4, 5 and 6 build
                // four of these inputs.
                return new NavigationStarter((AppSettings) this.profileProvider.get(), (NavigatorIntentLauncher) this.driverProvider.get(), (TextExecutor) this.serviceProvider.get(), (YandexRedirectTracker) this.sessionProvider.get(), (AddressRouteMapper) this.locationProvider.get(), (AcceptedOrdersRouteMapper) this.settingsProvider.get(), (FreeOrdersRouteMapper) this.statusProvider.get(), (TaxiHouseRouteMapper) this.analyticsProvider.get(), (GeoPointRouteMapper) this.cacheProvider.get());
            default:
                // Kind 10 and every kind outside 0 to 9 land here, taking one repository holder
                // per provider in the order payment, receipt, settings, route, chat, document,
                // tariff, profile, order.
                return new ViewedOrdersFacade((PaymentRepositoryHolder) this.profileProvider.get(), (ReceiptRepositoryHolder) this.driverProvider.get(), (SettingsRepositoryHolder) this.serviceProvider.get(), (RouteRepositoryHolder) this.sessionProvider.get(), (ChatRepositoryHolder) this.locationProvider.get(), (DocumentRepositoryHolder) this.settingsProvider.get(), (TariffRepositoryHolder) this.statusProvider.get(), (ProfileRepositoryHolder) this.analyticsProvider.get(), (OrderRepositoryHolder) this.cacheProvider.get());
        }
    }
}
