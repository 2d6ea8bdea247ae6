package binding;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 4 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class QuadFactory implements Provider<Object> {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;

    private final int id;

    public QuadFactory(Provider p0, Provider p1, Provider p2, Provider p3, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 26:
                return new registration.cities.RegistrationCityRepository((app.network.api.RegistrationApi) p0.get(), (app.network.api.CitiesApi) p1.get(), (city.mapping.CityGroupMapper) p2.get(), (schedulers.SchedulerProvider) p3.get());
            case 27:
                return new app.action.delegate.CarActionDelegate((app.router.FlowRouter) p0.get(), (app.registration.chat.ChatFileSender) p1.get(), (app.registration.chat.ChatCloseAction) p2.get(), (schedulers.SchedulerProvider) p3.get());
            case 28:
                return new app.action.delegate.TaxAppRegistrationDelegate((messages.MessagesRepository) p0.get(), (schedulers.SchedulerProvider) p1.get(), (app.actions.handler.ActionHandler) p2.get(), (lock.LockTimerActionHelper) p3.get());
            case 29:
                return new app.action.delegate.MessageStatusDelegate((messages.MessagesRepository) p0.get(), (schedulers.SchedulerProvider) p1.get(), (app.router.FlowRouter) p2.get(), (app.actions.handler.ActionHandler) p3.get());
            default:
                throw new AssertionError(id);
        }
    }
}
