package factories;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 1 provider, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleFactory implements Provider {
    private final Provider p0;

    private final int id;

    public SingleFactory(Provider p0, int id) {
        this.p0 = p0;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 8:
                return new app.analytics.tracking.SessionAnalytics((analytics4.Tracker) p0.get());
            case 9:
                return new app.analytics.tracking.OrderAnalytics((analytics4.Tracker) p0.get());
            case 10:
                return new app.analytics.tracking.DocumentAnalytics((analytics4.Tracker) p0.get());
            case 11:
                return new app.action.delegate.ActionRecognitionDelegate((app.registration.chat.ChatCallSender) p0.get());
            case 12:
                return new app.action.delegate.ElapsedTimeTracker((time.Clock) p0.get());
            case 13:
                return new helpers.RegistrationHelper((app.network.api.RegistrationApi) p0.get());
            case 14:
                return new app.registration.mapper.SimpleRegistrationMessageMapper((app.registration.mapper.RegistrationImageMapper) p0.get());
            case 15:
                return new registration.impl.AdditionalDataDownloader((android.content.Context) p0.get());
            case 16:
                return new app.messages.usecase.UpdateMessagesStateUseCase((app.messages.repository.UpdateMessagesRepository) p0.get());
            case 17:
                return new app.messages.usecase.MessagesSourceUseCase((app.messages.repository.MessagesRepository) p0.get());
            case 18:
                return new app.images.StopImagesUploadingUseCaseImpl((repository.UploadingImageRepository) p0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
