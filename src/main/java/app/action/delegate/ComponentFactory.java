/*
 * Builds ActionDelegateDispatcher instances from twenty-two injected providers. The constructor
 * only keeps the providers in public final fields. get() asks each provider for a value, left to
 * right in the constructor's parameter order, and passes the results by position to a new
 * dispatcher. Every get() call creates a new dispatcher and calls every provider again. Nothing is
 * cached here, so whether two dispatchers share a dependency depends only on what each provider
 * returns.
 */
package app.action.delegate;

import javax.inject.Provider;

import app.registration.chat.ChatAddressSender;
import app.registration.chat.ChatMessageSender;
import app.action.contract.ActionRequisitesContract;
import actions.AddStubMessagesUseCase;
import app.action.contract.ActionCarTypeContract;
import contracts.BalanceRepository;
import actions.BindActionHandlerContract;
import contracts.CacheRepository;
import app.action.contract.ActionCompleteRegistrationContract;
import app.action.contract.ActionCityContract;
import app.action.contract.ActionChooseCountryContract;
import app.action.contract.ActionConfirmDocumentsContract;
import app.action.contract.ActionLogOutContract;
import contracts.MapRepository;
import app.action.contract.ActionPartnerContract;
import actions.OpenCameraHandler;
import app.action.contract.ActionRecognitionContract;
import app.action.contract.ActionRegistrationAddressContract;
import app.action.contract.ActionOfferGoTaxAppContract;
import app.action.contract.ActionChooseSelfEmployedModeContract;
import contracts.SessionRepository;
import app.action.contract.ActionReferralCodeContract;

/**
 * get() is declared to return Object, so the dispatcher type is not visible to callers of get() at
 * compile time.
 */
public final class ComponentFactory implements fj.d_2 {
    /**
     * Fields are declared in alphabetical order of name. That differs from both the constructor
     * parameter order and the dispatcher argument order, so when adding a dependency, follow the
     * constructor parameter list, not this list.
     */
    public final Provider<AddStubMessagesUseCase> addStubMessagesUseCaseProvider;
    /**
     * Supplies an ActionCarTypeContract. Likewise chatRepositoryProvider,
     * documentDataSourceProvider, driverDataSourceProvider, locationDataSourceProvider and
     * orderDataSourceProvider each supply the Action contract in their generic type, not what
     * their names suggest.
     */
    public final Provider<ActionCarTypeContract> authDataSourceProvider;
    public final Provider<BalanceRepository> balanceDataSourceProvider;
    public final Provider<BindActionHandlerContract> bindActionHandlerContractProvider;
    public final Provider<CacheRepository> cacheDataSourceProvider;
    public final Provider<ChatMessageSender> chatMessageSenderProvider;
    public final Provider<ActionCompleteRegistrationContract> chatRepositoryProvider;
    public final Provider<ActionCityContract> cityDataSourceProvider;
    public final Provider<ActionChooseCountryContract> documentDataSourceProvider;
    public final Provider<ActionConfirmDocumentsContract> driverDataSourceProvider;
    public final Provider<ActionLogOutContract> locationDataSourceProvider;
    public final Provider<MapRepository> mapDataSourceProvider;
    /**
     * Supplies an ActionPartnerContract. paymentDataSourceProvider, pricingDataSourceProvider,
     * reportDataSourceProvider and settingsRepositoryProvider also hold Action contracts, as their
     * generic types show.
     */
    public final Provider<ActionPartnerContract> notificationDataSourceProvider;
    public final Provider<OpenCameraHandler> offerDataSourceProvider;
    public final Provider<ActionRecognitionContract> orderDataSourceProvider;
    public final Provider<ActionRequisitesContract> orderRepositoryProvider;
    public final Provider<ActionRegistrationAddressContract> paymentDataSourceProvider;
    public final Provider<ActionOfferGoTaxAppContract> pricingDataSourceProvider;
    public final Provider<ActionChooseSelfEmployedModeContract> reportDataSourceProvider;
    public final Provider<ChatAddressSender> sessionManagerProvider;
    public final Provider<ActionReferralCodeContract> settingsRepositoryProvider;
    /**
     * Its SessionRepository is the twelfth dispatcher argument, between
     * notificationDataSourceProvider and documentDataSourceProvider.
     */
    public final Provider<SessionRepository> tariffDataSourceProvider;

    /**
     * Only stores the providers; no get() is called here. A dependency that cannot be resolved yet
     * does not fail at construction, only on the first get(). Some field names differ from the
     * types they hold: offerDataSourceProvider supplies an OpenCameraHandler,
     * orderRepositoryProvider an ActionRequisitesContract, sessionManagerProvider a ChatAddressSender and
     * tariffDataSourceProvider a SessionRepository. When wiring, go by the generic types.
     */
    public ComponentFactory(Provider<ActionCityContract> cityDataSourceProvider, Provider<ActionCarTypeContract> authDataSourceProvider, Provider<ActionConfirmDocumentsContract> driverDataSourceProvider, Provider<ActionRecognitionContract> orderDataSourceProvider, Provider<ActionLogOutContract> locationDataSourceProvider, Provider<OpenCameraHandler> offerDataSourceProvider, Provider<ActionCompleteRegistrationContract> chatRepositoryProvider, Provider<BalanceRepository> balanceDataSourceProvider, Provider<ChatMessageSender> chatMessageSenderProvider, Provider<ChatAddressSender> sessionManagerProvider, Provider<ActionPartnerContract> notificationDataSourceProvider, Provider<SessionRepository> tariffDataSourceProvider, Provider<ActionChooseCountryContract> documentDataSourceProvider, Provider<AddStubMessagesUseCase> addStubMessagesUseCaseProvider, Provider<ActionReferralCodeContract> settingsRepositoryProvider, Provider<MapRepository> mapDataSourceProvider, Provider<ActionRequisitesContract> orderRepositoryProvider, Provider<ActionChooseSelfEmployedModeContract> reportDataSourceProvider, Provider<ActionOfferGoTaxAppContract> pricingDataSourceProvider, Provider<CacheRepository> cacheDataSourceProvider, Provider<ActionRegistrationAddressContract> paymentDataSourceProvider, Provider<BindActionHandlerContract> bindActionHandlerContractProvider) {
        // Assigned in parameter order. No argument is checked for null, so a null provider is
        // stored here and fails with a NullPointerException only at the first get().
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
        // Java evaluates these arguments left to right, so cityDataSourceProvider is asked first
        // and bindActionHandlerContractProvider twenty-second. If, say, the fifth provider throws,
        // the first four have already been called, no dispatcher is built and the exception leaves
        // get(). The argument order must match the dispatcher constructor's parameter order
        // exactly.
        return new ActionDelegateDispatcher(this.cityDataSourceProvider.get(), this.authDataSourceProvider.get(), this.driverDataSourceProvider.get(), this.orderDataSourceProvider.get(), this.locationDataSourceProvider.get(), this.offerDataSourceProvider.get(), this.chatRepositoryProvider.get(), this.balanceDataSourceProvider.get(), this.chatMessageSenderProvider.get(), this.sessionManagerProvider.get(), this.notificationDataSourceProvider.get(), this.tariffDataSourceProvider.get(), this.documentDataSourceProvider.get(), this.addStubMessagesUseCaseProvider.get(), this.settingsRepositoryProvider.get(), this.mapDataSourceProvider.get(), this.orderRepositoryProvider.get(), this.reportDataSourceProvider.get(), this.pricingDataSourceProvider.get(), this.cacheDataSourceProvider.get(), this.paymentDataSourceProvider.get(), this.bindActionHandlerContractProvider.get());
    }
}
