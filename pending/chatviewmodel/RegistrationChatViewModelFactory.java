package chatviewmodel;

import javax.inject.Provider;

/**
 * Dagger-style factory for TorsaNoViewModel in the registration chat component (app.chat.registration.RegistrationComponent):
 * each get() builds a new instance from the current values of the providers, in the order the constructor takes them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RegistrationChatViewModelFactory implements Provider<app.chat.story.TorsaNoViewModel> {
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

    public RegistrationChatViewModelFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17) {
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
    }

    @Override
    public app.chat.story.TorsaNoViewModel get() {
        return new app.chat.story.TorsaNoViewModel((app.registration.actions.ActionConsumerUseCase) p0.get(),
                (app.registration.chat.ChatStateProvider) p1.get(),
                (schedulers.SchedulerProvider) p2.get(),
                (app.registration.chat.ChatRefreshAction) p3.get(),
                (city.SubmitCityUseCase) p4.get(),
                (app.registration.chat.ChatListMerger) p5.get(),
                (actions.AddStubMessagesUseCase) p6.get(),
                (usecases.ImageProcessingUseCase) p7.get(),
                (app.registration.chat.ChatEventProvider) p8.get(),
                (app.registration.actions.NeedToLoadMessagesUseCase) p9.get(),
                (usecases.ChatMessagesUseCase) p10.get(),
                (usecases.ActionGroupUseCase) p11.get(),
                (app.actions.handler.ActionHandler) p12.get(),
                (app.network.CheckNetworkProvider) p13.get(),
                (app.analytics.tracking.ChatScreenAnalytics) p14.get(),
                (app.registration.messages.InputActionUseCase) p15.get(),
                (usecase.StoryStreamUseCase) p16.get(),
                (app.stories.ObserveStoriesDeeplinkUseCase) p17.get());
    }
}
