/*
 * A Dagger Factory that uses a kind number to pick which object to build from a single injected
 * Provider. The constructor stores the kind and the provider. Each call to get reads a dependency
 * from the provider, casts it to the type that kind expects, and wraps it in a new instance. Kind
 * 16 is the exception that does more: it also creates a folder under the app cache directory and
 * builds an ExoPlayer SimpleCache there. The kind given at construction must match what the
 * provider supplies, or the cast in get fails.
 */
package app.action.delegate;

import android.content.Context;

import app.dalromex.FeatureDalroMexProviderImpl;
import app.actions.handler.ActionHandler;
import app.callbacks6.MessageViewModel;
import app.chat.callbacks.LocationPermissionStrings;
import app.chat2.CityMessagesLoader;
import app.citylist.LocationRationaleProvider;
import app.features4.FeatureFlags;
import app.inject.RouterHolder;
import app.listeners.CombinedListener;
import app.mapping3.ShowStoryUseCase;
import app.messages.usecase.MessageEventUseCase;
import app.messages.usecase.RegistrationImageFileProvider;
import app.network.api.RegistrationApi;
import app.network.api.TariffApi;
import app.orders2.ObserveClientTrackingStatusUseCase;
import app.prefs.KeyValueStorage;
import app.registration.address.RegistrationAddressFactoryImpl;
import app.registration.address.RegistrationAddressSource;
import app.robot.WorkingModeObserver;
import app.router.FlowRouter;
import app.softupdate.SoftUpdateHandler;
import app.store.VoteStore;
import app.tariff.TariffsFetcher;
import app.evlavo.ChangeTariffUseCaseImpl;
import app.toggles.FlagControl;
import app.ui.ResourceProvider;
import driver.session.DriverSessionStore;
import navigation.distance.DistanceFormatter;
import registration.impl.ConnectivityChecker;
import registration.impl.HandleActionInputRepository;
import registration.impl.HandleActionRepository;
import resources2.ContextStringResolver;
import tariffs.ApiTariffsSource;
import app.messages.repository.MessagesRepository;
import repository.UploadingImageRepository;
import repository.PhoneRepository;
import softupdating.SoftUpdatingRepository;
import app.images.DeleteAllImagesForUploadDataUseCaseImpl;
import registration.gateway.RegistrationAddressGateway;
import actions.ActionDispatcher;
import formatting.Formatter2;
import app.registration.helper.LockTimerActionHelper;
import player.PlayerSource;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import mapoverlay.FeatureVisibilityViewModel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves thirty object kinds. The kind set at construction selects both the cast applied
 * to the provider's value and the class returned.
 */
public final class ServiceFactory2 implements Factory {
    /**
     * Fixed at construction and read on every get; 0 through 28 select a case, and any other value
     * builds a WorkingModeObserver.
     */
    public final int kind;
    /**
     * Holds exactly one source. Every case except 15 calls get on it once per call, so its scoping
     * decides whether the wrapped dependency is shared.
     */
    public final Provider provider;

