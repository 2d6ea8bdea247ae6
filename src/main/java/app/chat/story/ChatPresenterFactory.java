/*
 * Creates a TorsaNoViewModel from eighteen injected providers, pairing each provider with the view
 * model's constructor argument of the same type. Most field names, and most local names in get(),
 * don't describe the type they hold. For example, interactorProvider supplies
 * ActionConsumerUseCase and dialogProvider supplies ChatScreenAnalytics. So the wiring must be
 * read and changed by type, not by name. The constructor only stores the providers; no provider is
 * queried until get() runs.
 */
package app.chat.story;

import app.actions.handler.ActionHandler;
import app.analytics.tracking.ChatScreenAnalytics;
import actions.AddStubMessagesUseCase;
import registration.domain.gateway.ConnectivityGateway;
import app.registration.actions.ActionConsumerUseCase;
import app.registration.actions.NeedToLoadMessagesUseCase;
import app.registration.chat.ChatEventProvider;
import app.registration.chat.ChatListMerger;
import app.registration.chat.ChatRefreshAction;
import app.registration.chat.ChatStateProvider;
import usecases.InputActionUseCase;
import app.stories.ObserveStoriesDeeplinkUseCase;
import city.SubmitCityUseCase;
import usecase.StoryStreamUseCase;
import usecases.ActionGroupUseCase;
import usecases.ChatMessagesUseCase;
import usecases.ImageProcessingUseCase;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new TorsaNoViewModel on each get(), taking one value from every provider.
 */
public final class ChatPresenterFactory
implements fj.d_2 {
    /**
     * Supplies ActionConsumerUseCase despite the name. Only actionProvider and
     * observeStoriesDeeplinkUseCaseProvider below have names that reflect their types.
     */
    public final Provider<ActionConsumerUseCase> interactorProvider;
    public final Provider<ChatStateProvider> routerProvider;
    public final Provider<SchedulerProvider> resourceProvider;
    public final Provider<ChatRefreshAction> actionProvider;
    public final Provider<SubmitCityUseCase> stateProvider;
    public final Provider<ChatListMerger> messageProcessorProvider;
    public final Provider<AddStubMessagesUseCase> viewStateProvider;
    public final Provider<ImageProcessingUseCase> eventProvider;
    public final Provider<ChatEventProvider> messageStoreProvider;
    public final Provider<NeedToLoadMessagesUseCase> historyProvider;
    public final Provider<ChatMessagesUseCase> navigatorProvider;
    public final Provider<ActionGroupUseCase> errorHandlerProvider;
    public final Provider<ActionHandler> errorViewProvider;
    /**
     * Supplies ConnectivityGateway, which get() stores in a local named errorBannerParser.
     */
    public final Provider<ConnectivityGateway> stubsProvider;
    public final Provider<InputActionUseCase> resourcesProvider;
    /**
     * Supplies ChatScreenAnalytics and is the fifteenth constructor argument, though it is
     * declared after resourcesProvider.
     */
    public final Provider<ChatScreenAnalytics> dialogProvider;
    public final Provider<StoryStreamUseCase> analyticsProvider;
    public final Provider<ObserveStoriesDeeplinkUseCase> observeStoriesDeeplinkUseCaseProvider;

    /**
     * Parameters follow the field order except the fifteenth and sixteenth: the
     * ChatScreenAnalytics provider comes before the InputActionUseCase provider. A caller must
     * pass them in that order, or the generic types won't match.
     */
    public ChatPresenterFactory(Provider<ActionConsumerUseCase> interactorProvider, Provider<ChatStateProvider> routerProvider, Provider<SchedulerProvider> resourceProvider, Provider<ChatRefreshAction> actionProvider, Provider<SubmitCityUseCase> stateProvider, Provider<ChatListMerger> messageProcessorProvider, Provider<AddStubMessagesUseCase> viewStateProvider, Provider<ImageProcessingUseCase> eventProvider, Provider<ChatEventProvider> messageStoreProvider, Provider<NeedToLoadMessagesUseCase> historyProvider, Provider<ChatMessagesUseCase> navigatorProvider, Provider<ActionGroupUseCase> errorHandlerProvider, Provider<ActionHandler> errorViewProvider, Provider<ConnectivityGateway> stubsProvider, Provider<ChatScreenAnalytics> dialogProvider, Provider<InputActionUseCase> resourcesProvider, Provider<StoryStreamUseCase> analyticsProvider, Provider<ObserveStoriesDeeplinkUseCase> observeStoriesDeeplinkUseCaseProvider) {
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.resourceProvider = resourceProvider;
        this.actionProvider = actionProvider;
        this.stateProvider = stateProvider;
        this.messageProcessorProvider = messageProcessorProvider;
        this.viewStateProvider = viewStateProvider;
        this.eventProvider = eventProvider;
        this.messageStoreProvider = messageStoreProvider;
        this.historyProvider = historyProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.errorViewProvider = errorViewProvider;
        this.stubsProvider = stubsProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogProvider = dialogProvider;
        this.analyticsProvider = analyticsProvider;
        this.observeStoriesDeeplinkUseCaseProvider = observeStoriesDeeplinkUseCaseProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried exactly once per get(), so whether two view models share an
        // instance depends only on how each provider was scoped when it was bound.
        ActionConsumerUseCase chatRepository = this.interactorProvider.get();
        ChatStateProvider chatInteractor = this.routerProvider.get();
        SchedulerProvider baseScheduler = this.resourceProvider.get();
        ChatRefreshAction chatRouter = this.actionProvider.get();
        SubmitCityUseCase resourceProvider = this.stateProvider.get();
        ChatListMerger chatListMerger = this.messageProcessorProvider.get();
        AddStubMessagesUseCase addStubMessageUseCase = this.viewStateProvider.get();
        ImageProcessingUseCase processRegistrationImages = this.eventProvider.get();
        ChatEventProvider chatIoConnectionHandler = this.messageStoreProvider.get();
        NeedToLoadMessagesUseCase webSocketConnectedUseCase = this.historyProvider.get();
        ChatMessagesUseCase addMessagesUseCase = this.navigatorProvider.get();
        ActionGroupUseCase actionGroupUseCase = this.errorHandlerProvider.get();
        ActionHandler actionViewErrorMapper = this.errorViewProvider.get();
        ConnectivityGateway errorBannerParser = this.stubsProvider.get();
        ChatScreenAnalytics torsaNoAnalytics = this.dialogProvider.get();
        InputActionUseCase inputActionUseCase = this.resourcesProvider.get();
        StoryStreamUseCase stories = this.analyticsProvider.get();
        ObserveStoriesDeeplinkUseCase observeStoriesDeeplinkUseCase = this.observeStoriesDeeplinkUseCaseProvider.get();
        // Argument order must match TorsaNoViewModel's constructor, where
        // torsaNoAnalytics comes before inputActionUseCase as it does here.
        return new TorsaNoViewModel(chatRepository, chatInteractor, baseScheduler, chatRouter, resourceProvider, chatListMerger, addStubMessageUseCase, processRegistrationImages, chatIoConnectionHandler, webSocketConnectedUseCase, addMessagesUseCase, actionGroupUseCase, actionViewErrorMapper, errorBannerParser, torsaNoAnalytics, inputActionUseCase, stories, observeStoriesDeeplinkUseCase);
    }
}
