package usecases;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 2 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DualUseCaseFactory implements Provider<Object> {
    private final Provider p0;
    private final Provider p1;

    private final int id;

    public DualUseCaseFactory(Provider p0, Provider p1, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.messages.usecase.UploadFileUseCase((app.messages.repository.UploadFileRepository) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 1:
                return new app.messages.usecase.UploadedFileMessageUseCase((app.messages.repository.UploadFileRepository) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 2:
                return new app.messages.usecase.UploadFileProgressUseCase((app.messages.repository.UploadFileRepository) p0.get(), (app.messages.repository.MessagesRepository) p1.get());
            case 3:
                return new chatusecases.ChatActionUseCase((repository.UpdateMessagesRepository) p0.get(), (repository.MessagesRepository) p1.get());
            case 4:
                return new app.chat2.InputActionHandler((repositories.MessagesRepository) p0.get(), (repositories.InputActionRepository) p1.get());
            case 5:
                return new app.requisites.RequisitesViewModel((requisites.RequisitesStorage) p0.get(), (app.requisites.RequisitesStubsUseCase) p1.get());
            default:
                throw new AssertionError(id);
        }
    }
}
