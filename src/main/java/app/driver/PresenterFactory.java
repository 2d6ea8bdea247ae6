/*
 * Injection factory that builds a new WsMessageRouter on each get call. It holds thirty-two
 * providers: thirty-one are resolved and passed straight to the router's constructor. The last
 * one, responseManagerProvider, is resolved afterwards and assigned to the router's
 * responseManager field. No provider is asked for anything until get runs.
 */
package app.driver;

import javax.inject.Provider;

import tracking.SetClientTrackingMessageUseCase;

import driver.session.ResponseHandler;

import app.lifecycle2.BasePresenter;

import ru.zennomex.driver.api.data.wsapp.car.reclassification.DriverCarReclassificationActionHandler;
import ru.zennomex.driver.api.data.wsapp.dorrator.DorraTorActionHandler;
import ru.zennomex.driver.api.data.wsapp.photocheck.PhotoCheckHandler;
import ru.zennomex.driver.api.data.wsapp.preorderstart.DriverPreOrderStartActionHandler;
import ru.zennomex.driver.api.data.wsapp.push.PushNotificationActionHandler;

import app.welrazo.BalanceChangedHandler;
import app.welrazo.DriverActionHandler;
import app.welrazo.BelriNexHandler;
import app.welrazo.WsActionHandler;
import suggest2.SuggestAction;
import suggest2.SuggestEvent;
import robot.mode.RobotModeListener;
import ride.listener.OrderEventListener;
import ride.listener.OrderMessageListener;
import ride.listener.OrderStatusListener;
import orderoffer.CancelOrderOfferMessageHandler;
import orderoffer.OrderOfferMessageHandler;
import app.settings.contract.SettingsPresenterContract;
import app.settings.contract.SettingsRouter;
import driver.logging.EventLoggerApi;
import infomessage.InfoMessageActionHandler;
import selfemployed.BlockingSelfEmployedWsActionHandler;
import feature.api.FeatureAction;
import offers2.OffersSource;
import api.contract.TokenApi;
import app.offers.feed.OfferAcceptor;
import schedulers.SchedulerProvider;
import app.messaging.ItemSender;
import app.features4.FeatureFlags;
import app.availability.Availability;

public final class PresenterFactory implements fj.d_2 {

    /**
     * Field names do not follow the types they provide, so match providers by type parameter. For
     * example, robotProvider supplies CancelOrderOfferMessageHandler, orderRepositoryProvider a
     * SchedulerProvider, and driverProvider a SettingsPresenterContract.
     */
    public final Provider<CancelOrderOfferMessageHandler> robotProvider;
    public final Provider<SchedulerProvider> orderRepositoryProvider;
    public final Provider<SettingsPresenterContract> driverProvider;
    public final Provider<FeatureAction> profileProvider;
    public final Provider<FeatureFlags> connectionProvider;
    public final Provider<DriverPreOrderStartActionHandler> preOrderStartHandlerProvider;
    public final Provider<OrderOfferMessageHandler> robotStateProvider;
    public final Provider<TokenApi> paymentProvider;
    /**
     * trackingInteractorProvider supplies the BelriNexHandler and interactorProvider the
     * BalanceChangedHandler; these two are the first two router arguments in get.
     */
    public final Provider<BelriNexHandler> trackingInteractorProvider;
    public final Provider<BalanceChangedHandler> interactorProvider;
    public final Provider<PushNotificationActionHandler> pushHandlerProvider;
    public final Provider<WsActionHandler> orderInteractorProvider;
    public final Provider<DriverActionHandler> orderStatusProvider;
    public final Provider<InfoMessageActionHandler> balanceProvider;
    public final Provider<BlockingSelfEmployedWsActionHandler> chatProvider;
    /**
     * regionProvider supplies the SetClientTrackingMessageUseCase, statusProvider the
     * Availability, and shiftProvider the OffersSource.
     */
    public final Provider<SetClientTrackingMessageUseCase> regionProvider;
    public final Provider<Availability> statusProvider;
    public final Provider<RobotModeListener> routeProvider;
    public final Provider<OfferAcceptor> notificationProvider;
    public final Provider<OrderMessageListener> addressHistoryProvider;
    public final Provider<ItemSender> settingsProvider;
    public final Provider<SettingsRouter> driverStatusProvider;
    public final Provider<OrderStatusListener> addressProvider;
    public final Provider<EventLoggerApi> dispatchProvider;
    public final Provider<OffersSource> shiftProvider;
    public final Provider<OrderEventListener> geoProvider;
    public final Provider<PhotoCheckHandler> photoCheckProvider;
    public final Provider<DriverCarReclassificationActionHandler> reclassificationHandlerProvider;
    public final Provider<SuggestAction> carStatusProvider;
    public final Provider<SuggestEvent> carProvider;
    public final Provider<DorraTorActionHandler> dorraTorHandlerProvider;
    /**
     * The one provider not passed to the router's constructor; get assigns its value to the built
     * router afterwards.
     */
    public final Provider<ResponseHandler> responseManagerProvider;

