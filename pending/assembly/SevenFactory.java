package assembly;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 7 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SevenFactory implements Provider<Object> {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;
    private final Provider p4;
    private final Provider p5;
    private final Provider p6;

    private final int id;

    public SevenFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 13:
                return new app.citylist.CityListViewModel((app.cities.CityListUseCase) p0.get(), (app.cities.CitySearchUseCase) p1.get(), (usecases.CityMessagesUseCase) p2.get(), (schedulers.SchedulerProvider) p3.get(), (app.citylist.LocationRationaleProvider) p4.get(), (driver.contracts.RequestFactory) p5.get(), (app.analytics.tracking.ProfileAnalytics) p6.get());
            case 14:
                return new app.action.delegate.ActionLogOutDelegate((app.auth.AuthGateway) p0.get(), (app.order.data.DataProvider) p1.get(), (app.action.contract.ClearDataOnLogoutUseCase) p2.get(), (app.router.ReturnToAuthScreenRouter) p3.get(), (schedulers.SchedulerProvider) p4.get(), (app.images.DeleteAllImagesForUploadDataUseCaseImpl) p5.get(), (app.images.StopImagesUploadingUseCaseImpl) p6.get());
            case 15:
                return new app.chat2.ChatMessagesLoader((app.registration.chat.ChatDocumentsSender) p0.get(), (usecases.LastMessagesUseCase) p1.get(), (actions.AddStubMessagesUseCase) p2.get(), (app.registration.chat.ChatMessagesProvider) p3.get(), (contracts.SessionRepository) p4.get(), (schedulers.SchedulerProvider) p5.get(), (app.features4.FeatureFlags) p6.get());
            default:
                throw new AssertionError(id);
        }
    }
}
