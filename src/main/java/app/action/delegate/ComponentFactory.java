package app.action.delegate;

import javax.inject.Provider;

import app.registration.chat.ChatAddressSender;
import app.registration.chat.ChatMessageSender;
import repositories.ActionHandler;
import repositories.AddStubMessagesUseCase;
import repositories.AuthRepository;
import repositories.BalanceRepository;
import repositories.BindActionHandlerContract;
import repositories.CacheRepository;
import repositories.ChatRepository;
import repositories.CityRepository;
import repositories.DocumentRepository;
import repositories.DriverRepository;
import repositories.LocationRepository;
import repositories.MapRepository;
import repositories.NotificationRepository;
import repositories.OpenCameraHandler;
import repositories.OrderRepository;
import repositories.PaymentRepository;
import repositories.PricingRepository;
import repositories.ReportRepository;
import repositories.SessionRepository;
import repositories.SettingsRepository;

/**
 * Builds an ActionDelegateDispatcher from twenty-two providers. Nothing is cached here, so every
 * get() produces a new dispatcher, and each of its dependencies is requested again from its
 * provider.
 */
public final class ComponentFactory implements fj.d_2 {
    public final Provider<AddStubMessagesUseCase> addStubMessagesUseCaseProvider;
    public final Provider<AuthRepository> authDataSourceProvider;
    public final Provider<BalanceRepository> balanceDataSourceProvider;
    public final Provider<BindActionHandlerContract> bindActionHandlerContractProvider;
    public final Provider<CacheRepository> cacheDataSourceProvider;
    public final Provider<ChatMessageSender> chatMessageSenderProvider;
    public final Provider<ChatRepository> chatRepositoryProvider;
    public final Provider<CityRepository> cityDataSourceProvider;
    public final Provider<DocumentRepository> documentDataSourceProvider;
    public final Provider<DriverRepository> driverDataSourceProvider;
    public final Provider<LocationRepository> locationDataSourceProvider;
    public final Provider<MapRepository> mapDataSourceProvider;
    public final Provider<NotificationRepository> notificationDataSourceProvider;
    public final Provider<OpenCameraHandler> offerDataSourceProvider;
    public final Provider<OrderRepository> orderDataSourceProvider;
    public final Provider<ActionHandler> orderRepositoryProvider;
    public final Provider<PaymentRepository> paymentDataSourceProvider;
    public final Provider<PricingRepository> pricingDataSourceProvider;
    public final Provider<ReportRepository> reportDataSourceProvider;
    public final Provider<ChatAddressSender> sessionManagerProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<SessionRepository> tariffDataSourceProvider;

    /**
     * Only stores the providers; no get() is called here. A dependency that cannot be resolved yet
     * does not fail at construction, only on the first get(). Some field names differ from the
     * types they hold: offerDataSourceProvider supplies an OpenCameraHandler,
     * orderRepositoryProvider an ActionHandler, sessionManagerProvider a ChatAddressSender and
     * tariffDataSourceProvider a SessionRepository. When wiring, go by the generic types.
     */
    public ComponentFactory(Provider<CityRepository> cityDataSourceProvider, Provider<AuthRepository> authDataSourceProvider, Provider<DriverRepository> driverDataSourceProvider, Provider<OrderRepository> orderDataSourceProvider, Provider<LocationRepository> locationDataSourceProvider, Provider<OpenCameraHandler> offerDataSourceProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<BalanceRepository> balanceDataSourceProvider, Provider<ChatMessageSender> chatMessageSenderProvider, Provider<ChatAddressSender> sessionManagerProvider, Provider<NotificationRepository> notificationDataSourceProvider, Provider<SessionRepository> tariffDataSourceProvider, Provider<DocumentRepository> documentDataSourceProvider, Provider<AddStubMessagesUseCase> addStubMessagesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<MapRepository> mapDataSourceProvider, Provider<ActionHandler> orderRepositoryProvider, Provider<ReportRepository> reportDataSourceProvider, Provider<PricingRepository> pricingDataSourceProvider, Provider<CacheRepository> cacheDataSourceProvider, Provider<PaymentRepository> paymentDataSourceProvider, Provider<BindActionHandlerContract> bindActionHandlerContractProvider) {
        this.cityDataSourceProvider = cityDataSourceProvider;
        this.authDataSourceProvider = authDataSourceProvider;
        this.driverDataSourceProvider = driverDataSourceProvider;
        this.orderDataSourceProvider = orderDataSourceProvider;
        this.locationDataSourceProvider = locationDataSourceProvider;
        this.offerDataSourceProvider = offerDataSourceProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.balanceDataSourceProvider = balanceDataSourceProvider;
        this.chatMessageSenderProvider = chatMessageSenderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.notificationDataSourceProvider = notificationDataSourceProvider;
        this.tariffDataSourceProvider = tariffDataSourceProvider;
        this.documentDataSourceProvider = documentDataSourceProvider;
        this.addStubMessagesUseCaseProvider = addStubMessagesUseCaseProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.mapDataSourceProvider = mapDataSourceProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.reportDataSourceProvider = reportDataSourceProvider;
        this.pricingDataSourceProvider = pricingDataSourceProvider;
        this.cacheDataSourceProvider = cacheDataSourceProvider;
        this.paymentDataSourceProvider = paymentDataSourceProvider;
        this.bindActionHandlerContractProvider = bindActionHandlerContractProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the dispatcher's constructor parameter order, not the field
        // declaration order. Java evaluates them left to right, so the providers are resolved
        // exactly in this sequence on every call. Any side effect of resolving one dependency
        // happens before the next is requested.
        return new ActionDelegateDispatcher(this.cityDataSourceProvider.get(), this.authDataSourceProvider.get(), this.driverDataSourceProvider.get(), this.orderDataSourceProvider.get(), this.locationDataSourceProvider.get(), this.offerDataSourceProvider.get(), this.chatRepositoryProvider.get(), this.balanceDataSourceProvider.get(), this.chatMessageSenderProvider.get(), this.sessionManagerProvider.get(), this.notificationDataSourceProvider.get(), this.tariffDataSourceProvider.get(), this.documentDataSourceProvider.get(), this.addStubMessagesUseCaseProvider.get(), this.settingsRepositoryProvider.get(), this.mapDataSourceProvider.get(), this.orderRepositoryProvider.get(), this.reportDataSourceProvider.get(), this.pricingDataSourceProvider.get(), this.cacheDataSourceProvider.get(), this.paymentDataSourceProvider.get(), this.bindActionHandlerContractProvider.get());
    }
}
