package delegates;

import javax.inject.Provider;

/**
 * Dagger-style factory for ActionDelegateDispatcher in the registration chat component (app.chat.registration.RegistrationComponent):
 * each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActionDelegateDispatcherFactory implements Provider<app.action.delegate.ActionDelegateDispatcher> {
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;
    private final Provider p4;
    private final Provider p5;
    private final Provider p6;
    private final Provider p7;
    private final Provider p8;
    private final Provider p9;
    private final Provider p10;
    private final Provider p11;
    private final Provider p12;
    private final Provider p13;
    private final Provider p14;
    private final Provider p15;
    private final Provider p16;
    private final Provider p17;
    private final Provider p18;
    private final Provider p19;
    private final Provider p20;
    private final Provider p21;

    public ActionDelegateDispatcherFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17, Provider p18, Provider p19, Provider p20, Provider p21) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
        this.p19 = p19;
        this.p20 = p20;
        this.p21 = p21;
    }

    @Override
    public app.action.delegate.ActionDelegateDispatcher get() {
        return new app.action.delegate.ActionDelegateDispatcher((app.action.contract.ActionCityContract) p0.get(),
                (app.action.contract.ActionCarTypeContract) p1.get(),
                (app.action.contract.ActionConfirmDocumentsContract) p2.get(),
                (app.action.contract.ActionRecognitionContract) p3.get(),
                (app.action.contract.ActionLogOutContract) p4.get(),
                (app.action.contract.ActionTakePhotoContract) p5.get(),
                (app.action.contract.ActionCompleteRegistrationContract) p6.get(),
                (app.action.contract.ActionChooseWorkTypeContract) p7.get(),
                (app.registration.chat.ActionDeliveryOfferContract) p8.get(),
                (app.registration.chat.AddActionChatItemsUseCase) p9.get(),
                (app.action.contract.ActionPartnerContract) p10.get(),
                (app.action.contract.TimeGettingNewMessagesUseCase) p11.get(),
                (app.action.contract.ActionChooseCountryContract) p12.get(),
                (app.action.contract.AddStubMessagesUseCase) p13.get(),
                (app.action.contract.ActionReferralCodeContract) p14.get(),
                (app.action.contract.ActionOfferContract) p15.get(),
                (app.action.contract.ActionRequisitesContract) p16.get(),
                (app.action.contract.ActionChooseSelfEmployedModeContract) p17.get(),
                (app.action.contract.ActionOfferGoTaxAppContract) p18.get(),
                (app.action.contract.ActionCheckRegistrationTaxAppContract) p19.get(),
                (app.action.contract.ActionRegistrationAddressContract) p20.get(),
                (app.action.contract.ActionSelfEmployedBindContract) p21.get());
    }
}
