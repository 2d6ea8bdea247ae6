package wiring;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 3 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TripleFactory implements Provider {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;

    private final int id;

    public TripleFactory(Provider p0, Provider p1, Provider p2, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return new app.cities.CityListUseCase((citygroups.CityGroupSource) p0.get(), (location.api.LocationObservableProvider) p1.get(), (cities.mapping.CityListMapper) p2.get());
            case 4:
                return new app.action.delegate.CityActionDelegate((app.router.FlowRouter) p0.get(), (city.SubmitCityUseCase) p1.get(), (schedulers.SchedulerProvider) p2.get());
            case 5:
                return new app.action.delegate.ActionOfferGoTaxAppDelegate((schedulers.SchedulerProvider) p0.get(), (app.actions.handler.ActionHandler) p1.get(), (app.router.FlowRouter) p2.get());
            case 6:
                return new app.action.delegate.ActionRegistrationAddressDelegate((app.router.FlowRouter) p0.get(), (app.messages.MessagesRepository) p1.get(), (schedulers.SchedulerProvider) p2.get());
            case 7:
                return new app.action.delegate.AddStubMessagesUseCaseImpl((app.messages.MessagesRepository) p0.get(), (repository.UpdateMessagesRepository) p1.get(), (app.features4.FeatureFlags) p2.get());
            case 8:
                return new app.router.FlowRouterImpl((app.navigation.contract.NavigatorLauncher) p0.get(), (android.content.Context) p1.get(), (app.features4.FeatureFlags) p2.get());
            case 9:
                return new registration.countries.CountriesViewModel((registration.countries.data.CountriesRepository) p0.get(), (schedulers.SchedulerProvider) p1.get(), (app.analytics.tracking.PaymentAnalytics) p2.get());
            case 10:
                return new viewmodel.ChatBannerViewModel((app.registration.address.AddressSource) p0.get(), (schedulers.SchedulerProvider) p1.get(), (app.registration.address.RegistrationAddressFactory) p2.get());
            case 11:
                return new app.actions.handler.MessageActionHandler((registration.domain.gateway.MessagesGateway) p0.get(), (registration.domain.gateway.HandleActionGateway) p1.get(), (analytics4.Tracker) p2.get());
            case 12:
                return new app.registration.mapper.RegistrationMappers((app.registration.mapper.SimpleRegistrationMessageMapper) p0.get(), (app.registration.mapper.ActionCameraMapper) p1.get(), (app.registration.helper.LockTimerActionHelper) p2.get());
            case 13:
                return new app.chat2.ImageMessagesProcessor((imageupload.UploadImageInteractor) p0.get(), (app.registration.chat.ChatFileProvider) p1.get(), (repository.UploadingImageRepository) p2.get());
            default:
                throw new AssertionError(id);
        }
    }
}