    /**
     * Every branch stores p the same way, so any int, including 0 or negatives, is accepted
     * without checks. Validation happens only later, when get casts the provided value.
     */
    public ServiceFactory2(Provider p, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.provider = p;
                return;
            case 2:
                this.provider = p;
                return;
            case 3:
                this.provider = p;
                return;
            case 4:
                this.provider = p;
                return;
            case 5:
                this.provider = p;
                return;
            case 6:
                this.provider = p;
                return;
            case 7:
                this.provider = p;
                return;
            case 8:
                this.provider = p;
                return;
            case 9:
                this.provider = p;
                return;
            case 10:
                this.provider = p;
                return;
            case 11:
                this.provider = p;
                return;
            case 12:
                this.provider = p;
                return;
            case 13:
                this.provider = p;
                return;
            case 14:
                this.provider = p;
                return;
            case 15:
                this.provider = p;
                return;
            case 16:
                this.provider = p;
                return;
            case 17:
                this.provider = p;
                return;
            case 18:
                this.provider = p;
                return;
            case 19:
                this.provider = p;
                return;
            case 20:
                this.provider = p;
                return;
            case 21:
                this.provider = p;
                return;
            case 22:
                this.provider = p;
                return;
            case 23:
                this.provider = p;
                return;
            case 24:
                this.provider = p;
                return;
            case 25:
                this.provider = p;
                return;
            case 26:
                this.provider = p;
                return;
            case 27:
                this.provider = p;
                return;
            case 28:
                this.provider = p;
                return;
            case 29:
                this.provider = p;
                return;
            default:
                this.provider = p;
                return;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // If the provider supplies another type, this cast throws ClassCastException; the
                // same holds for every cast below.
                FlowRouter flowRouter = (FlowRouter) provider.get();
                return new OpenCameraActionHandler(flowRouter);
            case 1:
                PlayerSource playerSource = (PlayerSource) provider.get();
                return new PlayerController(playerSource);
            case 2:
                ResourceProvider resourceProvider = (ResourceProvider) provider.get();
                return new RegistrationAddressFactoryImpl(resourceProvider);
            case 3:
                RegistrationAddressGateway registrationAddressGateway = (RegistrationAddressGateway) provider.get();
                return new RegistrationAddressSource(registrationAddressGateway);
            case 4:
                ActionHandler actionHandler = (ActionHandler) provider.get();
                return new ActionDispatcher(actionHandler);
            case 5:
                Gson gson = (Gson) provider.get();
                return new Formatter2(gson);
            case 6:
                KeyValueStorage keyValueStorage = (KeyValueStorage) provider.get();
                return new LockTimerActionHelper(keyValueStorage);
            case 7:
                Context context = (Context) provider.get();
                return new ConnectivityChecker(context);
            case 8:
                RegistrationApi registrationApi = (RegistrationApi) provider.get();
                return new HandleActionRepository(registrationApi);
            case 9:
                RegistrationApi registrationApi2 = (RegistrationApi) provider.get();
                return new HandleActionInputRepository(registrationApi2);
            case 10:
                Context context2 = (Context) provider.get();
                // Throws at once if the provider yields null, instead of passing null into the
                // constructor; kinds 16 and 26 do the same.
                Intrinsics.checkNotNullParameter(context2, "context");
                return new LocationRationaleProvider(context2);
            case 11:
                MessagesRepository messagesRepository = (MessagesRepository) provider.get();
                return new MessageEventUseCase(messagesRepository);
            case 12:
                UploadingImageRepository uploadingImageRepository = (UploadingImageRepository) provider.get();
                return new RegistrationImageFileProvider(uploadingImageRepository);
            case 13:
                UploadingImageRepository uploadingImageRepository2 = (UploadingImageRepository) provider.get();
                return new DeleteAllImagesForUploadDataUseCaseImpl(uploadingImageRepository2);
            case 14:
                registration.domain.gateway.MessagesGateway messagesRepository2 = (registration.domain.gateway.MessagesGateway) provider.get();
                return new CityMessagesLoader(messagesRepository2);
            case 15:
                // Passes the provider object itself rather than its value, so RouterHolder can
                // look up the router later and as often as it needs.
                return new RouterHolder((javax.inject.Provider) provider);
            case 16:
                Context context3 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context3, "context");
                // Plain string join: a cache path of "/c/cache" gives the folder
                // "/c/cache/stories_video".
                File file = new File(Intrinsics.stringPlus(context3.getCacheDir().getPath(), "/stories_video"));
                // Creates any missing parent folders too. The boolean result is not checked, so an
                // existing folder, or one that cannot be made, is not reported here.
                file.mkdirs();
                Unit unit = Unit.INSTANCE;
                // This evictor never removes content, so the total size of cached video is not
                // bounded by the cache itself.
                com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor cacheEvictor = new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor();
                // Keeps the cache's index in an SQLite database tied to this context.
                StandaloneDatabaseProvider contextDataSourceFactory = new StandaloneDatabaseProvider(context3);
                // ExoPlayer allows only one SimpleCache per folder at a time. Because each get
                // call builds a new one, kind 16 must be requested once, or the earlier cache must
                // be released first; otherwise construction throws.
                return new com.google.android.exoplayer2.upstream.cache.SimpleCache(file, cacheEvictor, contextDataSourceFactory);
            case 17:
                PhoneRepository phoneRepository = (PhoneRepository) provider.get();
                return new ShowStoryUseCase(phoneRepository);
            case 18:
                SoftUpdatingRepository softUpdateRepository = (SoftUpdatingRepository) provider.get();
                return new SoftUpdateHandler(softUpdateRepository);
            case 19:
                TariffApi tariffApi = (TariffApi) provider.get();
                return new ApiTariffsSource(tariffApi);
            case 20:
                TariffsFetcher tariffsFetcher = (TariffsFetcher) provider.get();
                return new ChangeTariffUseCaseImpl(tariffsFetcher);
            case 21:
                FeatureFlags featureFlags = (FeatureFlags) provider.get();
                return new FeatureDalroMexProviderImpl(featureFlags);
            case 22:
                Context context4 = (Context) provider.get();
                return new DriverSessionStore(context4);
            case 23:
                CombinedListener combinedListener = (CombinedListener) provider.get();
                return new FeatureVisibilityViewModel(combinedListener);
            case 24:
                CombinedListener combinedListener2 = (CombinedListener) provider.get();
                return new MessageViewModel(combinedListener2);
            case 25:
                Context context5 = (Context) provider.get();
                return new DistanceFormatter(context5);
            case 26:
                Context context6 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context6, "context");
                return new LocationPermissionStrings(context6);
            case 27:
                Context context7 = (Context) provider.get();
                return new ContextStringResolver(context7);
            case 28:
                VoteStore voteStore = (VoteStore) provider.get();
                return new ObserveClientTrackingStatusUseCase(voteStore);
            // Handles kind 29 and any other value not listed above, including kinds outside 0 to
            // 29.
            default:
                FlagControl flagControl = (FlagControl) provider.get();
                return new WorkingModeObserver(flagControl);
        }
    }
}
