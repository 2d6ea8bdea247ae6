/*
 * Builds one of thirty dependency objects on demand from two injected providers, choosing which by
 * the kind fixed at construction. get() switches on kind, pulls values from first and then second,
 * casts them to what the chosen constructor needs and returns the result; any kind outside 0 to 28
 * falls to the default branch. The types the two providers must yield therefore depend on kind
 * alone, and a mismatch surfaces as a ClassCastException only when get() is called. get() keeps no
 * result, so each call resolves the providers again.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.account.AccountLocalStorageImpl;
import app.analytics4.AnalyticsTracker;
import analytics4.Tracker;
import app.analytics5.EventSink;
import app.api2.AppApi;
import app.api2.DiagnosticsApi;
import app.api2.NotificationCountersApi;
import app.auth2.AuthDataSource;
import app.background.DispatchCallable;
import app.chat.DispatcherChatRepository;
import app.chat.NotificationCountersSource;
import app.chat.RiderChatRepository;
import app.common.ValueSetter;
import app.config.source.ConfigDataSource;
import app.data.DriverSettings;
import app.devicestatus.NavigationAppSettings;
import app.devicestatus.VolumeChecker;
import app.di11.AnalyticsRouter;
import app.dispatch3.SharedSuggestPrefs;
import app.driver.gateway.ChatRepository;
import app.driver.gateway.OrderDependencies;
import app.driver.gateway.RemoteRepository;
import app.driver.gateway.TokenStatusRepository;
import app.factory2.GeneralSettings;
import app.factory5.OrdersRepository;
import app.inject2.ActionLogger;
import app.location.PermissionSource;
import app.network.api.DeliveryApi;
import app.network.errors.CarBlockingErrorParser;
import app.network.interceptors.LoggingInterceptor;
import app.network.interceptors.SessionHeadersInterceptor;
import app.network.interceptors.ThrottledErrorInterceptor;
import app.notify.UserPropertiesSenderImpl;
import app.request.OrderRepository;
import app.required.AppRequiredDataRepository;
import app.session.wiring.AnalyticsLoggerImpl;
import app.settings.AppSettings;
import app.settings5.ApplicationSettingsRepository;
import app.ui.ResourceProvider;
import app.userid.DriverUserIdProvider;
import api.response2.ApiResponseParser;
import data.delivery.DeliveryPolygonsRepository;
import diagnostics3.MobileDataEnabledLiveData;
import diagnostics3.MockLocationDetectedLiveData;
import diagnostics3.NetworkEnabledLiveData;
import issues.ServerIssuesRepositoryImpl;
import navigator.option.NavigatorOption;
import notify.core.worker.NotifyDispatcher;
import notify2.NotifySettings;
import device.DeviceInfo2;
import appinfo.AppInfo;
import fj.c_2;
import fj.d_2;
import api.logs.GpsPackApi;
import schedulers.SchedulerProvider;
import d4.BaseApiHolder;

import ru.zennomex.driver.data.diagnostics.livedatas.AirplaneModeEnabledLiveData;
import ru.zennomex.driver.data.diagnostics.livedatas.LocationServiceEnabledLiveData;
import ru.zennomex.driver.data.diagnostics.livedatas.WiFiEnabledLiveData;

import driver.session.ResponseHandler;
import driver.session.BannerHost;

public final class ProviderFactory2 implements d_2 {
    /**
     * First input for the selected kind; its expected type varies by case, for example a
     * NotifyDispatcher for kind 1 or an OrderRepository for kind 9.
     */
    public final Provider first;
    /**
     * Second input for the selected kind, such as a ResponseHandler for kinds 2 and 3 or a
     * SchedulerProvider for kinds 4, 13 and 24.
     */
    public final Provider second;
    /**
     * Chooses the branch in get(); it is final, so a given factory takes the same branch on every
     * call.
     */
    public final int kind;

    /**
     * Whatever the parameter names suggest, both providers are used generically: kind 1 expects a
     * NotifyDispatcher and then a Context, kind 22 a Gson and then an AppApi.
     */
    public ProviderFactory2(Provider appInfoProvider, Provider deviceInfoProvider, int kind) {
        this.kind = kind;
        this.first = appInfoProvider;
        this.second = deviceInfoProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                c_2.a(this.first);
                return new UserPropertiesSenderImpl(c_2.a(this.second));

            case 1:
                NotifyDispatcher notifyDispatcher = (NotifyDispatcher) this.first.get();
                Context context = (Context) this.second.get();
                return new NotifySettings(notifyDispatcher, context);

            case 2:
                // Kinds 2 and 3 build a BaseApiHolder subclass and only then set its
                // responseHandler from second, so that handler is not yet in place while the
                // constructor runs.
                BaseApiHolder repo = new TokenStatusRepository(c_2.a(this.first));
                repo.responseHandler = (ResponseHandler) this.second.get();
                return repo;

            case 3:
                BaseApiHolder repo2 = new RemoteRepository((GpsPackApi) this.first.get());
                repo2.responseHandler = (ResponseHandler) this.second.get();
                return repo2;

            case 4:
                // Arguments are evaluated left to right, so first goes through c_2.a before
                // second.get() is called.
                return new OrderDependencies(c_2.a(this.first), (SchedulerProvider) this.second.get());

            case 5:
                Context ctx = (Context) this.first.get();
                SchedulerProvider scheduler = (SchedulerProvider) this.second.get();
                // Only the Context and SchedulerProvider come from the providers; the
                // androidx.lifecycle.u_2 built with 1 is new on every call and
                // ActionLogger.INSTANCE is shared.
                return new ThrottledErrorInterceptor(ctx, scheduler, new androidx.lifecycle.u_2(1), ActionLogger.INSTANCE);

            case 6:
                DriverSettings settings = (DriverSettings) this.first.get();
                CarBlockingErrorParser parser = (CarBlockingErrorParser) this.second.get();
                // ActionLogger.INSTANCE is the same object kind 5 passes, so both interceptors
                // share one logger.
                return new LoggingInterceptor(settings, ActionLogger.INSTANCE, parser);

            case 7:
                NavigatorOption nav = (NavigatorOption) this.first.get();
                ConfigDataSource configDataSource = (ConfigDataSource) this.second.get();
                return new AppRequiredDataRepository(nav, configDataSource);

            case 8:
                // Kind 8 resolves only the session string now; second is handed over unresolved
                // through an unchecked raw cast, so any DeviceInfo2 lookup happens inside
                // SessionHeadersInterceptor, not here.
                String sessionId = (String) this.first.get();
                Provider<DeviceInfo2> provider = this.second;
                return new SessionHeadersInterceptor(sessionId, (Provider) provider);

            case 9:
                OrderRepository repository = (OrderRepository) this.first.get();
                Tracker tracker = (Tracker) this.second.get();
                return new OrdersRepository(repository, tracker);

            case 10:
                // Kind 10 is the mirror of kind 8: first stays an unresolved Provider of AppInfo,
                // while second is resolved immediately to an AuthDataSource.
                Provider<AppInfo> appProvider = this.first;
                AuthDataSource authSource = (AuthDataSource) this.second.get();
                return new DriverUserIdProvider((Provider) appProvider, authSource);

            case 11:
                SchedulerProvider sp = (SchedulerProvider) this.first.get();
                ChatRepository chatRepo = (ChatRepository) this.second.get();
                return new DispatcherChatRepository(sp, chatRepo);

            case 12:
                NotificationCountersApi notificationCountersApi = (NotificationCountersApi) this.first.get();
                ApiResponseParser apiResponseParser = (ApiResponseParser) this.second.get();
                return new NotificationCountersSource(notificationCountersApi, apiResponseParser);

            case 13:
                ChatRepository chatRepository = (ChatRepository) this.first.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.second.get();
                return new RiderChatRepository(chatRepository, schedulerProvider);

            case 14:
                Context volumeContext = (Context) this.first.get();
                AppSettings appSettings = (AppSettings) this.second.get();
                return new VolumeChecker(volumeContext, appSettings);

            case 15:
                AppSettings navSettings = (AppSettings) this.first.get();
                BannerHost bannerHost = (BannerHost) this.second.get();
                return new NavigationAppSettings(navSettings, bannerHost);

            case 16:
                Context airCtx = (Context) this.first.get();
                EventSink eventSink = (EventSink) this.second.get();
                // Kinds 16, 17 and 20 take the same Context plus EventSink pair; kind 18 takes a
                // PermissionSource in place of the Context.
                return new AirplaneModeEnabledLiveData(airCtx, eventSink);

            case 17:
                Context locCtx = (Context) this.first.get();
                EventSink locSink = (EventSink) this.second.get();
                return new LocationServiceEnabledLiveData(locCtx, locSink);

            case 18:
                PermissionSource permissionSource = (PermissionSource) this.first.get();
                EventSink mockSink = (EventSink) this.second.get();
                return new MockLocationDetectedLiveData(permissionSource, mockSink);

            case 19:
                // Kind 19 combines objects of types built elsewhere in this switch: first must
                // yield a WiFiEnabledLiveData, the type kind 20 builds, and second a
                // MobileDataEnabledLiveData.
                WiFiEnabledLiveData wifi = (WiFiEnabledLiveData) this.first.get();
                MobileDataEnabledLiveData mobileData = (MobileDataEnabledLiveData) this.second.get();
                return new NetworkEnabledLiveData(wifi, mobileData);

            case 20:
                Context wifiCtx = (Context) this.first.get();
                EventSink wifiSink = (EventSink) this.second.get();
                return new WiFiEnabledLiveData(wifiCtx, wifiSink);

            case 21:
                DiagnosticsApi diagnosticsApi = (DiagnosticsApi) this.first.get();
                ApiResponseParser diagnosticsParser = (ApiResponseParser) this.second.get();
                return new ServerIssuesRepositoryImpl(diagnosticsApi, diagnosticsParser);

            case 22:
                Gson gson = (Gson) this.first.get();
                AppApi appApi = (AppApi) this.second.get();
                return new ApplicationSettingsRepository(gson, appApi);

            case 23:
                Context sharedContext = (Context) this.first.get();
                Gson sharedGson = (Gson) this.second.get();
                return new SharedSuggestPrefs(sharedContext, sharedGson);

            case 24:
                DeliveryApi deliveryApi = (DeliveryApi) this.first.get();
                SchedulerProvider deliverySp = (SchedulerProvider) this.second.get();
                return new DeliveryPolygonsRepository(deliveryApi, deliverySp);

            case 25:
                lj.w_2 source = (lj.w_2) this.first.get();
                SchedulerProvider routerScheduler = (SchedulerProvider) this.second.get();
                return new AnalyticsRouter(source, routerScheduler);

            case 26:
                Tracker analyticsTracker = (Tracker) this.first.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.second.get();
                return new AnalyticsLoggerImpl(analyticsTracker, resourceProvider);

            case 27:
                Provider<AppInfo> statusProvider = this.first;
                SchedulerProvider statusSp = (SchedulerProvider) this.second.get();
                // Kind 27 passes first unresolved into DispatchCallable and resolves only the
                // SchedulerProvider; the result is what z returns for its ioScheduler() applied to
                // the yj.b_2 built with 0.
                DispatchCallable dispatchCallable = new DispatchCallable(statusProvider);
                return new yj.b_2<>(dispatchCallable, 0).z(statusSp.ioScheduler());

            case 28:
                Application application = (Application) this.first.get();
                ValueSetter valueSetter = (ValueSetter) this.second.get();
                // Only the Application and ValueSetter come from the providers; the ID string and
                // the false flag are constants.
                return new AnalyticsTracker(application, valueSetter, "YOUR_TRACKER_APP_ID", false);

            // Any kind not matched above, such as 29 or -1, lands here and builds
            // AccountLocalStorageImpl; the fully qualified app.factory2.DriverSettings keeps it
            // apart from the app.data.DriverSettings used by kind 6.
            default:
                app.factory2.DriverSettings accountSettings = (app.factory2.DriverSettings) this.first.get();
                GeneralSettings generalSettings = (GeneralSettings) this.second.get();
                return new AccountLocalStorageImpl(accountSettings, generalSettings);
        }
    }
}
