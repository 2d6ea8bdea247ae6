/*
 * Creates an object of one of twenty-four classes, chosen by kind, from the same four injected
 * providers. The constructor stores the providers the same way for every kind; only get()
 * branches. It calls some or all providers and passes their values, cast to the needed types, to
 * the chosen constructor. Field names and generic types fit only kind 0. For the other kinds the
 * four fields are positional slots and must be wired with providers of the types that kind's casts
 * expect. Each get() builds a new object, and none is cached.
 */
package app.action.delegate;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import javax.inject.Provider;

import account.AccountRepository;
import analytics4.Tracker;
import app.network.api.RegistrationApi;
import app.network.api.StoriesApi;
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
import app.tariff2.TariffsViewModel;
import app.evlavo.ChangeTariffUseCase;
import app.evlavo.TariffList;
import app.ui.click.PrizeDetailsViewModel;
import app.ui3.ChatNotificationsViewModel;
import app.welrazo.OrderChangesHandler;
import blockinglabel.ObserveBlockingLabelUseCase;
import driver.session.BannerHost;
import driver.session.ResponseHandler;
import app.analytics5.EventSink;
import app.events.DriverNotifier;
import app.features4.FeatureFlags;
import formatting.Formatter2;
import map2.MapStateProvider;
import map2.ZoneStateProvider;
import app.messages.MessagesRepository;
import navigation.NavigationHost;
import navigation.NavigationStore;
import repository.PhoneHost;
import app.codeinput.ReferralCodeViewModel;
import delegation.DelegatingProviderContract;
import imageload.ImageLoader;
import registration.impl.AdditionalDataDownloader;
import registration.impl.ChatUpdatesSource;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;
import schedulers.SchedulerProvider;
import app.setting.IntSetting;
import app.setting.ObjectSetting;
import tariffs.analytics.TariffEventSplitter;
import app.ride.timer.TaskScheduler;
import workingmode.TripSource;
import activeorder.GetActiveOrderDataUseCase;

import app.actions3.CompletableAction;
import dialogs.DialogsRelayInteractor;
import app.clipboard.CopyToClipboardUseCase;
import app.inject.ChatMapper;
import app.inject.ChatSource;
import app.messaging.ItemSender;
import app.navigationdata.NavigationDataSource;
import app.order.flow.RouteSource;
import app.registration.mapper.RegistrationMessageMapper;
import app.request.OrderRepository;
import app.statusinfo2.StatusInfoViewModel;
import app.store.ListStore;
import app.stories.StoriesRepository;
import app.stories.mapping.StoriesMapper;
import app.pipeline2.Converter;
import navigation.contracts.ItemsSource;
import activeorder.domain.NotifyOrderChangesUseCase;
import permissions.PermissionGate;
import actions.ActionDispatcher;
import referraldomain.DialogStore;
import requisites.RequisitesFlow;
import requisites.RequisitesStorage;
/**
 * get() is declared to return Object, so which class comes back follows only from kind.
 */
public final class ServiceFactory implements fj.d_2 {
    // Selects which class get() builds.
    public final int kind;
    /**
     * These generic types match kind 0's arguments. The constructor takes raw Providers, so a
     * provider of the wrong type is not caught when the factory is built and surfaces only when
     * get() casts its value.
     */
    public final Provider<FlowRouter> routerProvider;
    public final Provider<MessagesRepository> messagesRepositoryProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<ActionHandler> actionHandlerProvider;

