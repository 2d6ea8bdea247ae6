package assembly;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 5 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FiveFactory implements Provider {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;
    private final Provider p4;

    private final int id;

    public FiveFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 18:
                return new app.action.delegate.BindActionHandler((app.actions.handler.ActionHandler) p0.get(), (schedulers.SchedulerProvider) p1.get(), (actions.AddStubMessagesUseCase) p2.get(), (stories.ShowStoriesUseCase) p3.get(), (app.ui.ResourceProvider) p4.get());
            default:
                throw new AssertionError(id);
        }
    }
}
