/*
 * Builds one of thirty dependency types on demand, with the kind fixed by the variant number given
 * at construction. The constructor stores two Provider objects and the variant. Each later get()
 * call pulls one value from each provider, first then second, and passes both to the constructor
 * the variant selects. The factory caches nothing, so every get() creates a new object and calls
 * both providers again. The providers are raw, so the caller must pair each variant with providers
 * whose values have the types that case casts to.
 */
package app.di.factories;

import android.content.Context;

import activeorder.data.ActiveOrderCounterUseCase;
import activeorder.data.ActiveOrderRouteUseCase;
import activeorder.data.GetActiveOrderStateUseCaseImpl;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.domain.GetAssignedTimerObservableUseCase;
import activeorder.repository.ActiveOrderRepository;
import app.store.ProfileRepository;
import app.store.ListStore;
import analytics4.Tracker;
import app.advertising.AdvertisingIdCache;
import app.advertising.AdvertisingIdProviderImpl;
import app.advertising.PlayServicesGateway;
import app.advertising.PlayServicesGatewayImpl;
import app.obnevo.ObneVoDependencies;
import app.blocking3.ProfileCarsSource;
import app.changestatus.VisibilityByOrderStateUseCase;
import app.dependency.QualityDependencies;
import app.dispatch.PromosRepositoryImpl;
import dispatch2.ObserveFilterUseCase;
import app.analytics5.EventSink;
import app.infomessage.InfoMessageSocketHandler;
import app.issues.LogoutDependencies;
import app.location2.LocationRepositoryImpl;
import app.location3.LocationTracker;
import app.location5.LocationSource;
import app.mapper.RouteResponseMapper;
import app.network.api.AuthApi;
import app.network.api.CountriesApi;
import app.network.api.ProfileApi;
import app.network.api.QualityApi;
import app.network.api.RobotApi;
import app.network.api.SpinCityApi;
import app.phone.CountryPhoneUseCase;
import api.response2.ApiResponseParser;
import app.store.ApiClient;
import app.support.logs.SydeZaActionHandler;
import app.sydeza.SydeZaUploader;
import auth.data.AuthRepositoryImpl;
import auth.verification.CountriesRepository;
import app.auth2.AuthDataSource;
import app.robots.base.RobotsStateSource;
import blockingcar.ui.BlockingCarViewModel;
import robot.repository.ChatSource;
import robot.mapper.ChatRules;
import com.google.gson.Gson;
import app.smscode.api.SmsCodeFragmentProvider;
import country.list.CountryListProvider;
import app.promo.PromoRules;
import driver.session.OrderOfferManager;
import fare.FareCalculator;
import app.orders4.OrdersRepository;
import javax.inject.Provider;
import app.data.Preferences;
import app.data.ProgressSource;
import loyalty4.PersonalGoalsRepository;
import app.prefs.KeyValueStorage;
import notifications.NotificationService;
import orderoffer.OrderOfferMessageHandler;
import orderoffer.CancelOrderOfferMessageHandler;
import offers2.CurrentOfferHandler;
import app.pipeline2.ItemsSource;
import api.contract.TokenApi;
import timer.flow.TimerFlowProvider;
import blockingmappers.BlockingCarResponseMapper;
import app.partner.mapping.PartnerMapper;
import app.chat.UnreadMessagesCounterRepository;
import ride.RouteRepository;
import robot3.RobotFullStateRepository;
import robot3.RobotRepository;
import robot3.RobotStateHolder;
import route.RouteMapper;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRouteRepository;
import schedulers.SchedulerProvider;
import trips.TripMapper;

/**
 * An instance stays bound to one variant for its whole life, because the variant and both
 * providers are final and set only in the constructor.
 */
public final class ModuleFactory implements fj.d_2 {

    // Selects which dependency get() builds from the two providers.
    public final int variant;

