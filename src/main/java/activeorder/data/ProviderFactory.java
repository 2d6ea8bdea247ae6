/*
 * Creates one of many dependencies from a single injected provider, with an integer kind choosing
 * the type. get asks the provider for its value, casts it to the type the chosen constructor
 * needs, and returns a freshly built object. Nothing is cached, so every call makes a new
 * instance. The provider must supply the type that its kind expects.
 */
package activeorder.data;

import android.content.Context;


import javax.inject.Provider;
import activeorder.repository.ActiveOrderRepository;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import app.advertising.AdvertisingIdCacheImpl;
import app.activeorder.mapping.ExtendedWaitTimerMapper;
import app.blocking.reclassification.CarReclassificationViewModel;
import app.blocking4.BlockingDataSaver;
import app.blocking4.BlockingInfoRepositoryAdapter;
import app.blocking4.BlockingStateSupplierImpl;
import app.blocking4.BlockingTimer;
import app.blocking4.ClearBlockingAction;
import app.contract.Refreshable;
import app.driverinfo.DriverInfoAnketaChecker;
import app.feature.state.FeatureStateStore;
import app.features4.FeatureFlags;
import app.filter.FilterController;
import app.filter.ItemsSource;
import app.market.MarketOpener;
import app.network3.RequestExecutor;
import app.phone.AuthPhonePrefsSource;
import app.phone.PhoneNormalizer;
import app.phone.PhoneValidator;
import app.phones.EnteredPhoneStorage;
import app.phones.SharedPreferencesPhoneStorage;
import app.prefs.KeyValueStorage;
import app.store.ApiClient;
import app.store.LocationStore;
import app.store.NotificationStore;
import app.store.OrderApi;
import app.store.ProfileRepository;
import app.store.ScreenState2;
import app.ui.EmptyHolder;
import module.data.ResultWithFlag;
import resources2.StringResolver;

// Builds the dependency selected by kind from the single wrapped provider.
public final class ProviderFactory implements fj.d_2 {
    /**
     * This is the only input, and its value is requested again on every get call.
     */
    public final Provider<?> provider;
    /**
     * Selects the branch in get. Kinds 0 to 28 map to specific types, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int kind;

    public ProviderFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // A provider of the wrong type for its kind fails with ClassCastException here, when get
        // is called, not when the factory is constructed.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 11 both take an ActiveOrderRepository, so one provider type can
                // serve several kinds. The same holds for OrderApi, ApiClient, ProfileRepository,
                // Context and FilterController below.
                return new ActiveOrderFetchUseCase((ActiveOrderRepository) this.provider.get());

            case 1:
                return new ConfirmOrderCodeUseCaseImpl((OrderApi) this.provider.get());

            case 2:
                return new GetActiveOrderDetailsUseCaseImpl((ApiClient) this.provider.get());

            case 3:
                return new GetActiveOrderIdFlowUseCaseImpl((ScreenState2) this.provider.get());

            case 4:
                return new GetActiveOrderUseCaseImpl((ApiClient) this.provider.get());

            case 5:
                return new GetActiveOrderRouteUseCaseImpl((ProfileRepository) this.provider.get());

            case 6:
                return new GetActiveOrderRoutePointsUseCaseImpl((ProfileRepository) this.provider.get());

            case 7:
                return new OrderCancelEntityProvider((OrderApi) this.provider.get());

            case 8:
                return new OrderDetailsProvider((OrderApi) this.provider.get());

            case 9:
                return new RiderPhoneProvider((RequestExecutor) this.provider.get());

            case 10:
                return new RiderMapGeoPointUseCaseImpl((LocationStore) this.provider.get());

            case 11:
                return new ActiveOrderClearUseCase((ActiveOrderRepository) this.provider.get());

            case 12:
                return new GetOrderByIdUseCaseImpl((OrderApi) this.provider.get());

            case 13:
                return new ShowDriveUpToClientEventsUseCaseImpl((NotificationStore) this.provider.get());

            case 14:
                return new ExtendedWaitTimerMapper((StringResolver) this.provider.get());

            case 15:
                return new MarketOpener((Context) this.provider.get());

            case 16:
                return new DriverInfoAnketaChecker((ResultWithFlag) this.provider.get());

            case 17:
                return new AdvertisingIdCacheImpl((KeyValueStorage) this.provider.get());

            case 18:
                return new SharedPreferencesPhoneStorage((Context) this.provider.get());

            case 19:
                // Kind 19 builds the phone-number util from the context's assets instead of taking
                // one from the provider (the library reads its bundled metadata from them).
                Context context = (Context) this.provider.get();
                wk.j_2.e(context, "context");
                return PhoneNumberUtil.createInstance(context);

            case 20:
                // Kinds 20 and 21 take a PhoneNumberUtil, the type that kind 19 builds from a
                // Context.
                return new PhoneValidator((PhoneNumberUtil) this.provider.get());

            case 21:
                return new PhoneNormalizer((PhoneNumberUtil) this.provider.get());

            case 22:
                return new AuthPhonePrefsSource((EnteredPhoneStorage) this.provider.get());

            case 23:
                return new BlockingTimer((EmptyHolder) this.provider.get());

            case 24:
                return new ClearBlockingAction((FilterController) this.provider.get());

            case 25:
                return new BlockingInfoRepositoryAdapter((ItemsSource) this.provider.get());

            case 26:
                return new BlockingStateSupplierImpl((FilterController) this.provider.get());

            case 27:
                return new BlockingDataSaver((FilterController) this.provider.get());

            case 28:
                return new CarReclassificationViewModel((Refreshable) this.provider.get());

            // Every unlisted kind ends up here. A wrong kind value therefore builds a
            // FeatureStateStore if the provider yields FeatureFlags, and otherwise fails with a
            // cast error.
            default:
                return new FeatureStateStore((FeatureFlags) this.provider.get());
        }
    }
}
