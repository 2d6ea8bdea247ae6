package delegates;

import javax.inject.Provider;


/**
 * Dagger-style provider for the registration chat component (app.chat.registration.RegistrationComponent):
 * one class serves several bindings that take 1 provider, and the id passed last picks which one get() builds.
 * Each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SingleDelegateFactory implements Provider<Object> {
    private final Provider p0;

    private final int id;

    public SingleDelegateFactory(Provider p0, int id) {
        this.p0 = p0;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new app.action.delegate.OpenCameraActionHandler((app.router.FlowRouter) p0.get());
            case 1:
                return new app.action.delegate.CameraAvailabilityDelegate((contracts.ObserveLogOutUseCase) p0.get());
            case 2:
                return new app.registration.address.RegistrationAddressFactoryImpl((app.ui.ResourceProvider) p0.get());
            case 3:
                return new app.registration.address.RegistrationAddressSource((registration.gateway.RegistrationAddressGateway) p0.get());
            case 4:
                return new referral.ReferralCodeUseCase((app.actions.handler.MessageActionHandler) p0.get());
            case 5:
                return new formatting.Formatter2((com.google.gson.Gson) p0.get());
            case 6:
                return new locktimer.LockTimerActionHelper((app.prefs.KeyValueStorage) p0.get());
            case 7:
                return new registration.impl.ConnectivityChecker((android.content.Context) p0.get());
            case 8:
                return new registration.impl.HandleActionRepository((app.network.api.RegistrationApi) p0.get());
            case 9:
                return new registration.impl.HandleActionInputRepository((app.network.api.RegistrationApi) p0.get());
            case 10:
                return new app.citylist.LocationRationaleProvider((android.content.Context) p0.get());
            case 11:
                return new app.messages.usecase.MessageEventUseCase((app.messages.repository.MessagesRepository) p0.get());
            case 12:
                return new app.messages.usecase.RegistrationImageFileProvider((repository.UploadingImageRepository) p0.get());
            case 13:
                return new chatusecases.ChatCityMessagesUseCase((repository.UploadingImageRepository) p0.get());
            case 14:
                return new app.chat2.CityMessagesLoader((registration.domain.gateway.MessagesGateway) p0.get());
            default:
                throw new AssertionError(id);
        }
    }
}