    /**
     * Supplies the first constructor argument for every variant. Despite the declared type
     * argument, it holds whatever raw Provider the caller passed, and get() casts its value to the
     * type the variant needs.
     */
    public final Provider<RouteRepository> firstProvider;

    /**
     * Supplies the second constructor argument. As with the first provider, its declared type
     * argument is not enforced, because the constructor takes a raw Provider.
     */
    public final Provider<RouteMapper> secondProvider;

    /**
     * Neither provider is checked or called here. A null provider, or one that yields the wrong
     * type, fails only later when get() runs.
     */
    public ModuleFactory(Provider firstProvider, Provider secondProvider, int i) {
        this.variant = i;
        // Every branch, including default, assigns the same two fields in the same way. The value
        // of i therefore affects only what get() builds, not what is stored, and any int is
        // accepted.
        switch (i) {
            case 0:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 1:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 2:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 3:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 4:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 5:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 6:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 7:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 8:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 9:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 10:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 11:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 12:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 13:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 14:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 15:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 16:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 17:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 18:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 19:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 20:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 21:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 22:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 23:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 24:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 25:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 26:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 27:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 28:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 29:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
        }
    }

    /**
     * Evaluates firstProvider.get() and then secondProvider.get(), following Java's left-to-right
     * argument order, and hands both values to the constructor the variant picks. A provider value
     * of the wrong type throws ClassCastException here. An exception from either provider reaches
     * the caller before any object is constructed.
     */
    @Override // javax.inject.Provider, fj.d_2
    public Object get() {
        // Cases 0 to 28 each call their own constructor, and every other value, including 29 and
        // negative numbers, falls to default. For example, variant 9 takes a Gson and an
        // OrderOfferManager and builds CancelOrderOfferMessageHandler. Variant 10 takes the same
        // two types and builds OrderOfferMessageHandler, so only the variant tells the two apart.
        switch(this.variant) {
            case 0:
                // This is the only case that passes the provider values without a cast, so the
                // constructor receives them as the fields' declared RouteRepository and
                // RouteMapper types.
                return new DriverInfoChatFilter(firstProvider.get(), secondProvider.get());
            case 1:
                // Each value is first widened to Object and then cast to the type this constructor
                // takes, so the field's declared type argument plays no part. The outer cast
                // checks the actual value at run time.
                return new ObneVoDependencies((FareCalculator) (Object) firstProvider.get(), (AuthDataSource) (Object) secondProvider.get());
            case 2:
                return new QualityDependencies((QualityApi) (Object) firstProvider.get(), (Tracker) (Object) secondProvider.get());
            case 3:
                // Cases 3, 7, 9, 10 and 15 all take a Gson as their first dependency, so a single
                // Gson-yielding provider fits the first slot of any of them.
                return new InfoMessageSocketHandler((Gson) (Object) firstProvider.get(), (TripMapper) (Object) secondProvider.get());
            case 4:
                return new LogoutDependencies((Preferences) (Object) firstProvider.get(), (ProgressSource) (Object) secondProvider.get());
            case 5:
                return new LocationRepositoryImpl((LocationTracker) (Object) firstProvider.get(), (LocationSource) (Object) secondProvider.get());
            case 6:
                return new PersonalGoalsRepository((KeyValueStorage) (Object) firstProvider.get(), (SchedulerProvider) (Object) secondProvider.get());
            case 7:
                return new CurrentOfferHandler((Gson) (Object) firstProvider.get(), (Tracker) (Object) secondProvider.get());
            case 8:
                return new ObserveFilterUseCase((OrdersRepository) (Object) firstProvider.get(), (ItemsSource) (Object) secondProvider.get());
            case 9:
                return new CancelOrderOfferMessageHandler((Gson) (Object) firstProvider.get(), (OrderOfferManager) (Object) secondProvider.get());
            case 10:
                return new OrderOfferMessageHandler((Gson) (Object) firstProvider.get(), (OrderOfferManager) (Object) secondProvider.get());
            case 11:
                return new PromosRepositoryImpl((SpinCityApi) (Object) firstProvider.get(), (PartnerMapper) (Object) secondProvider.get());
            case 12:
                return new RobotRepository((RobotApi) (Object) firstProvider.get(), (ChatSource) (Object) secondProvider.get());
            case 13:
                return new RobotFullStateRepository((RobotApi) (Object) firstProvider.get(), (ChatRules) (Object) secondProvider.get());
            case 14:
                // Here the Tracker comes from the first provider, whereas cases 2 and 7 take it
                // from the second. The slot a given provider must fill therefore depends on the
                // variant.
                return new RobotStateHolder((Tracker) (Object) firstProvider.get(), (SchedulerProvider) (Object) secondProvider.get());
            case 15:
                return new NotificationService((Gson) (Object) firstProvider.get(), (ApiClient) (Object) secondProvider.get());
            case 16:
                return new SydeZaActionHandler((EventSink) (Object) firstProvider.get(), (SydeZaUploader) (Object) secondProvider.get());
            case 17:
                return new OrderRouteRepository((OrderRouteDataSource) (Object) firstProvider.get(), (RouteResponseMapper) (Object) secondProvider.get());
            case 18:
                return new GetActiveOrderStateUseCaseImpl((ApiClient) (Object) firstProvider.get(), (TokenApi) (Object) secondProvider.get());
            case 19:
                // Cases 19 and 21 both expect a GetActiveOrderObservableUseCase from the first
                // provider and differ only in the second dependency.
                return new ActiveOrderCounterUseCase((GetActiveOrderObservableUseCase) (Object) firstProvider.get(), (UnreadMessagesCounterRepository) (Object) secondProvider.get());
            case 20:
                return new ActiveOrderRouteUseCase((ProfileRepository) (Object) firstProvider.get(), (ListStore) (Object) secondProvider.get());
            case 21:
                return new VisibilityByOrderStateUseCase((GetActiveOrderObservableUseCase) (Object) firstProvider.get(), (GetAssignedTimerObservableUseCase) (Object) secondProvider.get());
            case 22:
                return new CountriesRepository((CountriesApi) (Object) firstProvider.get(), (ApiResponseParser) (Object) secondProvider.get());
            case 23:
                return new CountryListProvider((SmsCodeFragmentProvider) (Object) firstProvider.get(), (PromoRules) (Object) secondProvider.get());
            case 24:
                return new AdvertisingIdProviderImpl((AdvertisingIdCache) (Object) firstProvider.get(), (PlayServicesGateway) (Object) secondProvider.get());
            case 25:
                // This is the only variant whose first dependency is an Android Context.
                return new PlayServicesGatewayImpl((Context) (Object) firstProvider.get(), (SchedulerProvider) (Object) secondProvider.get());
            case 26:
                return new AuthRepositoryImpl((AuthApi) (Object) firstProvider.get(), (ApiResponseParser) (Object) secondProvider.get());
            case 27:
                // PhoneNumberUtil is written with its full package name because it is not
                // imported; it is the utility class of the Android port of libphonenumber.
                return new CountryPhoneUseCase((TimerFlowProvider) (Object) firstProvider.get(), (io.michaelrocks.libphonenumber.android.PhoneNumberUtil) (Object) secondProvider.get());
            case 28:
                return new ProfileCarsSource((ProfileApi) (Object) firstProvider.get(), (BlockingCarResponseMapper) (Object) secondProvider.get());
            // Reached by 29 and by any variant outside 0 to 28. For example, a factory built with
            // variant 40 returns BlockingCarViewModel, provided its providers yield a Tracker and
            // a RobotsStateSource.
            default:
                return new BlockingCarViewModel((Tracker) (Object) firstProvider.get(), (RobotsStateSource) (Object) secondProvider.get());
        }
    }
}