    /**
     * Parameters follow the argument order used in get, with responseManagerProvider added last.
     * The field declarations above use a different order.
     */
    public PresenterFactory(
            Provider<BalanceChangedHandler> interactorProvider,
            Provider<BelriNexHandler> trackingInteractorProvider,
            Provider<DriverCarReclassificationActionHandler> reclassificationHandlerProvider,
            Provider<DriverPreOrderStartActionHandler> preOrderStartHandlerProvider,
            Provider<PushNotificationActionHandler> pushHandlerProvider,
            Provider<WsActionHandler> orderInteractorProvider,
            Provider<SuggestAction> carStatusProvider,
            Provider<RobotModeListener> routeProvider,
            Provider<OrderEventListener> geoProvider,
            Provider<OrderStatusListener> addressProvider,
            Provider<CancelOrderOfferMessageHandler> robotProvider,
            Provider<OrderOfferMessageHandler> robotStateProvider,
            Provider<SettingsPresenterContract> driverProvider,
            Provider<EventLoggerApi> dispatchProvider,
            Provider<SettingsRouter> driverStatusProvider,
            Provider<InfoMessageActionHandler> balanceProvider,
            Provider<SuggestEvent> carProvider,
            Provider<PhotoCheckHandler> photoCheckProvider,
            Provider<FeatureAction> profileProvider,
            Provider<DriverActionHandler> orderStatusProvider,
            Provider<BlockingSelfEmployedWsActionHandler> chatProvider,
            Provider<OffersSource> shiftProvider,
            Provider<DorraTorActionHandler> dorraTorHandlerProvider,
            Provider<TokenApi> paymentProvider,
            Provider<OfferAcceptor> notificationProvider,
            Provider<SetClientTrackingMessageUseCase> regionProvider,
            Provider<SchedulerProvider> orderRepositoryProvider,
            Provider<OrderMessageListener> addressHistoryProvider,
            Provider<ItemSender> settingsProvider,
            Provider<FeatureFlags> connectionProvider,
            Provider<Availability> statusProvider,
            Provider<ResponseHandler> responseManagerProvider
    ) {
        // Only stores the providers; none of them is called here.
        this.interactorProvider = interactorProvider;
        this.trackingInteractorProvider = trackingInteractorProvider;
        this.reclassificationHandlerProvider = reclassificationHandlerProvider;
        this.preOrderStartHandlerProvider = preOrderStartHandlerProvider;
        this.pushHandlerProvider = pushHandlerProvider;
        this.orderInteractorProvider = orderInteractorProvider;
        this.carStatusProvider = carStatusProvider;
        this.routeProvider = routeProvider;
        this.geoProvider = geoProvider;
        this.addressProvider = addressProvider;
        this.robotProvider = robotProvider;
        this.robotStateProvider = robotStateProvider;
        this.driverProvider = driverProvider;
        this.dispatchProvider = dispatchProvider;
        this.driverStatusProvider = driverStatusProvider;
        this.balanceProvider = balanceProvider;
        this.carProvider = carProvider;
        this.photoCheckProvider = photoCheckProvider;
        this.profileProvider = profileProvider;
        this.orderStatusProvider = orderStatusProvider;
        this.chatProvider = chatProvider;
        this.shiftProvider = shiftProvider;
        this.dorraTorHandlerProvider = dorraTorHandlerProvider;
        this.paymentProvider = paymentProvider;
        this.notificationProvider = notificationProvider;
        this.regionProvider = regionProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.addressHistoryProvider = addressHistoryProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.statusProvider = statusProvider;
        this.responseManagerProvider = responseManagerProvider;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are queried in this order.
        // Each argument's position must match the corresponding WsMessageRouter constructor
        // parameter.
        BasePresenter result = new WsMessageRouter(
                interactorProvider.get(),
                trackingInteractorProvider.get(),
                reclassificationHandlerProvider.get(),
                preOrderStartHandlerProvider.get(),
                pushHandlerProvider.get(),
                orderInteractorProvider.get(),
                carStatusProvider.get(),
                routeProvider.get(),
                geoProvider.get(),
                addressProvider.get(),
                robotProvider.get(),
                robotStateProvider.get(),
                driverProvider.get(),
                dispatchProvider.get(),
                driverStatusProvider.get(),
                balanceProvider.get(),
                carProvider.get(),
                photoCheckProvider.get(),
                profileProvider.get(),
                orderStatusProvider.get(),
                chatProvider.get(),
                shiftProvider.get(),
                dorraTorHandlerProvider.get(),
                paymentProvider.get(),
                notificationProvider.get(),
                regionProvider.get(),
                orderRepositoryProvider.get(),
                addressHistoryProvider.get(),
                settingsProvider.get(),
                connectionProvider.get(),
                statusProvider.get()
        );
        // Assigned after the constructor returns, so code running inside the WsMessageRouter
        // constructor cannot yet see this value. The field is reached through result's
        // BasePresenter type.
        result.responseManager = responseManagerProvider.get();
        // Returned as Object, as the factory's get signature requires.
        return result;
    }

}
