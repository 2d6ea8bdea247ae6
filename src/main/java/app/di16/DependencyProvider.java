/*
 * One factory class serves many bindings. Each instance holds one upstream Provider and an integer
 * providerId, and get switches on that id to cast the provider's value to the type that branch
 * expects. Most ids build a new object around that value on each call. Ids 19, 22 and 23 instead
 * return an existing object after requiring it to be non-null. The cast in each branch must match
 * what the paired provider supplies, or get throws ClassCastException.
 */
package app.di16;

import android.app.Application;
import android.content.Context;

import app.analytics2.AppsFlyerAnalytics;
import app.background.RemoteConfigSettings;
import app.devicestatus.AudioContext;
import app.devicestatus.ContextOwnerQuaternary;
import app.devicestatus.ContextOwnerQuinary;
import app.devicestatus.ContextOwnerSecondary;
import app.devicestatus.ContextOwnerSenary;
import app.devicestatus.ContextOwnerTertiary;
import app.devicestatus.PermissionContext;
import app.di.factories.RiderChatMessageAction;
import app.di.factories.TotalUnreadCounterProvider;
import app.di.factories.UnreadCounterAdapter;
import app.di11.AnalyticsRouter;
import app.diagnostics2.PingHostsCheck;
import app.factory5.RobotStatusRepository;
import app.imageloading.ImageLoader;
import app.listeners.CombinedListener;
import app.network5.SuggestToUiModelMapper;
import app.pipeline2.ItemsSource;
import app.remoteconfig.RemoteConfigLongReader;
import app.ui.App;

import analytics4.Tracker;

import mails.MailsRepository;

import api.contract.StatusApi;

import mappers.ButtonModelMapper;

import javax.inject.Provider;

import java.util.Objects;

import lastlocation.LastLocationSource;

import location.api.SingleLocationProvider;

import mail.counter.MailsReadMarker;
import mail.counter.NewMailsCounter;

import riderchat.RideCache;
import ridedata.SettingsStore;

import routing2.Dependencies;

import ru.zennomex.driver.core.presentation.infotoast.InfoToastObserverImpl;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;

import schedulers.SchedulerProvider;

import localsettings.LocalSettingsRepository;

import suggest.SuggestViewModel;

import suggest3.SuggestFlagSource;
import suggest3.SuggestSelectionRepositorySource;
import suggest3.SuggestModelSource;

import tracking.TrackerReporter;

import wk.j_2;

import driver.settings.LocalSettingsSaver;

/**
 * Builds one of several dependencies, chosen by providerId, from a single upstream provider.
 */
public final class DependencyProvider implements fj.d_2 {

    /**
     * Selects the branch in get: ids 0 to 28 each map to one product, and every other id, negative
     * ones included, goes to the last-location source.
     */
    public final int providerId;
    /**
     * Untyped Provider whose value type depends on providerId; the only type check is the cast
     * made in get.
     */
    public final Provider provider;

    public DependencyProvider(Provider provider, int data) {
        providerId = data;
        // Every case here, default included, stores the provider the same way, so the constructor
        // accepts any providerId and only get interprets it.
        switch (data) {
            case 1:
                this.provider = provider;
                break;
            case 2:
                this.provider = provider;
                break;
            case 3:
                this.provider = provider;
                break;
            case 4:
                this.provider = provider;
                break;
            case 5:
                this.provider = provider;
                break;
            case 6:
                this.provider = provider;
                break;
            case 7:
                this.provider = provider;
                break;
            case 8:
                this.provider = provider;
                break;
            case 9:
                this.provider = provider;
                break;
            case 10:
                this.provider = provider;
                break;
            case 11:
                this.provider = provider;
                break;
            case 12:
                this.provider = provider;
                break;
            case 13:
                this.provider = provider;
                break;
            case 14:
                this.provider = provider;
                break;
            case 15:
                this.provider = provider;
                break;
            case 16:
                this.provider = provider;
                break;
            case 17:
                this.provider = provider;
                break;
            case 18:
                this.provider = provider;
                break;
            case 19:
                this.provider = provider;
                break;
            case 20:
                this.provider = provider;
                break;
            case 21:
                this.provider = provider;
                break;
            case 22:
                this.provider = provider;
                break;
            case 23:
                this.provider = provider;
                break;
            case 24:
                this.provider = provider;
                break;
            case 25:
                this.provider = provider;
                break;
            case 26:
                this.provider = provider;
                break;
            case 27:
                this.provider = provider;
                break;
            case 28:
                this.provider = provider;
                break;
            case 29:
                this.provider = provider;
                break;
            default:
                this.provider = provider;
                break;
        }
    }

