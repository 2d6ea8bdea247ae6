package app.action.delegate;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import javax.inject.Provider;

import account.AccountRepository;
import analytics4.Tracker;
import api.PhoneApi;
import app.network.api.RegistrationApi;
import app.actions.handler.ActionHandler;
import app.lifecycle2.BaseViewModel;
import app.mapcontrols.DeliveryDemandViewModel;
import app.mapping3.StoryTriggerHandler;
import app.order.changes2.OrderChangeInfoViewModel;
import app.orders2.ClientCameOutUseCase;
import app.registration.chat.ChatClearAction;
import app.registration.chat.ChatDistanceCalculator;
import app.registration.chat.ChatFileProvider;
import app.robot.AppWorkingModeProvider;
import app.router.FlowRouter;
import app.factory2.DriverSettings;
import app.factory2.GeneralSettings;
import app.settings.contract.SettingsStore;
import app.factory2.UrlSettings;
import app.settings4.SettingsViewModel2;
import app.settings7.NavigatorSoundSettingsViewModel;
import app.statusinfo2.StatusInfoViewModel;
import app.tariff2.TariffsViewModel;
import app.evlavo.ChangeTariffUseCase;
import app.evlavo.TariffList;
import app.ui.click.PrizeDetailsViewModel;
import app.ui3.ChatNotificationsViewModel;
import app.welrazo.OrderChangesHandler;
import banners.BannerRepository;
import blockinglabel.ObserveBlockingLabelUseCase;
import calls.CallManager;
import chat.ChatService;
import app.provider.DelegatingProviderContract;
import demand.DemandMapper;
import demand.DemandRepository;
import dialogs.DialogState;
import dialogs.DialogStore;
import dialogsrelay.DialogsRelayInteractor;
import driver.session.BannerHost;
import driver.session.ResponseHandler;
import driverstate.DriverStateProvider;
import driverstate.DriverStateRepository;
import app.analytics5.EventSink;
import app.events.DriverNotifier;
import app.features4.FeatureFlags;
import formatting.Formatter2;
import imageload.ImageLoader;
import mapper.RegistrationMessageMapper;
import map2.MapStateProvider;
import map2.ZoneStateProvider;
import app.messages.MessagesRepository;
import navigation.NavigationHost;
import navigation.NavigationStore;
import app.navigationdata.NavigationDataSource;
import orderchanges.OrderChangesMapper;
import orderflow.OrderFlowSource;
import orders.OrderStore;
import orderstatus.OrderStatusSender;
import permissions.PermissionGate;
import phone.PhoneHost;
import phone.PhoneRepository;
import app.settings.AppSettings;
import prizes.PrizeMapper;
import prizes.PrizeRepository;
import app.codeinput.ReferralCodeViewModel;
import registration.impl.AdditionalDataDownloader;
import registration.impl.AdditionalDataStorage;
import registration.impl.ChatUpdatesSource;
import routes.RouteRepository;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;
import schedulers.SchedulerProvider;
import app.setting.IntSetting;
import app.setting.ObjectSetting;
import statusinfo.StatusInfoRepository;
import app.stories.mapping.StoriesMapper;
import storage.PreferencesStorage;
import tariffs.analytics.TariffEventSplitter;
import app.ride.timer.TaskScheduler;
import trips.TripSource;
import activeorder.GetActiveOrderDataUseCase;
import activeorder.domain.NotifyOrderChangesUseCase;
import workingmode.WorkingModeMapper;

/**
 * One factory class serving twenty-four targets chosen by kind: 0 to 22 each have a case, and
 * everything else goes to default. The four provider fields are positional slots. Their names and
 * declared types line up with kind 0 only, and for every other kind they hold whatever the caller
 * passed in those positions. get() casts each slot to what the chosen constructor needs, so a
 * caller must supply providers in that constructor's argument order for the kind it picks.
 */
public final class ServiceFactory implements fj.d_2 {
    // Selects which class get() builds.
    public final int kind;
    public final Provider<FlowRouter> routerProvider;
    public final Provider<MessagesRepository> messagesRepositoryProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<ActionHandler> actionHandlerProvider;