    /**
     * Raw Provider parameters skip any generic check at this call; kind is the last argument.
     */
    public ServiceFactory(Provider routerProvider, Provider messagesRepositoryProvider, Provider schedulerProvider, Provider actionHandlerProvider, int kind) {
        this.kind = kind;
        // Every case, including default, assigns the same four fields the same way, so kind
        // changes nothing here. Kind 0 and any value without a case reach default. Adding a kind
        // only needs a new branch in get().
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
        // Each branch reads providers left to right in its own argument list, so the order
        // providers are called in differs between kinds, as in kinds 7 and 13. Kind 23 has no case
        // here and falls to default with every other unlisted value.
        switch (this.kind) {
            case 0:
                // Only this kind's arguments match the field names and generic types one to one,
                // so no casts are needed.
                return new ActionReferralCodeDelegate(this.routerProvider.get(), this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), this.actionHandlerProvider.get());
            case 1:
                // From kind 1 on, the slots shift. Here routerProvider supplies the ActionHandler,
                // messagesRepositoryProvider the FlowRouter, schedulerProvider the
                // MessagesRepository and actionHandlerProvider the SchedulerProvider.
                return new MessageActionHandler((ActionHandler) this.routerProvider.get(), (FlowRouter) this.messagesRepositoryProvider.get(), (MessagesRepository) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 2:
                // Casting to Object first lets the cast to the target type compile whatever the
                // field's generic type is; the check happens only at run time.
                return new ReferralCodeViewModel((SchedulerProvider) (Object) this.routerProvider.get(), (ActionDispatcher) (Object) this.messagesRepositoryProvider.get(), (DialogStore) (Object) this.schedulerProvider.get(), (Tracker) (Object) this.actionHandlerProvider.get());
            case 3:
                // Builds registration.impl.MessagesRepository, a different class from the
                // app.messages.MessagesRepository in the field type.
                return new registration.impl.MessagesRepository((RegistrationApi) (Object) this.routerProvider.get(), (RegistrationMessageMapper) (Object) this.messagesRepositoryProvider.get(), (AdditionalDataDownloader) (Object) this.schedulerProvider.get(), (SchedulerProvider) (Object) this.actionHandlerProvider.get());
            case 4:
                // Here the fourth slot, actionHandlerProvider, must supply an Android Context.
                return new ChatUpdatesSource((Gson) (Object) this.routerProvider.get(), (ItemSender) (Object) this.messagesRepositoryProvider.get(), (Formatter2) (Object) this.schedulerProvider.get(), (Context) (Object) this.actionHandlerProvider.get());
            case 5:
                return new PermissionGate((ChatFileProvider) this.routerProvider.get(), (ChatDistanceCalculator) this.messagesRepositoryProvider.get(), (ChatClearAction) this.schedulerProvider.get(), (SchedulerProvider) this.actionHandlerProvider.get());
            case 6:
                // Only the first two providers are read, as in kind 15. For example, new
                // ServiceFactory(a, b, c, d, 6).get() returns a NavigationHost built from a.get()
                // and b.get(); c and d are never asked.
                return new NavigationHost((RequisitesFlow) (Object) this.routerProvider.get(), (SchedulerProvider) (Object) this.messagesRepositoryProvider.get());
            case 7:
                // Slots are used out of order. The storage comes from schedulerProvider, the
                // account repository from actionHandlerProvider and the scheduler from
                // messagesRepositoryProvider. Providers are therefore called router, scheduler,
                // action handler, then messages.
                return new NavigationStore((RequisitesFlow) (Object) this.routerProvider.get(), (RequisitesStorage) (Object) this.schedulerProvider.get(), (AccountRepository) (Object) this.actionHandlerProvider.get(), (SchedulerProvider) (Object) this.messagesRepositoryProvider.get());
            case 8:
                return new SettingsViewModel2((EventSink) (Object) this.routerProvider.get(), (SchedulerProvider) (Object) this.messagesRepositoryProvider.get(), (CompletableAction) (Object) this.schedulerProvider.get(), (IntSetting) (Object) this.actionHandlerProvider.get());
            case 9:
                // The scheduler comes from the first slot here but from the second in kind 8,
                // though both kinds also take an EventSink and a CompletableAction.
                return new NavigatorSoundSettingsViewModel((SchedulerProvider) (Object) this.routerProvider.get(), (ObjectSetting) (Object) this.messagesRepositoryProvider.get(), (EventSink) (Object) this.schedulerProvider.get(), (CompletableAction) (Object) this.actionHandlerProvider.get());
            case 10:
                // The third slot is passed without a cast, so the constructor receives it with the
                // field's declared type. The same holds for the uncast third slot in kinds 20 and 21.
                return new PrizeDetailsViewModel((CopyToClipboardUseCase) (Object) this.routerProvider.get(), (ChatMapper) (Object) this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), (ChatSource) (Object) this.actionHandlerProvider.get());
            case 11:
                // As in kinds 1 and 5, these casts skip the Object step. They compile only where
                // field type and target type can be related, and are still checked at run time.
                return new PhoneHost((DelegatingProviderContract) this.routerProvider.get(), (ImageLoader) this.messagesRepositoryProvider.get(), (StoriesApi) this.schedulerProvider.get(), (StoriesMapper) this.actionHandlerProvider.get());
            case 12:
                return new StoryTriggerHandler((StoriesRepository) (Object) this.routerProvider.get(), (SettingsStore) (Object) this.messagesRepositoryProvider.get(), (TaskScheduler) (Object) this.schedulerProvider.get(), (SchedulerProvider) (Object) this.actionHandlerProvider.get());
            case 13:
                // Providers are called router, action handler, scheduler, then messages. The
                // tariff list comes from the fourth slot and the change-tariff use case from the
                // second.
                return new TariffsViewModel((SchedulerProvider) (Object) this.routerProvider.get(), (TariffList) (Object) this.actionHandlerProvider.get(), (TariffEventSplitter) (Object) this.schedulerProvider.get(), (ChangeTariffUseCase) (Object) this.messagesRepositoryProvider.get());
            case 14:
                return new OrderChangesHandler((Gson) (Object) this.routerProvider.get(), (NavigationDataSource) (Object) this.messagesRepositoryProvider.get(), (DriverNotifier) (Object) this.schedulerProvider.get(), (NotifyOrderChangesUseCase) (Object) this.actionHandlerProvider.get());
            case 15:
                return new BannerHost((Context) (Object) this.routerProvider.get(), (GeneralSettings) (Object) this.messagesRepositoryProvider.get());
            case 16:
                return new DeliveryDemandViewModel((SchedulerProvider) (Object) this.routerProvider.get(), (ZoneStateProvider) (Object) this.messagesRepositoryProvider.get(), (MapStateProvider) (Object) this.schedulerProvider.get(), (FeatureFlags) (Object) this.actionHandlerProvider.get());
            case 17:
                // The Context comes from the first slot here, but from the fourth in kind 4.
                return new ClientCameOutUseCase((Context) (Object) this.routerProvider.get(), (DriverNotifier) (Object) this.messagesRepositoryProvider.get(), (ListStore) (Object) this.schedulerProvider.get(), (SchedulerProvider) (Object) this.actionHandlerProvider.get());
            case 18:
                // The first cast names app.pipeline2.ItemsSource, not the
                // navigation.contracts.ItemsSource imported and used by default.
                return new AppWorkingModeProvider((app.pipeline2.ItemsSource) (Object) this.routerProvider.get(), (TripSource) (Object) this.messagesRepositoryProvider.get(), (GetActiveOrderDataUseCase) (Object) this.schedulerProvider.get(), (RouteSource) (Object) this.actionHandlerProvider.get());
            case 19:
                // ridedata.SettingsStore differs from the imported SettingsStore cast to in kind
                // 12, and from the app.factory2.SettingsStore built in kind 22.
                return new ChatNotificationsViewModel((Resources) (Object) this.routerProvider.get(), (DriverNotifier) (Object) this.messagesRepositoryProvider.get(), (ridedata.SettingsStore) (Object) this.schedulerProvider.get(), (SchedulerProvider) (Object) this.actionHandlerProvider.get());
            case 20:
                return new OrderChangeInfoViewModel((OrderRepository) (Object) this.routerProvider.get(), (ResponseHandler) (Object) this.messagesRepositoryProvider.get(), this.schedulerProvider.get(), (DriverNotifier) (Object) this.actionHandlerProvider.get());
            case 21: {
                // Only three providers go to the constructor. The ResponseHandler is set on
                // responseManager afterwards, so that field is still unset while the
                // OrderOfferViewModel constructor runs. It is reached through the BaseViewModel
                // type of the variable.
                BaseViewModel orderOfferViewModel = new OrderOfferViewModel((DriverNotifier) (Object) this.routerProvider.get(), (Converter) (Object) this.messagesRepositoryProvider.get(), this.schedulerProvider.get());
                // If actionHandlerProvider throws here, the view model just built is dropped and
                // get() returns nothing.
                orderOfferViewModel.responseManager = (ResponseHandler) this.actionHandlerProvider.get();
                return orderOfferViewModel;
            }
            case 22:
                return new app.factory2.SettingsStore((GeneralSettings) (Object) this.routerProvider.get(), (DriverSettings) (Object) this.messagesRepositoryProvider.get(), (UrlSettings) (Object) this.schedulerProvider.get(), (EventSink) (Object) this.actionHandlerProvider.get());
            default:
                // Reached for kind 23 and any unlisted kind, negatives included. A wrong kind
                // builds a StatusInfoViewModel if the providers fit these casts, and otherwise
                // fails with a ClassCastException.
                return new StatusInfoViewModel((DialogsRelayInteractor) (Object) this.routerProvider.get(), (SchedulerProvider) (Object) this.messagesRepositoryProvider.get(), (ObserveBlockingLabelUseCase) (Object) this.schedulerProvider.get(), (ItemsSource) (Object) this.actionHandlerProvider.get());
        }
    }
}
