package building;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 6 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SixFactory implements Provider {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;
    private final Provider p4;
    private final Provider p5;

    private final int id;

    public SixFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 11:
                return new registration.impl.RegistrationFileRepository((app.network.api.RegistrationApi) p0.get(), (app.network.api.DocumentUploadApi) p1.get(), (schedulers.SchedulerProvider) p2.get(), (camera.MaskStorage) p3.get(), (camera.HashComputer) p4.get(), (app.features4.FeatureFlags) p5.get());
            case 12:
                return new app.messages.usecase.ObserveMessagesUseCase((app.messages.repository.MessagesRepository) p0.get(), (app.messages.repository.ChecksumMessagesRepository) p1.get(), (location.LocationProvider2) p2.get(), (app.registration.chat.ChatTitleProvider) p3.get(), (app.registration.chat.ChatEventProvider) p4.get(), (analytics4.Tracker) p5.get());
            default:
                throw new AssertionError(id);
        }
    }
}