    /**
     * The constructor takes raw Provider parameters, so any provider can be stored in any slot
     * regardless of the field's generic type.
     */
    public ServiceFactory(Provider routerProvider, Provider messagesRepositoryProvider, Provider schedulerProvider, Provider actionHandlerProvider, int kind) {
        this.kind = kind;
        // Every branch, default included, stores the same four providers unchanged, and kind 0
        // goes through default. kind affects only what get() builds. Because the fields are final,
        // each path must assign all four before returning; a branch that misses one will not
        // compile.
        switch (kind) {
            case 1:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 2:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 3:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 4:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 5:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 6:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 7:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 8:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 9:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 10:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 11:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 12:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 13:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 14:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 15:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 16:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 17:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 18:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 19:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 20:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 21:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 22:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            case 23:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
            default:
                this.routerProvider = routerProvider;
                this.messagesRepositoryProvider = messagesRepositoryProvider;
                this.schedulerProvider = schedulerProvider;
                this.actionHandlerProvider = actionHandlerProvider;
                return;
        }
    }

    @Override
    public Object get() {
        // Each call builds a new instance and calls get() on the providers it uses, so nothing is
        // shared between calls by this class.
        switch (this.kind) {
            case 0:
                return new ActionReferralCodeDelegate(this.routerProvider.get(), this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), this.actionHandlerProvider.get());
            case 1:
                // Kind 1 uses the same four types as kind 0 but shifted by one slot. The first
                // slot holds the ActionHandler and the last the SchedulerProvider, so providers
                // for this kind must be passed in that rotated order.
                return new MessageActionHandler((ActionHandler) this.routerProvider.get(), (FlowRouter) this.messagesRepositoryProvider.get(), (MessagesRepository) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 2:
                return new ReferralCodeViewModel((SchedulerProvider) this.routerProvider.get(), (DialogStore) this.messagesRepositoryProvider.get(), (DialogState) this.schedulerProvider.get(), (Tracker) this.actionHandlerProvider.get());
            case 3:
                return new AdditionalDataDownloader((RegistrationApi) this.routerProvider.get(), (RegistrationMessageMapper) this.messagesRepositoryProvider.get(), (AdditionalDataStorage) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 4:
                // Context arrives through a provider slot like any other dependency, so the caller
                // decides which Context this instance gets.
                return new ChatUpdatesSource((Gson) this.routerProvider.get(), (PreferencesStorage) this.messagesRepositoryProvider.get(), (Formatter2) this.schedulerProvider.get(), (Context) this.actionHandlerProvider.get());
            case 5:
                return new PermissionGate((ChatFileProvider) this.routerProvider.get(), (ChatDistanceCalculator) this.messagesRepositoryProvider.get(), (ChatClearAction) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 6:
                // The third slot is passed without a cast, so the constructor receives it with the
                // field's declared type. The same holds for the uncast third slot in kinds 10, 20
                // and 21.
                return new NavigationHost((NavigationDataSource) this.routerProvider.get(), (MapStateProvider) this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), (ZoneStateProvider) this.actionHandlerProvider.get());
            case 7:
                return new NavigationStore((MapStateProvider) this.routerProvider.get(), (SchedulerProvider) this.messagesRepositoryProvider.get(), (ZoneStateProvider) this.schedulerProvider.get(), (AccountRepository) this.actionHandlerProvider.get());
            case 8:
                return new SettingsViewModel2((FeatureFlags) this.routerProvider.get(), (SchedulerProvider) this.messagesRepositoryProvider.get(), (AppSettings) this.schedulerProvider.get(), (IntSetting) this.actionHandlerProvider.get());
            case 9:
                return new NavigatorSoundSettingsViewModel((SchedulerProvider) this.routerProvider.get(), (ObjectSetting) this.messagesRepositoryProvider.get(), (FeatureFlags) this.schedulerProvider.get(), (AppSettings) this.actionHandlerProvider.get());
            case 10:
                // The third slot is passed uncast here as well.
                return new PrizeDetailsViewModel((ChatService) this.routerProvider.get(), (PrizeRepository) this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), (PrizeMapper) this.actionHandlerProvider.get());
            case 11:
                return new PhoneHost((DelegatingProviderContract) this.routerProvider.get(), (ImageLoader) this.messagesRepositoryProvider.get(), (PhoneApi) this.schedulerProvider.get(), (CallManager) this.actionHandlerProvider.get());
            case 12:
                return new StoryTriggerHandler((PhoneRepository) this.routerProvider.get(), (StoriesMapper) this.messagesRepositoryProvider.get(), (TaskScheduler) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 13:
                return new TariffsViewModel((SchedulerProvider) this.routerProvider.get(), (ChangeTariffUseCase) this.messagesRepositoryProvider.get(), (TariffEventSplitter) this.schedulerProvider.get(), (TariffList) this.actionHandlerProvider.get());
            case 14:
                return new OrderChangesHandler((Gson) this.routerProvider.get(), (OrderChangesMapper) this.messagesRepositoryProvider.get(), (OrderStore) this.schedulerProvider.get(), (NotifyOrderChangesUseCase) this.actionHandlerProvider.get());
            case 15:
                return new BannerHost((Context) this.routerProvider.get(), (GeneralSettings) this.messagesRepositoryProvider.get(), (DriverNotifier) this.schedulerProvider.get(), (BannerRepository) this.actionHandlerProvider.get());
            case 16:
                return new DeliveryDemandViewModel((SchedulerProvider) this.routerProvider.get(), (DemandRepository) this.messagesRepositoryProvider.get(), (DemandMapper) this.schedulerProvider.get(), (BannerRepository) this.actionHandlerProvider.get());
            case 17:
                return new ClientCameOutUseCase((Context) this.routerProvider.get(), (OrderStore) this.messagesRepositoryProvider.get(), (OrderStatusSender) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 18:
                return new AppWorkingModeProvider((DriverStateRepository) this.routerProvider.get(), (TripSource) this.messagesRepositoryProvider.get(), (GetActiveOrderDataUseCase) this.schedulerProvider.get(), (WorkingModeMapper) this.actionHandlerProvider.get());
            case 19:
                return new ChatNotificationsViewModel((Resources) this.routerProvider.get(), (OrderStore) this.messagesRepositoryProvider.get(), (RouteRepository) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 20:
                // The third slot is uncast, and the fourth slot supplies the OrderStore.
                return new OrderChangeInfoViewModel((OrderFlowSource) this.routerProvider.get(), (ResponseHandler) this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), (OrderStore) this.actionHandlerProvider.get());
            case 21: {
                // Only three slots go to the constructor. The variable is typed as BaseViewModel,
                // so the assignment below writes the responseHandler field visible through that
                // type.
                BaseViewModel orderOfferViewModel = new OrderOfferViewModel((OrderStore) this.routerProvider.get(), (DriverStateProvider) this.messagesRepositoryProvider.get(), this.schedulerProvider.get());
                // The fourth slot is set by field assignment after construction. Code in the
                // constructor cannot see this handler; it is in place only once get() returns.
                orderOfferViewModel.responseHandler = (ResponseHandler) this.actionHandlerProvider.get();
                return orderOfferViewModel;
            }
            case 22:
                return new SettingsStore((GeneralSettings) this.routerProvider.get(), (DriverSettings) this.messagesRepositoryProvider.get(), (UrlSettings) this.schedulerProvider.get(), (EventSink) this.actionHandlerProvider.get());
            // Covers kind 23 and every other value not matched above. An out-of-range kind still
            // builds a StatusInfoViewModel instead of failing, and its casts then apply to
            // whatever sits in the slots.
            default:
                return new StatusInfoViewModel((DialogsRelayInteractor) this.routerProvider.get(), (SchedulerProvider) this.messagesRepositoryProvider.get(), (ObserveBlockingLabelUseCase) this.schedulerProvider.get(), (StatusInfoRepository) this.actionHandlerProvider.get());
        }
    }
}
