package delegates;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 4 providers, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class QuadDelegateFactory implements Provider<Object> {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;

    private final int id;

    public QuadDelegateFactory(Provider p0, Provider p1, Provider p2, Provider p3, int id) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.action.delegate.ActionReferralCodeDelegate((app.router.FlowRouter) p0.get(), (app.messages.MessagesRepository) p1.get(), (schedulers.SchedulerProvider) p2.get(), (app.actions.handler.ActionHandler) p3.get());
            case 1:
                return new app.action.delegate.MessageActionHandler((handling.HandleActionUseCase) p0.get(), (app.router.FlowRouter) p1.get(), (messages.MessagesRepository) p2.get(), (schedulers.SchedulerProvider) p3.get());
            case 2:
                return new app.codeinput.ReferralCodeViewModel((schedulers.SchedulerProvider) p0.get(), (referraldomain.DialogState) p1.get(), (referraldomain.DialogStore) p2.get(), (analytics4.Tracker) p3.get());
            case 3:
                return new registration.impl.MessagesRepository((app.network.api.RegistrationApi) p0.get(), (app.registration.mapper.RegistrationMessageMapper) p1.get(), (registration.impl.AdditionalDataDownloader) p2.get(), (schedulers.SchedulerProvider) p3.get());
            case 4:
                return new registration.impl.ChatUpdatesSource((com.google.gson.Gson) p0.get(), (app.messaging.ItemSender) p1.get(), (chat.ChatUpdatedEntityEventMapper) p2.get(), (android.content.Context) p3.get());
            case 5:
                return new permissions.PermissionGate((app.messages.usecase.UploadFileProgressUseCase) p0.get(), (app.messages.usecase.UploadFileUseCase) p1.get(), (app.messages.usecase.RegistrationImageFileProvider) p2.get(), (schedulers.SchedulerProvider) p3.get());
            default:
                throw new AssertionError(id);
        }
    }
}