    @Override
    public Object get() {
        // Shared local used only by the two scheduler-based branches, cases 3 and 13; the other
        // branches leave it null.
        SchedulerProvider schedulerProvider = null;
        switch (providerId) {
            case 0:
                // The constructor switch has no case 0, so id 0 reaches its default branch there,
                // which stores the provider like all the other cases.
                CombinedListener listener = (CombinedListener) provider.get();
                return new InfoToastObserverImpl(listener);
            case 1:
                // Ids 1, 2, 6 to 12 and 18 all expect an Android Context from their provider and
                // differ only in the class they construct around it.
                Context context0 = (Context) provider.get();
                return new App(context0);
            case 2:
                Context context1 = (Context) provider.get();
                return new ImageLoader(context1);
            case 3:
                schedulerProvider = (SchedulerProvider) provider.get();
                // The scheduler provider is checked for null under the name "schedulerProvider"
                // before the data source is built, the same check RamEntityDataSourceModule
                // applies.
                j_2.e(schedulerProvider, ("schedulerProvider"));
                return new RamEntityDataSource(schedulerProvider);
            case 4:
                ItemsSource itemsSource = (ItemsSource) provider.get();
                return new RobotStatusRepository(itemsSource);
            case 5:
                RemoteConfigSettings remoteConfigSettings = (RemoteConfigSettings) provider.get();
                return new RemoteConfigLongReader(remoteConfigSettings);
            case 6:
                Context context2 = (Context) provider.get();
                return new ContextOwnerSecondary(context2);
            case 7:
                Context context3 = (Context) provider.get();
                return new PermissionContext(context3);
            case 8:
                Context context4 = (Context) provider.get();
                return new AudioContext(context4);
            case 9:
                Context context5 = (Context) provider.get();
                return new ContextOwnerTertiary(context5);
            case 10:
                Context context6 = (Context) provider.get();
                return new ContextOwnerQuaternary(context6);
            case 11:
                Context context7 = (Context) provider.get();
                return new ContextOwnerQuinary(context7);
            case 12:
                Context context8 = (Context) provider.get();
                return new ContextOwnerSenary(context8);
            case 13:
                schedulerProvider = (SchedulerProvider) provider.get();
                return new PingHostsCheck(schedulerProvider);
            case 14:
                LocalSettingsRepository localSettings = (LocalSettingsRepository) provider.get();
                return new LocalSettingsSaver(localSettings);
            case 15:
                SuggestViewModel suggestViewModel0 = (SuggestViewModel) provider.get();
                return new SuggestFlagSource(suggestViewModel0);
            case 16:
                SuggestViewModel suggestViewModel1 = (SuggestViewModel) provider.get();
                return new SuggestSelectionRepositorySource(suggestViewModel1);
            case 17:
                SuggestViewModel suggestViewModel2 = (SuggestViewModel) provider.get();
                return new SuggestModelSource(suggestViewModel2);
            case 18:
                Context context10 = (Context) provider.get();
                return new SuggestToUiModelMapper(context10);
            case 19:
                AnalyticsRouter analyticsRouter = (AnalyticsRouter) provider.get();
                // Case 19 returns the provided router itself instead of wrapping it; a null value
                // throws NullPointerException with the message shown.
                Objects.requireNonNull(analyticsRouter, "Cannot return null from a non-@Nullable @Provides method");
                return analyticsRouter;
            case 20:
                // This is the only branch that expects an Application rather than a plain Context
                // from its provider.
                Application application = (Application) provider.get();
                return new AppsFlyerAnalytics(application, "YOUR_DEV_KEY");
            case 21:
                Tracker tracker2 = (Tracker) provider.get();
                return new TrackerReporter(tracker2);
            case 22:
                Dependencies dependencies = (Dependencies) provider.get();
                // Cases 22 and 23 each read one member of a Dependencies value: the analytics
                // member, typed StatusApi, for 22, and the settings member, typed
                // ButtonModelMapper, for 23. The Dependencies value is first checked under the
                // name "api", and the member read from it must also be non-null, or get throws
                // NullPointerException.
                j_2.e(dependencies, ("api"));
                StatusApi api2 = dependencies.getAnalytics();
                Objects.requireNonNull(api2, "Cannot return null from a non-@Nullable @Provides method");
                return api2;
            case 23:
                Dependencies dependencies2 = (Dependencies) provider.get();
                j_2.e(dependencies2, ("api"));
                ButtonModelMapper buttonModelMapper = dependencies2.getSettings();
                Objects.requireNonNull(buttonModelMapper, "Cannot return null from a non-@Nullable @Provides method");
                return buttonModelMapper;
            case 24:
                SettingsStore routeRepository = (SettingsStore) provider.get();
                return new RiderChatMessageAction(routeRepository);
            case 25:
                // Ids 25 and 26 share the RideCache type, and ids 27 and 28 share the
                // MailsRepository type; each pair builds two different objects over the value its
                // provider returns.
                RideCache rideCache0 = (RideCache) provider.get();
                return new TotalUnreadCounterProvider(rideCache0);
            case 26:
                RideCache rideCache1 = (RideCache) provider.get();
                return new UnreadCounterAdapter(rideCache1);
            case 27:
                MailsRepository mailRepository0 = (MailsRepository) provider.get();
                return new NewMailsCounter(mailRepository0);
            case 28:
                MailsRepository mailRepository1 = (MailsRepository) provider.get();
                return new MailsReadMarker(mailRepository1);
            default:
                // Id 29 and any id outside 0 to 28 land here. A mistyped id therefore yields a
                // LastLocationSource, or a ClassCastException if its provider supplies another
                // type, rather than an error naming the id.
                SingleLocationProvider locationProvider = (SingleLocationProvider) provider.get();
                return new LastLocationSource(locationProvider);
        }
    }
}
