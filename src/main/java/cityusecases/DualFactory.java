package cityusecases;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 2 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DualFactory implements Provider {
    private final Provider p0;
    private final Provider p1;

    private final int id;

    public DualFactory(Provider p0, Provider p1, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.cities.CityMessagesUseCase((citygroups.CityGroupSource) p0.get(), (registration.domain.gateway.MessagesGateway) p1.get());
            case 1:
                return new app.citylist.CityChoiceViewModel((app.analytics.tracking.ProfileAnalytics) p0.get(), (logout.ObserveLogOutUseCase) p1.get());
            case 2:
                return new app.analytics.tracking.ChatScreenAnalytics((analytics4.Tracker) p0.get(), (app.analytics5.AnalyticsTracker) p1.get());
            case 3:
                return new app.action.delegate.DeliveryLicenceDelegate((app.registration.chat.ChatDeleteAction) p0.get(), (app.registration.chat.SimpleStringAction) p1.get());
            case 4:
                return new app.action.delegate.AccountActionDelegate((app.router.FlowRouter) p0.get(), (account.AccountRepository) p1.get());
            case 5:
                return new app.action.delegate.SelfEmployedOfferDelegate((app.actions.handler.ActionHandler) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 6:
                return new app.action.delegate.ActionLoadMessageDelegate((app.router.FlowRouter) p0.get(), (app.messages.MessagesRepository) p1.get());
            case 7:
                return new app.action.delegate.ActionConfirmDocumentsDelegate((app.registration.chat.ChatPingAction) p0.get(), (app.registration.chat.ChatBooleanSender) p1.get());
            case 8:
                return new app.action.delegate.ActionPartnerDelegate((app.router.FlowRouter) p0.get(), (app.messages.MessagesRepository) p1.get());
            case 9:
                return new registration.address.AddressViewModel((app.action.delegate.ActionDelegateDispatcher) p0.get(), (app.analytics.tracking.OrderAnalytics) p1.get());
            case 10:
                return new registration.countries.data.CountriesRepository((app.network.api.CountriesApi) p0.get(), (registrationcountries.CountryFlagDecoder) p1.get());
            case 11:
                return new registration.partners.PartnerRegistrationViewModel((schedulers.SchedulerProvider) p0.get(), (app.analytics.tracking.DocumentAnalytics) p1.get());
            case 12:
                return new app.registration.mapper.RegistrationActionGroupMapper((app.registration.mapper.RegistrationMappers) p0.get(), (city.mapping.CityMapper) p1.get());
            case 13:
                return new app.registration.mapper.RegistrationMessageMapper((app.registration.mapper.RegistrationImageMapper) p0.get(), (app.registration.mapper.RegistrationActionGroupMapper) p1.get());
            case 14:
                return new registration.impl.RegistrationRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 15:
                return new registration.impl.RegistrationStatusRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 16:
                return new registration.impl.RegistrationApproveRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 17:
                return new registration.impl.RegistrationCompletionRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 18:
                return new registration.impl.SmsConfirmationRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 19:
                return new registration.impl.RegistrationDeliveryRepository((app.network.api.RegistrationApi) p0.get(), (schedulers.SchedulerProvider) p1.get());
            case 21:
                return new app.messages.usecase.OfferDeliveryMessageUseCase((app.messages.repository.MessagesRepository) p0.get(), (repository.DeliveryTypeRepository) p1.get());
            case 22:
                return new app.messages.usecase.LicenseMessageUseCase((app.messages.repository.MessagesRepository) p0.get(), (registration.domain.gateway.SmsConfirmationGateway) p1.get());
            case 23:
                return new app.messages.usecase.ConfirmationMessageUseCase((registration.domain.gateway.RegistrationApproveGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 24:
                return new app.messages.usecase.ConfirmationUseCase((registration.domain.gateway.RegistrationApproveGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 25:
                return new app.messages.usecase.DataTypeMessageUseCase((registration.domain.gateway.RegistrationApproveGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 26:
                return new app.messages.usecase.ActionListUseCase((app.registration.actions.ActionConsumerUseCase) p0.get(), (app.features4.FeatureFlags) p1.get());
            case 27:
                return new app.messages.usecase.CarWorkMessageUseCase((registration.domain.gateway.RegistrationGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 28:
                return new app.messages.usecase.DeliveryMessageUseCase((registration.domain.gateway.RegistrationCompletionGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 29:
                return new app.messages.usecase.CarMessageUseCase((registration.domain.gateway.RegistrationGateway) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            default:
                throw new AssertionError(id);
        }
    }
}
