/*
 * Builds the registration chat feature's object graph by hand, in the Dagger style. The
 * constructor links a chain of Provider objects, each given the providers it depends on. The
 * inject methods then copy finished objects into fragments, dialogs, sheets and an upload service.
 * Outside values come lazily from the TorsaNoDependency, SettingsDependencies,
 * SchedulerProviderOwner and PaymentFailedComponent handles, through small Getter providers that
 * reject null. Bindings wrapped in DoubleCheck are built once per instance and shared, among them
 * the flow router, the messages repository and the view-model factory that every screen receives.
 * The constructor must finish before any inject method runs, because those methods read the
 * provider fields it assigns.
 */
package app.chat.registration;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import account.AccountRepository;
import registration.address.AddressViewModel;
import address.edit.EditAddressBottomSheet;
import address.edit.InputAddressFragment;
import navigation.EditAddressRouter;
import app.registration.address.RegistrationAddressFactoryImpl;
import app.registration.address.RegistrationAddressSource;
import analytics4.Tracker;
import app.network.api.CitiesApi;
import app.network.api.CountriesApi;
import app.network.api.DocumentUploadApi;
import app.network.api.RegistrationApi;
import assembly.FiveFactory;
import app.chat.model.SwitchingProvider2;
import attachments.ChatAttachmentsViewModel;
import attachments.ChatAttachmentsViewModelFactory;
import app.router.ReturnToAuthScreenRouter;
import viewmodel.ChatBannerViewModel;
import building.SixFactory;
import camera.PhotoScreenNavigator;
import camera.HashComputer;
import camera.MaskStorage;
import carchoicestore.RenvoTorStore;
import app.renvotor.RegistrationCarWorkTypeDialogFragment;
import app.renvotor.RegistrationCarWorkTypeFragment;
import app.analytics.tracking.ChatScreenAnalytics;
import app.analytics.tracking.DocumentAnalytics;
import app.analytics.tracking.ErrorReporter;
import app.analytics.tracking.OrderAnalytics;
import app.analytics.tracking.PaymentAnalytics;
import app.analytics.tracking.ProfileAnalytics;
import app.analytics.tracking.SessionAnalytics;
import app.chat2.LastClientMessagesFilter;
import app.chat2.ActionGroupAppender;
import app.chat2.ChatMessagesLoader;
import app.chat2.CityMessagesLoader;
import app.chat2.ImageMessagesProcessor;
import app.chat2.InputActionHandler;
import registration.chat.TorsaNoFragment2;
import app.stories3.StoriesScreenAdder;
import app.messages.update.UpdateMessagesUseCase;
import app.images.DeleteAllImagesForUploadDataUseCaseImpl;
import app.images.StopImagesUploadingUseCaseImpl;
import app.chat.story.TorsaNoViewModel;
import app.chat.story.ChatPresenterFactory;
import app.confirmcity.ConfirmCityFragment;
import app.confirmcity.ConfirmCityLegacyFragment;
import registration.cities.RegistrationCityRepository;
import citygroups.CityGroupSource;
import app.citylist.CityChoiceViewModel;
import app.citylist.CityListFragment;
import app.citylist.CityListViewModel;
import app.citylist.LocationRationaleProvider;
import app.citylist.RegistrationCityListFragment;
import cities.mapping.CityListMapper;
import cities.mapping.CityModelMapper;
import city.mapping.CityGroupMapper;
import city.mapping.CityMapper;
import app.cities.CityListUseCase;
import app.cities.CityMessagesUseCase;
import app.cities.CitySearchUseCase;
import cityusecases.DualFactory;
import driver.contracts.RequestFactory;
import driver.contracts.ChangeRequestFactory;
import registration.countries.data.CountriesRepository;
import countries.RegistrationCountriesProvider;
import registration.countries.CountriesDialog;
import registration.countries.CountriesSheet;
import registration.countries.CountriesViewModel;
import app.order.data.DataProvider;
import app.action.delegate.AccountActionDelegate;
import app.action.delegate.ActionConfirmDocumentsDelegate;
import app.action.delegate.ActionDelegateDispatcher;
import app.action.delegate.ComponentFactory;
import app.action.delegate.ActionLoadMessageDelegate;
import app.action.delegate.ActionLogOutDelegate;
import app.action.delegate.ActionOfferGoTaxAppDelegate;
import app.action.delegate.ActionPartnerDelegate;
import app.action.delegate.ActionRecognitionDelegate;
import app.action.delegate.ActionReferralCodeDelegate;
import app.action.delegate.ActionRegistrationAddressDelegate;
import app.action.delegate.AddStubMessagesUseCaseImpl;
import app.action.delegate.BindActionHandler;
import app.action.delegate.CameraAvailabilityDelegate;
import app.action.delegate.CarActionDelegate;
import app.action.delegate.CityActionDelegate;
import app.action.delegate.DeliveryLicenceDelegate;
import app.action.delegate.ElapsedTimeTracker;
import app.action.delegate.MessageStatusDelegate;
import app.action.delegate.OpenCameraActionHandler;
import app.action.delegate.ServiceFactory;
import app.action.delegate.SelfEmployedOfferDelegate;
import app.action.delegate.ServiceFactory2;
import app.action.delegate.TaxAppRegistrationDelegate;
import factories.SingleFactory;
import app.features4.FeatureFlags;
import formatting.Formatter2;
import logout.ObserveLogOutUseCase;
import contracts.CameraAvailability;
import contracts.SessionRepository;
import app.action.contract.ClearDataOnLogoutUseCase;
import app.action.delegate.ClearDataOnLogoutUseCaseImpl;
import helpers.RegistrationHelper;
import app.util.compat.MultiTypeHolder;
import imageupload.UploadImageInteractor;
import location.LocationProvider2;
import location.api.LocationObservableProvider;
import app.registration.helper.LockTimerActionHelper;
import driver.logging.EventLogger;
import app.registration.mapper.ActionCameraMapper;
import app.registration.mapper.RegistrationActionGroupMapper;
import app.registration.mapper.RegistrationMappers;
import app.registration.mapper.RegistrationMessageMapper;
import app.registration.mapper.RegistrationImageMapper;
import app.registration.mapper.SimpleRegistrationMessageMapper;
import app.actions.handler.MessageActionHandler;
import app.navigation.contract.NavigatorLauncher;
import app.messaging.ItemSender;
import app.camera.ProviderFactory;
import registration.partners.PartnerRegistrationViewModel;
import calrotix.CalroTixDialog;
import calrotix.CalroTixFragment;
import app.paymentfailed.di.PaymentFailedComponent;
import permissions.PermissionGate;
import app.data.Preferences;
import referral.ReferralCodeDependencies;
import actions.ActionDispatcher;
import app.codeinput.ReferralCodeFragment;
import app.codeinput.ReferralCodeViewModel;
import registration.camera.RegistrationCameraFragment;
import registration.camera.RegistrationCameraViewModel;
import registration.impl.AdditionalDataDownloader;
import registration.impl.ChatUpdatesSource;
import registration.impl.ConnectivityChecker;
import registration.impl.HandleActionInputRepository;
import registration.impl.HandleActionRepository;
import registration.impl.RegistrationApproveRepository;
import registration.impl.RegistrationCompletionRepository;
import registration.impl.RegistrationDeliveryRepository;
import registration.impl.RegistrationFileRepository;
import registration.impl.RegistrationRepository;
import registration.impl.RegistrationStatusRepository;
import registration.impl.SmsConfirmationRepository;
import app.messages.repository.MessagesRepository;
import repository.NotificationRepository;
import registration.domain.gateway.RegistrationApproveGateway;
import registration.domain.gateway.RegistrationGateway;
import repository.UpdateMessagesRepository;
import repository.FileUploadRepository;
import repository.UploadingImageRepository;
import app.requisites.RequisitesStubsBuilder;
import app.requisites.RequisitesInputFragment;
import app.requisites.RequisitesViewModel;
import requisites.RequisitesResultListener;
import requisites.RequisitesStorage;
import app.ui.ResourceProvider;
import app.router.FlowRouter;
import app.router.FlowRouterImpl;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import schedulers.SchedulerProvider;
import app.di11.SchedulerProviderOwner;
import app.config3.ScreenRouter;
import registration.selfemployed.SelfEmployedModeBottomSheet;
import viewmodel.SelfEmployedModeViewModel;
import sessions.SessionRepositoryFactory;
import settings.api.SettingsDependencies;
import app.prefs.KeyValueStorage;
import stories.ShowStoriesUseCase;
import app.stories.ObserveStoriesDeeplinkUseCase;
import usecase.StoryStreamUseCase;
import supply.SupplyFactory;
import app.analytics5.AnalyticsTracker;
import app.messages.usecase.ActionListUseCase;
import app.messages.usecase.CarMessageUseCase;
import app.messages.usecase.CarWorkMessageUseCase;
import app.messages.usecase.ConfirmationMessageUseCase;
import app.messages.usecase.ConfirmationUseCase;
import app.messages.usecase.DataTypeMessageUseCase;
import app.messages.usecase.DeliveryMessageUseCase;
import app.messages.usecase.ServiceProviderFactory;
import app.messages.usecase.LicenseMessageUseCase;
import app.messages.usecase.MessageEventUseCase;
import app.messages.usecase.MergeStubMessagesUseCase;
import app.messages.usecase.MessagesSourceUseCase;
import app.messages.usecase.ObserveMessagesUseCase;
import app.messages.usecase.OfferDeliveryMessageUseCase;
import app.messages.usecase.RegistrationImageFileProvider;
import app.messages.usecase.UpdateMessagesStateUseCase;
import app.messages.usecase.UploadFileProgressUseCase;
import app.messages.usecase.UploadFileUseCase;
import app.messages.usecase.UploadedFileMessageUseCase;
import app.viewmodel.ViewModelFactoryProvider;
import wiring.TripleFactory;

/**
 * One instance owns one graph. Bindings wrapped in DoubleCheck are cached inside this object's
 * fields, so objects injected through the same instance share them, while a second instance would
 * build its own set.
 */
public final class RegistrationComponent extends ChatScreenVisitor {
    /**
     * Most outside values come from this handle. The Getter providers and several inject methods
     * call its accessors on every request instead of keeping the result, so any caching of those
     * values is up to the handle itself.
     */
    public final TorsaNoDependency component;

    /**
     * Read in two places only: getOrderRouter for the camera fragment's permission flow, and
     * getOrderFlow, through RequestFactoryGetter, for the city list view model.
     */
    public final PaymentFailedComponent parentComponent;

    /**
     * Each provider field is assigned once in the constructor and then read by later lines there.
     * Factories receive a field's current value as an argument, so reassigning the field
     * afterwards would not reach providers already built from the old value.
     */
    public Provider<NavigatorLauncher> navigatorLauncherProvider;

    public Provider<Context> contextProvider;

    public Provider<FeatureFlags> featureFlagsProvider;

    /**
     * Unmemoized. Only the DoubleCheck wrapper on the next field reads it, so consumers never get
     * a FlowRouterImpl from it directly.
     */
    public Provider<FlowRouterImpl> flowRouterImplProvider;

    /**
     * The memoized router shared by the city, car, open-camera, account, partner, load-message,
     * referral, message-action, status, go-tax-app and registration-address delegates, and by the
     * TorsaNo fragments' toActionScreenRouter.
     */
    public Provider<FlowRouter> flowRouterProvider;

    public Provider<RegistrationApi> registrationApiProvider;

    public Provider<CitiesApi> citiesApiProvider;

    public Provider<CityGroupMapper> cityGroupMapperProvider;

    /**
     * Handed to most repositories, delegates and view models. Each get() asks the
     * SchedulerProviderOwner again, because the getter keeps no copy.
     */
    public Provider<SchedulerProvider> schedulerProvider;

    public Provider<RegistrationCityRepository> registrationCityRepositoryProvider;

    public Provider<CityGroupSource> cityGroupSourceProvider;

    public Provider<SimpleRegistrationMessageMapper> simpleRegistrationMessageMapperProvider;

    public Provider<KeyValueStorage> keyValueStorageProvider;

    public Provider<LockTimerActionHelper> lockTimerActionHelperProvider;

    public Provider<RegistrationMappers> registrationMappersProvider;

    public Provider<RegistrationActionGroupMapper> registrationActionGroupMapperProvider;

    public Provider<RegistrationMessageMapper> registrationMessageMapperProvider;

    public Provider<AdditionalDataDownloader> additionalDataDownloaderProvider;

    /**
     * Typed to the registration package's MessagesRepository, hence the fully qualified name. The
     * imported MessagesRepository is the app-level type that the next field exposes it as.
     */
    public Provider<registration.impl.MessagesRepository> registrationMessagesRepositoryProvider;

    /**
     * The single messages repository for this component. Nearly every use case and delegate, the
     * upload service and the chat view model's sources read it, and all of them get the same
     * instance.
     */
    public Provider<MessagesRepository> messagesRepositoryProvider;

    public Provider<CityMessagesUseCase> cityMessagesUseCaseProvider;

    public Provider<CityActionDelegate> cityActionDelegateProvider;

    public Provider<RegistrationRepository> registrationRepositoryProvider;

    /**
     * Consumers take this memoized gateway rather than registrationRepositoryProvider, so the car
     * and car-work message use cases share one repository.
     */
    public Provider<RegistrationGateway> registrationRepositoryContractProvider;

    public Provider<CarWorkMessageUseCase> carWorkMessageUseCaseProvider;

    public Provider<CarMessageUseCase> carMessageUseCaseProvider;

    public Provider<CarActionDelegate> carActionDelegateProvider;

    public Provider<RegistrationApproveRepository> registrationApproveRepositoryProvider;

    /**
     * Memoized gateway shared by the confirmation, confirmation-message and data-type message use
     * cases.
     */
    public Provider<RegistrationApproveGateway> registrationApproveRepositoryContractProvider;

    public Provider<ConfirmationUseCase> confirmationUseCaseProvider;

    public Provider<ConfirmationMessageUseCase> confirmationMessageUseCaseProvider;

    public Provider<ActionConfirmDocumentsDelegate> actionConfirmDocumentsDelegateProvider;

    public Provider<DataTypeMessageUseCase> dataTypeMessageUseCaseProvider;

    public Provider<ActionRecognitionDelegate> actionRecognitionDelegateProvider;

    public Provider<Preferences> preferencesProvider;

    public Provider<DataProvider> dataProvider;

    /**
     * Holds a ClearDataOnLogoutUseCase, whatever the field name says. Its getter builds a new one
     * around the account repository on every get(), and only the log-out delegate consumes it.
     */
    public Provider<ClearDataOnLogoutUseCase> showStoriesHandlerProvider;

    public Provider<ReturnToAuthScreenRouter> returnToAuthScreenRouterProvider;

    public Provider<UploadingImageRepository> uploadingImageRepositoryProvider;

    public Provider<DeleteAllImagesForUploadDataUseCaseImpl> chatCityMessagesProvider;

    public Provider<StopImagesUploadingUseCaseImpl> chatStateUseCaseProvider;

    public Provider<ActionLogOutDelegate> actionLogOutDelegateProvider;

    public Provider<OpenCameraActionHandler> openCameraActionHandlerProvider;

    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<AccountActionDelegate> accountActionDelegateProvider;

    public Provider<RegistrationCompletionRepository> registrationCompletionRepositoryProvider;

    public Provider<DeliveryMessageUseCase> deliveryMessageUseCaseProvider;

    public Provider<SmsConfirmationRepository> smsConfirmationRepositoryProvider;

    public Provider<LicenseMessageUseCase> licenseMessageUseCaseProvider;

    public Provider<DeliveryLicenceDelegate> deliveryLicenceDelegateProvider;

    public Provider<RegistrationDeliveryRepository> registrationDeliveryRepositoryProvider;

    public Provider<OfferDeliveryMessageUseCase> offerDeliveryMessageUseCaseProvider;

    public Provider<MessageEventUseCase> messageEventUseCaseProvider;

    public Provider<ActionPartnerDelegate> actionPartnerDelegateProvider;

    public Provider<ElapsedTimeTracker> elapsedTimeTrackerProvider;

    public Provider<SessionRepository> sessionRepositoryProvider;

    public Provider<ActionLoadMessageDelegate> actionLoadMessageDelegateProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Holds the ItemSender taken from the dependency handle. It feeds only the chat updates
     * source.
     */
    public Provider<ItemSender> retrofitProvider;

    public Provider<Formatter2> formatter2Provider;

    public Provider<ChatUpdatesSource> chatUpdatesSourceProvider;

    public Provider<UpdateMessagesRepository> updateMessagesRepositoryProvider;

    public Provider<AddStubMessagesUseCaseImpl> addStubMessagesUseCaseProvider;

    public Provider<HandleActionRepository> handleActionRepositoryProvider;

    /**
     * Supplies the Tracker on which the analytics wrappers, the message action handler, the
     * observe-messages use case and the referral code view model are built.
     */
    public Provider<Tracker> prefsProvider;

    public Provider<MessageActionHandler> messageActionHandlerProvider;

    public Provider<ActionReferralCodeDelegate> actionReferralCodeDelegateProvider;

    public Provider<SelfEmployedOfferDelegate> selfEmployedOfferDelegateProvider;

    public Provider<app.action.delegate.MessageActionHandler> messageActionProvider;

    public Provider<MessageStatusDelegate> messageStatusDelegateProvider;

    public Provider<ActionOfferGoTaxAppDelegate> actionOfferGoTaxAppDelegateProvider;

    public Provider<TaxAppRegistrationDelegate> taxAppRegistrationDelegateProvider;

    public Provider<ActionRegistrationAddressDelegate> actionRegistrationAddressDelegateProvider;

    /**
     * Holds a ShowStoriesUseCase from the handle's fileCache accessor. Only the bind action
     * handler uses it.
     */
    public Provider<ShowStoriesUseCase> fileCacheProvider;

    public Provider<ResourceProvider> resourceProviderProvider;

    public Provider<BindActionHandler> bindActionHandlerProvider;

    /**
     * The ActionDelegateDispatcher built from 22 delegate providers. The action list use case,
     * chat view model, address view model and self-employed view model all draw on it.
     */
    public Provider<ActionDelegateDispatcher> userComponent;

    public Provider<MessagesSourceUseCase> messagesSourceUseCaseProvider;

    public Provider<DocumentUploadApi> documentUploadApiProvider;

    public Provider<MaskStorage> maskStorageProvider;

    public Provider<HashComputer> hashComputerProvider;

    public Provider<RegistrationFileRepository> registrationFileRepositoryProvider;

    public Provider<FileUploadRepository> uploadFileRepositoryProvider;

    public Provider<UploadedFileMessageUseCase> uploadedFileMessageUseCaseProvider;

    public Provider<UploadFileProgressUseCase> uploadFileProgressUseCaseProvider;

    public Provider<UploadFileUseCase> uploadFileUseCaseProvider;

    public Provider<RegistrationImageFileProvider> registrationImageFileProvider;

    public Provider<PermissionGate> permissionGateProvider;

    public Provider<UploadImageInteractor> uploadImageInteractorProvider;

    public Provider<ImageMessagesProcessor> imageMessagesProcessorProvider;

    /**
     * Holds an UpdateMessagesUseCase built from the memoized updates repository and the messages
     * repository. The observe-messages use case and the chat view model take it.
     */
    public Provider<UpdateMessagesUseCase> chatActionUseCaseProvider;

    public Provider<ObserveLogOutUseCase> bannerHandlerProvider;

    public Provider<CameraAvailabilityDelegate> cameraAvailabilityDelegateProvider;

    /**
     * The memoized camera availability object that the chat view model receives.
     */
    public Provider<CameraAvailability> handleActionHandlerProvider;

    public Provider<ActionListUseCase> actionListUseCaseProvider;

    public Provider<RegistrationStatusRepository> registrationStatusRepositoryProvider;

    public Provider<LocationProvider2> rxProvider;

    public Provider<UpdateMessagesStateUseCase> updateMessagesStateUseCaseProvider;

    public Provider<ObserveMessagesUseCase> observeMessagesUseCaseProvider;

    /**
     * Holds the memoized ChatMessagesLoader, whatever the field name says. The chat view model is
     * its only consumer.
     */
    public Provider<ChatMessagesLoader> cacheProvider;

    public Provider<ConnectivityChecker> connectivityCheckerProvider;

    public Provider<EventLogger> eventLoggerProvider;

    public Provider<AnalyticsTracker> serviceProvider;

    public Provider<ChatScreenAnalytics> chatScreenAnalyticsProvider;

    public Provider<HandleActionInputRepository> handleActionInputRepositoryProvider;

    public Provider<InputActionHandler> inputActionHandlerProvider;

    public Provider<StoryStreamUseCase> stringProvider;

    public Provider<ObserveStoriesDeeplinkUseCase> observeStoriesDeeplinkUseCaseProvider;

    /**
     * The TorsaNoViewModel provider, whatever the field name says, registered as the first entry
     * of the view-model map.
     */
    public Provider<TorsaNoViewModel> chatStateHolder;

    public Provider<LocationObservableProvider> locationObservableProvider;

    public Provider<CityListUseCase> cityListUseCaseProvider;

    public Provider<CitySearchUseCase> citySearchUseCaseProvider;

    public Provider<CityMessagesLoader> cityMessagesLoaderProvider;

    public Provider<LocationRationaleProvider> locationRationaleProvider;

    public Provider<RequestFactory> notificationProvider;

    public Provider<ProfileAnalytics> profileAnalyticsProvider;

    public Provider<CityListViewModel> uploadProvider;

    public Provider<OrderAnalytics> orderAnalyticsProvider;

    public Provider<AddressViewModel> photoProvider;

    public Provider<SessionAnalytics> sessionAnalyticsProvider;

    public Provider<RenvoTorStore> documentProvider;

    public Provider<CityChoiceViewModel> cityChoiceViewModelProvider;

    public Provider<ErrorReporter> errorReporterProvider;

    public Provider<RegistrationCameraViewModel> documentScanProvider;

    public Provider<DocumentAnalytics> documentAnalyticsProvider;

    public Provider<PartnerRegistrationViewModel> geoProvider;

    public Provider<ActionDispatcher> referralCodeUseCaseProvider;

    public Provider<ReferralCodeViewModel> imageProvider;

    public Provider<RegistrationHelper> registrationHelperProvider;

    public Provider<RegistrationAddressSource> registrationAddressSourceProvider;

    public Provider<RegistrationAddressFactoryImpl> addressFactoryProvider;

    public Provider<ChatBannerViewModel> countryProvider;

    public Provider<CountriesApi> countriesApiProvider;

    public Provider<CountriesRepository> registrationCountriesHandlerProvider;

    public Provider<PaymentAnalytics> paymentAnalyticsProvider;

    public Provider<CountriesViewModel> mapProvider;

    public Provider<RequisitesStorage> requisitesStorageProvider;

    public Provider<RequisitesViewModel> analyticsProvider;

    /**
     * Maps each view-model class to the provider that builds it. The map's get() hands out the
     * providers without invoking them, so a view model is built only when its own provider is
     * asked.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> injectorMap;

    /**
     * The memoized factory handed to every fragment, dialog and sheet injected here.
     */
    public Provider<ViewModelProvider.Factory> injectorProvider;

    /**
     * Wires providers strictly in dependency order. A factory argument whose field is still null
     * at that point would be captured as null, so each line may pass only fields assigned above
     * it. The two lambdas are the exception, because they read fields through this when called.
     * The constructor itself calls get() on none of the providers. The raw-type and unchecked
     * warnings are suppressed because many providers are cast to raw Provider to bridge generic
     * types.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegistrationComponent(TorsaNoDependency component, SettingsDependencies settingsDependencies,
            SchedulerProviderOwner schedulerProviderOwner, PaymentFailedComponent parentComponent,
            Context context) {
        // Both handles are kept for the inject methods, which call their accessors directly for
        // values that have no provider field.
        this.component = component;
        this.parentComponent = parentComponent;
        // The trailing number passed to the shared factory classes selects which binding they create.
        this.navigatorLauncherProvider = new NavigatorLauncherGetter(component);
        // InstanceFactory hands back this same Context on every get(). The flow router, additional
        // data downloader, chat updates source, connectivity checker and location rationale are
        // built from it.
        this.contextProvider = InstanceFactory.create(context);
        this.featureFlagsProvider = new FeatureFlagsGetter(component);
        this.flowRouterImplProvider = new TripleFactory(navigatorLauncherProvider, contextProvider, featureFlagsProvider, 8);
        // DoubleCheck builds the FlowRouterImpl on the first get() and returns that same instance
        // afterwards. The raw cast lets a provider of the implementation stand in for
        // Provider<FlowRouter>.
        this.flowRouterProvider = DoubleCheck.provider((Provider) flowRouterImplProvider);
        this.registrationApiProvider = new RegistrationApiGetter(component);
        this.citiesApiProvider = new CitiesApiGetter(component);
        // A constructor reference used as a Provider makes a new CityMapper on each get(). This
        // one local provider feeds both the city group mapper and the action group mapper.
        Provider<CityMapper> cityMappingHolder = CityMapper::new;
        this.cityGroupMapperProvider = new SupplyFactory(cityMappingHolder, 26);
        this.schedulerProvider = new SchedulerProviderGetter(schedulerProviderOwner);
        // Fully qualified because the imported ComponentFactory is a different class, used further
        // down for the action dispatcher.
        this.registrationCityRepositoryProvider = new app.core2.ComponentFactory(registrationApiProvider, citiesApiProvider, cityGroupMapperProvider, schedulerProvider, 26);
        // Memoized, so the city messages, city list and city search use cases share one repository
        // instance.
        this.cityGroupSourceProvider = DoubleCheck.provider((Provider) registrationCityRepositoryProvider);
        // Yields a new RegistrationImageMapper per get(). It is passed both to the simple message
        // mapper and directly into the message mapper.
        Provider<RegistrationImageMapper> simpleMessageMapperFactory = RegistrationImageMapper::new;
        this.simpleRegistrationMessageMapperProvider = new SingleFactory(simpleMessageMapperFactory, 14);
        this.keyValueStorageProvider = new KeyValueStorageGetter(component);
        // Built on the key-value storage. The tax-app registration delegate reuses this same
        // binding.
        this.lockTimerActionHelperProvider = new ServiceFactory2(keyValueStorageProvider, 6);
        // The inline cast gives the constructor reference a Provider target type. Without it the
        // argument has no functional interface to convert to.
        this.registrationMappersProvider = new TripleFactory(simpleRegistrationMessageMapperProvider, (Provider<ActionCameraMapper>) ActionCameraMapper::new, lockTimerActionHelperProvider, 12);
        this.registrationActionGroupMapperProvider = new DualFactory(registrationMappersProvider, cityMappingHolder, 12);
        // Combines the image mapper and the action group mapper. Its only consumer is the
        // registration messages repository.
        this.registrationMessageMapperProvider = new DualFactory(simpleMessageMapperFactory, registrationActionGroupMapperProvider, 13);
        this.additionalDataDownloaderProvider = new SingleFactory(contextProvider, 15);
        // Assembles the registration messages repository from the API, the message mapper, the
        // downloader and schedulers. The next line memoizes it.
        this.registrationMessagesRepositoryProvider = new ServiceFactory(registrationApiProvider, registrationMessageMapperProvider, additionalDataDownloaderProvider, schedulerProvider, 3);
        // This wrapper is what makes every consumer in this component share one messages
        // repository. The raw cast exposes the registration implementation as the app-level
        // MessagesRepository.
        this.messagesRepositoryProvider = DoubleCheck.provider((Provider) registrationMessagesRepositoryProvider);
        // Reads the memoized city source and messages repository. The city action delegate uses
        // it, and so does the chat view model directly.
        this.cityMessagesUseCaseProvider = new DualFactory(cityGroupSourceProvider, messagesRepositoryProvider, 0);
        this.cityActionDelegateProvider = new TripleFactory(flowRouterProvider, cityMessagesUseCaseProvider, schedulerProvider, 4);
        this.registrationRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 14);
        // Memoized. The car and car-work use cases below take this wrapper rather than the factory
        // above.
        this.registrationRepositoryContractProvider = DoubleCheck.provider((Provider) registrationRepositoryProvider);
        this.carWorkMessageUseCaseProvider = new DualFactory(registrationRepositoryContractProvider, messagesRepositoryProvider, 27);
        this.carMessageUseCaseProvider = new DualFactory(registrationRepositoryContractProvider, messagesRepositoryProvider, 29);
        this.carActionDelegateProvider = new app.core2.ComponentFactory(flowRouterProvider, carWorkMessageUseCaseProvider, carMessageUseCaseProvider, schedulerProvider, 27);
        this.registrationApproveRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 16);
        // Memoized, for the same reason as the registration gateway: the three approval-based use
        // cases below share one instance.
        this.registrationApproveRepositoryContractProvider = DoubleCheck.provider((Provider) registrationApproveRepositoryProvider);
        this.confirmationUseCaseProvider = new DualFactory(registrationApproveRepositoryContractProvider, messagesRepositoryProvider, 24);
        this.confirmationMessageUseCaseProvider = new DualFactory(registrationApproveRepositoryContractProvider, messagesRepositoryProvider, 23);
        // Joins the two confirmation use cases into the document confirmation delegate.
        this.actionConfirmDocumentsDelegateProvider = new DualFactory(confirmationUseCaseProvider, confirmationMessageUseCaseProvider, 7);
        this.dataTypeMessageUseCaseProvider = new DualFactory(registrationApproveRepositoryContractProvider, messagesRepositoryProvider, 25);
        this.actionRecognitionDelegateProvider = new SingleFactory(dataTypeMessageUseCaseProvider, 11);
        this.preferencesProvider = new PreferencesGetter(component);
        this.dataProvider = new DataProviderGetter(component);
        this.showStoriesHandlerProvider = new ShowStoriesHandlerGetter(component);
        // Memoized, so the log-out delegate and the TorsaNo fragments receive the same
        // ReturnToAuthScreenRouter.
        this.returnToAuthScreenRouterProvider = DoubleCheck.provider((Provider<ReturnToAuthScreenRouter>) ReturnToAuthScreenRouter::new);
        this.uploadingImageRepositoryProvider = new UploadingImageRepositoryGetter(component);
        // This image cleanup binding and the next one are both built on the uploading image
        // repository. The getter re-reads that repository from the handle on each get().
        this.chatCityMessagesProvider = new ServiceFactory2(uploadingImageRepositoryProvider, 13);
        this.chatStateUseCaseProvider = new SingleFactory(uploadingImageRepositoryProvider, 18);
        // The log-out delegate takes seven providers: preferences, data provider, clear-data use
        // case, return-to-auth router, schedulers and the two image cleanup bindings.
        this.actionLogOutDelegateProvider = new SwitchingProvider2(preferencesProvider, dataProvider, showStoriesHandlerProvider, returnToAuthScreenRouterProvider, schedulerProvider, chatCityMessagesProvider, chatStateUseCaseProvider, 14);
        this.openCameraActionHandlerProvider = new ServiceFactory2(flowRouterProvider, 0);
        this.accountRepositoryProvider = new AccountRepositoryGetter(component);
        // Pairs the memoized flow router with the account repository read from the handle.
        this.accountActionDelegateProvider = new DualFactory(flowRouterProvider, accountRepositoryProvider, 4);
        this.registrationCompletionRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 17);
        // Built on the completion repository. Like the SMS confirmation and delivery repositories,
        // that repository comes from the API and schedulers and is not memoized here.
        this.deliveryMessageUseCaseProvider = new DualFactory(registrationCompletionRepositoryProvider, messagesRepositoryProvider, 28);
        this.smsConfirmationRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 18);
        this.licenseMessageUseCaseProvider = new DualFactory(messagesRepositoryProvider, smsConfirmationRepositoryProvider, 22);
        // Joins the delivery and licence message use cases into one delegate.
        this.deliveryLicenceDelegateProvider = new DualFactory(deliveryMessageUseCaseProvider, licenseMessageUseCaseProvider, 3);
        this.registrationDeliveryRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 19);
        this.offerDeliveryMessageUseCaseProvider = new DualFactory(messagesRepositoryProvider, registrationDeliveryRepositoryProvider, 21);
        this.messageEventUseCaseProvider = new ServiceFactory2(messagesRepositoryProvider, 11);
        this.actionPartnerDelegateProvider = new DualFactory(flowRouterProvider, messagesRepositoryProvider, 8);
        // Takes the shared SessionRepositoryFactory holder instance as input. The next line
        // memoizes the result as SessionRepository, which the action dispatcher and the chat
        // messages loader share.
        this.elapsedTimeTrackerProvider = new SingleFactory(SessionRepositoryFactory.Holder.instance, 12);
        this.sessionRepositoryProvider = DoubleCheck.provider((Provider) elapsedTimeTrackerProvider);
        this.actionLoadMessageDelegateProvider = new DualFactory(flowRouterProvider, messagesRepositoryProvider, 6);
        this.gsonProvider = new GsonGetter(component);
        this.retrofitProvider = new ItemSenderGetter(component);
        // Formatter built on Gson. Together with Gson, the item sender and the Context, it makes
        // up the chat updates source.
        this.formatter2Provider = new ServiceFactory2(gsonProvider, 5);
        this.chatUpdatesSourceProvider = new ServiceFactory(gsonProvider, retrofitProvider, formatter2Provider, contextProvider, 4);
        // Memoized as UpdateMessagesRepository, so the add-stub, chat action and update-state use
        // cases share one updates source.
        this.updateMessagesRepositoryProvider = DoubleCheck.provider((Provider) chatUpdatesSourceProvider);
        // The add-stub messages use case. The action dispatcher, the bind action handler, the chat
        // messages loader and the chat view model all read it.
        this.addStubMessagesUseCaseProvider = new TripleFactory(messagesRepositoryProvider, updateMessagesRepositoryProvider, featureFlagsProvider, 7);
        this.handleActionRepositoryProvider = new ServiceFactory2(registrationApiProvider, 8);
        this.prefsProvider = new TrackerGetter(component);
        // Central handler built from the messages repository, the action repository and the
        // Tracker. The referral, self-employed, message-action, status, go-tax-app, tax-app and
        // bind handlers, the referral code dispatcher and the chat view model all take it.
        this.messageActionHandlerProvider = new TripleFactory(messagesRepositoryProvider, handleActionRepositoryProvider, prefsProvider, 11);
        this.actionReferralCodeDelegateProvider = new ServiceFactory(flowRouterProvider, messagesRepositoryProvider, schedulerProvider, messageActionHandlerProvider, 0);
        this.selfEmployedOfferDelegateProvider = new DualFactory(messageActionHandlerProvider, schedulerProvider, 5);
        // Typed to the delegate package's MessageActionHandler, a different class from the
        // imported one used just above, hence the full name.
        this.messageActionProvider = new ServiceFactory(messageActionHandlerProvider, flowRouterProvider, messagesRepositoryProvider, schedulerProvider, 1);
        this.messageStatusDelegateProvider = new app.core2.ComponentFactory(messagesRepositoryProvider, schedulerProvider, flowRouterProvider, messageActionHandlerProvider, 29);
        this.actionOfferGoTaxAppDelegateProvider = new TripleFactory(schedulerProvider, messageActionHandlerProvider, flowRouterProvider, 5);
        // Also takes the lock timer helper, the same binding the registration mappers use.
        this.taxAppRegistrationDelegateProvider = new app.core2.ComponentFactory(messagesRepositoryProvider, schedulerProvider, messageActionHandlerProvider, lockTimerActionHelperProvider, 28);
        this.actionRegistrationAddressDelegateProvider = new TripleFactory(flowRouterProvider, messagesRepositoryProvider, schedulerProvider, 6);
        this.fileCacheProvider = new FileCacheGetter(component);
        this.resourceProviderProvider = new ResourceProviderGetter(component);
        // FiveFactory takes the message action handler, schedulers, the add-stub use case, the
        // stories use case and the resource provider.
        this.bindActionHandlerProvider = new FiveFactory(messageActionHandlerProvider, schedulerProvider, addStubMessagesUseCaseProvider, fileCacheProvider, resourceProviderProvider, 18);
        // Each delegate provider is cast to raw Provider because each one is typed to its own
        // class. The dispatcher itself is not wrapped in DoubleCheck, so this component does not
        // cache it.
        this.userComponent = new ComponentFactory((Provider) cityActionDelegateProvider, (Provider) carActionDelegateProvider,
                (Provider) actionConfirmDocumentsDelegateProvider, (Provider) actionRecognitionDelegateProvider, (Provider) actionLogOutDelegateProvider,
                (Provider) openCameraActionHandlerProvider, (Provider) accountActionDelegateProvider, (Provider) deliveryLicenceDelegateProvider,
                (Provider) offerDeliveryMessageUseCaseProvider, (Provider) messageEventUseCaseProvider, (Provider) actionPartnerDelegateProvider,
                (Provider) sessionRepositoryProvider, (Provider) actionLoadMessageDelegateProvider, (Provider) addStubMessagesUseCaseProvider,
                (Provider) actionReferralCodeDelegateProvider, (Provider) selfEmployedOfferDelegateProvider, (Provider) messageActionProvider,
                (Provider) messageStatusDelegateProvider, (Provider) actionOfferGoTaxAppDelegateProvider, (Provider) taxAppRegistrationDelegateProvider,
                (Provider) actionRegistrationAddressDelegateProvider, (Provider) bindActionHandlerProvider);
        // Exposes the memoized messages repository as a message source for the chat view model.
        this.messagesSourceUseCaseProvider = new SingleFactory(messagesRepositoryProvider, 17);
        this.documentUploadApiProvider = new DocumentUploadApiGetter(component);
        this.maskStorageProvider = new MaskStorageGetter(component);
        this.hashComputerProvider = new HashComputerGetter(component);
        // The file repository needs the API, the upload API, schedulers, mask storage, the hash
        // computer and feature flags. It is reached only through the memoized wrapper below.
        this.registrationFileRepositoryProvider = new SixFactory(registrationApiProvider, documentUploadApiProvider, schedulerProvider, maskStorageProvider, hashComputerProvider, featureFlagsProvider, 11);
        // The file repository is memoized as FileUploadRepository. The three ServiceProviderFactory
        // use cases numbered 0, 1 and 2, and the upload service, share it.
        this.uploadFileRepositoryProvider = DoubleCheck.provider((Provider) registrationFileRepositoryProvider);
        this.uploadedFileMessageUseCaseProvider = new ServiceProviderFactory(uploadFileRepositoryProvider, messagesRepositoryProvider, 1);
        this.uploadFileProgressUseCaseProvider = new ServiceProviderFactory(uploadFileRepositoryProvider, messagesRepositoryProvider, 2);
        this.uploadFileUseCaseProvider = new ServiceProviderFactory(uploadFileRepositoryProvider, messagesRepositoryProvider, 0);
        // Image file provider built on the uploading image repository. The permission gate binding
        // and the image messages processor both read it.
        this.registrationImageFileProvider = new ServiceFactory2(uploadingImageRepositoryProvider, 12);
        // ServiceFactory 5 (PermissionGate) takes the image file provider first, then the progress and upload use cases.
        this.permissionGateProvider = new ServiceFactory(registrationImageFileProvider, uploadFileProgressUseCaseProvider, uploadFileUseCaseProvider, schedulerProvider, 5);
        // Memoized as UploadImageInteractor, so the image messages processor gets the same
        // interactor each time within this component.
        this.uploadImageInteractorProvider = DoubleCheck.provider((Provider) permissionGateProvider);
        this.imageMessagesProcessorProvider = new TripleFactory(uploadImageInteractorProvider, registrationImageFileProvider, uploadingImageRepositoryProvider, 13);
        // Built from the memoized updates repository and the messages repository. The result is
        // the chat action use case taken by the observe-messages use case and the chat view model.
        this.chatActionUseCaseProvider = new ServiceProviderFactory(updateMessagesRepositoryProvider, messagesRepositoryProvider, 3);
        this.bannerHandlerProvider = new BannerHandlerGetter(component);
        // The one-provider factory's kind 1 here is the camera availability delegate (ServiceFactory2's kind 1 is another class).
        this.cameraAvailabilityDelegateProvider = () -> new CameraAvailabilityDelegate(bannerHandlerProvider.get());
        // Memoized, so the lambda above runs at most once per component. It reads
        // bannerHandlerProvider through this at that moment, not at construction.
        this.handleActionHandlerProvider = DoubleCheck.provider((Provider) cameraAvailabilityDelegateProvider);
        // Depends on the whole action dispatcher plus feature flags. It feeds only the chat
        // messages loader.
        this.actionListUseCaseProvider = new DualFactory(userComponent, featureFlagsProvider, 26);
        this.registrationStatusRepositoryProvider = new DualFactory(registrationApiProvider, schedulerProvider, 15);
        // Location provider from the settings dependencies. Only the observe-messages use case
        // uses it.
        this.rxProvider = new LocationProvider2Getter(settingsDependencies);
        this.updateMessagesStateUseCaseProvider = new SingleFactory(updateMessagesRepositoryProvider, 16);
        // Six inputs: messages repository, registration status repository, location provider,
        // update-state use case, chat action use case and Tracker.
        this.observeMessagesUseCaseProvider = new SixFactory(messagesRepositoryProvider, registrationStatusRepositoryProvider, rxProvider, updateMessagesStateUseCaseProvider, chatActionUseCaseProvider, prefsProvider, 12);
        // Memoized chat messages loader. LastClientMessagesFilter comes from a constructor
        // reference, so each get() on that provider makes a fresh filter.
        this.cacheProvider = DoubleCheck.provider(new SwitchingProvider2(actionListUseCaseProvider, (Provider<LastClientMessagesFilter>) LastClientMessagesFilter::new, addStubMessagesUseCaseProvider, observeMessagesUseCaseProvider, sessionRepositoryProvider, schedulerProvider, featureFlagsProvider, 15));
        // Connectivity checker built from the Context. Only the chat view model takes it.
        this.connectivityCheckerProvider = new ServiceFactory2(contextProvider, 7);
        this.eventLoggerProvider = new EventLoggerGetter(component);
        // Memoized, so the analytics tracker is built at most once per component from the event
        // logger.
        this.serviceProvider = DoubleCheck.provider(new AnalyticsTrackerFactory(eventLoggerProvider));
        // Chat screen analytics combine the Tracker with the memoized analytics tracker.
        this.chatScreenAnalyticsProvider = new DualFactory(prefsProvider, serviceProvider, 2);
        this.handleActionInputRepositoryProvider = new ServiceFactory2(registrationApiProvider, 9);
        // The input action handler joins the messages repository with the input repository built
        // from the API.
        this.inputActionHandlerProvider = new ServiceProviderFactory(messagesRepositoryProvider, handleActionInputRepositoryProvider, 4);
        this.stringProvider = new StringProviderGetter(component);
        this.observeStoriesDeeplinkUseCaseProvider = new ObserveStoriesDeeplinkUseCaseGetter(component);
        // The chat view model's factory takes eighteen providers. The inner casts give the
        // constructor references a Provider target type, and the outer raw casts drop the type
        // arguments to match the other arguments. It is not wrapped in DoubleCheck here.
        this.chatStateHolder = new ChatPresenterFactory((Provider) userComponent, (Provider) messagesSourceUseCaseProvider,
                (Provider) schedulerProvider, (Provider) uploadedFileMessageUseCaseProvider, (Provider) cityMessagesUseCaseProvider,
                (Provider) (Provider<MergeStubMessagesUseCase>) MergeStubMessagesUseCase::new, (Provider) addStubMessagesUseCaseProvider, (Provider) imageMessagesProcessorProvider,
                (Provider) chatActionUseCaseProvider, (Provider) handleActionHandlerProvider, (Provider) cacheProvider, (Provider) (Provider<ActionGroupAppender>) ActionGroupAppender::new,
                (Provider) messageActionHandlerProvider, (Provider) connectivityCheckerProvider, (Provider) chatScreenAnalyticsProvider,
                (Provider) inputActionHandlerProvider, (Provider) stringProvider, (Provider) observeStoriesDeeplinkUseCaseProvider);
        // Location stream from the settings dependencies' getStore. The city list use case uses
        // it.
        this.locationObservableProvider = new LocationObservableProviderGetter(settingsDependencies);
        // City list use case over the shared city source. Its CityListMapper provider makes a new
        // mapper per get().
        this.cityListUseCaseProvider = new TripleFactory(cityGroupSourceProvider, locationObservableProvider, (Provider<CityListMapper>) CityListMapper::new, 3);
        this.citySearchUseCaseProvider = new ProviderFactory(cityGroupSourceProvider, (Provider<CityModelMapper>) CityModelMapper::new, 29);
        this.cityMessagesLoaderProvider = new ServiceFactory2(messagesRepositoryProvider, 14);
        this.locationRationaleProvider = new ServiceFactory2(contextProvider, 10);
        this.notificationProvider = new RequestFactoryGetter(parentComponent);
        this.profileAnalyticsProvider = new SupplyFactory(prefsProvider, 28);
        // The city list view model gathers the list, search and messages loaders, schedulers,
        // location rationale, the parent's RequestFactory and profile analytics.
        this.uploadProvider = new SwitchingProvider2(cityListUseCaseProvider, citySearchUseCaseProvider, cityMessagesLoaderProvider, schedulerProvider, locationRationaleProvider, notificationProvider, profileAnalyticsProvider, 13);
        this.orderAnalyticsProvider = new SingleFactory(prefsProvider, 9);
        // Address view model built on the action dispatcher plus order analytics.
        this.photoProvider = new DualFactory(userComponent, orderAnalyticsProvider, 9);
        this.sessionAnalyticsProvider = new SingleFactory(prefsProvider, 8);
        // Each analytics binding in this stretch wraps the same Tracker provider. This one,
        // together with schedulers, feeds the RenvoTorStore entry.
        this.documentProvider = new ProviderFactory(sessionAnalyticsProvider, schedulerProvider, 28);
        this.cityChoiceViewModelProvider = new DualFactory(profileAnalyticsProvider, bannerHandlerProvider, 1);
        this.errorReporterProvider = new SupplyFactory(prefsProvider, 27);
        // Registration camera view model built from error reporting plus the banner handler, the
        // same handle the camera availability delegate reads.
        this.documentScanProvider = new ProviderFactory(errorReporterProvider, bannerHandlerProvider, 27);
        this.documentAnalyticsProvider = new SingleFactory(prefsProvider, 10);
        this.geoProvider = new DualFactory(schedulerProvider, documentAnalyticsProvider, 11);
        this.referralCodeUseCaseProvider = new ServiceFactory2(messageActionHandlerProvider, 4);
        // The referral code view model takes schedulers, the dispatcher built on the message
        // action handler, the shared ReferralCodeDependencies holder and the Tracker.
        this.imageProvider = new ServiceFactory(schedulerProvider, referralCodeUseCaseProvider, ReferralCodeDependencies.Holder.instance, prefsProvider, 2);
        this.registrationHelperProvider = new SingleFactory(registrationApiProvider, 13);
        this.registrationAddressSourceProvider = new ServiceFactory2(registrationHelperProvider, 3);
        this.addressFactoryProvider = new ServiceFactory2(resourceProviderProvider, 2);
        // Held as countryProvider, this builds the ChatBannerViewModel from the registration
        // address source, schedulers and the address factory.
        this.countryProvider = new TripleFactory(registrationAddressSourceProvider, schedulerProvider, addressFactoryProvider, 10);
        this.countriesApiProvider = new CountriesApiGetter(component);
        // Countries repository from the countries API and the shared RegistrationCountriesProvider
        // holder. Only the countries view model reads it.
        this.registrationCountriesHandlerProvider = new DualFactory(countriesApiProvider, RegistrationCountriesProvider.Holder.instance, 10);
        this.paymentAnalyticsProvider = new SupplyFactory(prefsProvider, 29);
        this.mapProvider = new TripleFactory(registrationCountriesHandlerProvider, schedulerProvider, paymentAnalyticsProvider, 9);
        this.requisitesStorageProvider = new RequisitesStorageGetter(component);
        // Requisites view model built from the requisites storage and a new RequisitesStubsBuilder
        // per get().
        this.analyticsProvider = new ServiceProviderFactory(requisitesStorageProvider, (Provider<RequisitesStubsBuilder>) RequisitesStubsBuilder::new, 5);
        // The 13 is the map's expected size and equals the thirteen entries put below, so change it
        // when a view model is added or removed. Each key is the class a screen asks the factory
        // for. The raw casts are needed because each provider is typed to its concrete view model,
        // and in Java generics a Provider of a subtype is not a Provider<ViewModel>.
        this.injectorMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
                .put(TorsaNoViewModel.class, (Provider) chatStateHolder)
                .put(CityListViewModel.class, (Provider) uploadProvider)
                .put(AddressViewModel.class, (Provider) photoProvider)
                .put(RenvoTorStore.class, (Provider) documentProvider)
                .put(CityChoiceViewModel.class, (Provider) cityChoiceViewModelProvider)
                .put(RegistrationCameraViewModel.class, (Provider) documentScanProvider)
                .put(PartnerRegistrationViewModel.class, (Provider) geoProvider)
                .put(ReferralCodeViewModel.class, (Provider) imageProvider)
                .put(ChatBannerViewModel.class, (Provider) countryProvider)
                .put(CountriesViewModel.class, (Provider) mapProvider)
                .put(RequisitesViewModel.class, (Provider) analyticsProvider)
                .put(ChatAttachmentsViewModel.class, (Provider) ChatAttachmentsViewModelFactory.Holder.instance)
                .put(SelfEmployedModeViewModel.class, (Provider<SelfEmployedModeViewModel>) () -> new SelfEmployedModeViewModel(userComponent.get()))
                .build();
        // Memoized, so every injected screen receives the same factory object. In the map, the
        // SelfEmployedModeViewModel entry is a lambda that calls userComponent.get() each time it
        // is asked, and the ChatAttachmentsViewModel entry is a shared holder instance.
        this.injectorProvider = DoubleCheck.provider(new ViewModelFactoryProvider(injectorMap));
    }

    /**
     * Both confirm-city screens take only the shared view-model factory.
     */
    @Override
    public void injectConfirmCityLegacyFragment(ConfirmCityLegacyFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectConfirmCityFragment(ConfirmCityFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * Besides the factory, the camera fragment gets several objects built here from the handles on
     * each call.
     */
    @Override
    public void injectRegistrationCameraFragment(RegistrationCameraFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
        // The image file provider is constructed here straight from the handle's repository rather
        // than through registrationImageFileProvider. If the handle returns null, requireNonNull
        // throws NullPointerException with the shown message, and fields assigned earlier stay
        // set.
        UploadingImageRepository uploadingImageRepository = component.uploadingImageRepository();
        Objects.requireNonNull(uploadingImageRepository, "Cannot return null from a non-@Nullable component method");
        fragment.getImageFileUseCase = new RegistrationImageFileProvider(uploadingImageRepository);
        // ErrorReporter wraps the Tracker, and a new one is made per injection.
        Tracker tracker = component.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        fragment.registrationCameraAnalytics = new ErrorReporter(tracker);
        // The permission flow comes from the parent component's getOrderRouter, not from the
        // dependency handle.
        ChangeRequestFactory requestPermissionsWithFlowUseCase = parentComponent.getOrderRouter();
        Objects.requireNonNull(requestPermissionsWithFlowUseCase, "Cannot return null from a non-@Nullable component method");
        fragment.requestPermissionsWithFlowUseCase = requestPermissionsWithFlowUseCase;
        PhotoScreenNavigator cameraRouter = component.cameraRouter();
        Objects.requireNonNull(cameraRouter, "Cannot return null from a non-@Nullable component method");
        fragment.cameraRouter = cameraRouter;
    }

    /**
     * The car-work-type dialog and the car-work-type fragment further down are injected the same
     * way, with only the shared factory.
     */
    @Override
    public void injectRegistrationCarWorkTypeDialogFragment(RegistrationCarWorkTypeDialogFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * The router is assigned before the factory. If requisitesRouter() returns null, the exception
     * leaves viewModelFactory unset.
     */
    @Override
    public void injectRequisitesInputFragment(RequisitesInputFragment fragment) {
        RequisitesResultListener requisitesRouter = component.requisitesRouter();
        Objects.requireNonNull(requisitesRouter, "Cannot return null from a non-@Nullable component method");
        fragment.requisitesRouter = requisitesRouter;
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * Each call wraps the handle's Tracker in a new DocumentAnalytics rather than using
     * documentAnalyticsProvider. The CalroTix fragment below does the same.
     */
    @Override
    public void injectCalroTixDialog(CalroTixDialog dialog) {
        dialog.viewModelFactory = injectorProvider.get();
        Tracker tracker = component.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        dialog.calroTixAnalytics = new DocumentAnalytics(tracker);
    }

    @Override
    public void injectCalroTixFragment(CalroTixFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
        Tracker tracker = component.tracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        fragment.calroTixAnalytics = new DocumentAnalytics(tracker);
    }

    @Override
    public void injectRegistrationCarWorkTypeFragment(RegistrationCarWorkTypeFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * The countries dialog and the countries sheet take only the shared factory.
     */
    @Override
    public void injectCountriesDialog(CountriesDialog dialog) {
        dialog.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectCountriesSheet(CountriesSheet sheet) {
        sheet.viewModelFactory = injectorProvider.get();
    }

    /**
     * The upload service gets no view-model factory. Its use cases are built here from the
     * memoized file and messages repositories, so they hold the same repository instances as the
     * chat screen's use cases.
     */
    @Override
    public void injectUploadImageService(UploadImageService service) {
        FileUploadRepository uploadFileRepository = uploadFileRepositoryProvider.get();
        MessagesRepository messagesRepository = messagesRepositoryProvider.get();
        // uploadImageUseCase receives an UploadFileProgressUseCase.
        service.uploadImageUseCase = new UploadFileProgressUseCase(uploadFileRepository, messagesRepository);
        UploadingImageRepository uploadingImageRepository = component.uploadingImageRepository();
        Objects.requireNonNull(uploadingImageRepository, "Cannot return null from a non-@Nullable component method");
        service.getImageFileUseCase = new RegistrationImageFileProvider(uploadingImageRepository);
        FileUploadRepository failedUploadFileRepository = uploadFileRepositoryProvider.get();
        MessagesRepository failedMessagesRepository = messagesRepositoryProvider.get();
        // uploadFileFailedUseCase receives an UploadFileUseCase over the same two memoized
        // repositories, fetched again.
        service.uploadFileFailedUseCase = new UploadFileUseCase(failedUploadFileRepository, failedMessagesRepository);
        NotificationRepository notificationRepository = component.notificationRepository();
        Objects.requireNonNull(notificationRepository, "Cannot return null from a non-@Nullable component method");
        service.notificationRepository = notificationRepository;
        // A second call to the handle's uploadingImageRepository(). Whether it returns the same
        // object as the earlier call is up to the handle.
        UploadingImageRepository separateUploadingImageRepository = component.uploadingImageRepository();
        Objects.requireNonNull(separateUploadingImageRepository, "Cannot return null from a non-@Nullable component method");
        service.separateUploadingImageRepository = separateUploadingImageRepository;
        MessagesRepository holderMessagesRepository = messagesRepositoryProvider.get();
        // MultiTypeHolder wraps the memoized messages repository, the same instance the use cases
        // above hold.
        service.dependencyProvider = new MultiTypeHolder(holderMessagesRepository);
    }

    @Override
    public void injectEditAddressBottomSheet(EditAddressBottomSheet sheet) {
        sheet.viewModelFactory = injectorProvider.get();
    }

    /**
     * A new EditAddressRouter with the argument 4 is made on every injection. Feature flags come
     * straight from the handle, through the same accessor that featureFlagsProvider calls.
     */
    @Override
    public void injectInputAddressFragment(InputAddressFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
        fragment.editAddressRouter = new EditAddressRouter(4);
        FeatureFlags featureFlags = component.featureFlags();
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
        fragment.features = featureFlags;
    }

    /**
     * Only the factory is injected. Its SelfEmployedModeViewModel entry is built on the action
     * dispatcher.
     */
    @Override
    public void injectSelfEmployedModeBottomSheet(SelfEmployedModeBottomSheet sheet) {
        sheet.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectCityListFragment(CityListFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    @Override
    public void injectRegistrationCityListFragment(RegistrationCityListFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * The fragment gets the memoized flow router and return-to-auth router, so it drives the same
     * instances that its delegates hold.
     */
    @Override
    public void injectTorsaNoFragment(TorsaNoFragment2 fragment) {
        fragment.viewModelFactory = injectorProvider.get();
        fragment.toActionScreenRouter = flowRouterProvider.get();
        fragment.returnToAuthScreenRouter = returnToAuthScreenRouterProvider.get();
        // The screen router is fetched from the handle on each injection and rejected if null.
        ScreenRouter screenRouter = component.screenRouter();
        Objects.requireNonNull(screenRouter, "Cannot return null from a non-@Nullable component method");
        fragment.screenRouter = screenRouter;
        // A new StoriesScreenAdder is created per injection and set as insetsListener.
        fragment.insetsListener = new StoriesScreenAdder();
    }

    /**
     * This injection is identical to the one for TorsaNoFragment. Keep the two in step
     * when a field is added to either fragment.
     */
    @Override
    public void injectTorsaNoFragment2(TorsaNoFragment2 fragment) {
        // The parameter has the same TorsaNoFragment2 type as in injectTorsaNoFragment, so both
        // methods fill one set of fields.
        fragment.viewModelFactory = injectorProvider.get();
        fragment.toActionScreenRouter = flowRouterProvider.get();
        fragment.returnToAuthScreenRouter = returnToAuthScreenRouterProvider.get();
        ScreenRouter screenRouter = component.screenRouter();
        Objects.requireNonNull(screenRouter, "Cannot return null from a non-@Nullable component method");
        fragment.screenRouter = screenRouter;
        fragment.insetsListener = new StoriesScreenAdder();
    }

    /**
     * Only the shared factory is injected into the referral code screen.
     */
    @Override
    public void injectReferralCodeFragment(ReferralCodeFragment fragment) {
        fragment.viewModelFactory = injectorProvider.get();
    }

    /**
     * Every getter except ShowStoriesHandlerGetter has this shape. It keeps its handle, calls one
     * accessor on each get(), throws NullPointerException with the shown message when the accessor
     * returns null, and otherwise returns the value unchanged. The getters implement raw Provider,
     * so get() returns Object and assigning them to typed fields is an unchecked conversion. None
     * of them caches; repeat calls are limited only where a DoubleCheck wraps a consumer.
     */
    public static final class RequisitesStorageGetter implements Provider {
        public final TorsaNoDependency component;

        public RequisitesStorageGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Feeds only the requisites view model.
            RequisitesStorage requisitesStorage = component.requisitesStorage();
            Objects.requireNonNull(requisitesStorage, "Cannot return null from a non-@Nullable component method");
            return requisitesStorage;
        }
    }

    public static final class CountriesApiGetter implements Provider {
        public final TorsaNoDependency component;

        public CountriesApiGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Read only by the countries repository binding.
            CountriesApi countriesApi = component.countriesApi();
            Objects.requireNonNull(countriesApi, "Cannot return null from a non-@Nullable component method");
            return countriesApi;
        }
    }

    /**
     * The only getter that reads the parent component. Its getOrderFlow result feeds the city list
     * view model.
     */
    public static final class RequestFactoryGetter implements Provider {
        public final PaymentFailedComponent parentComponent;

        public RequestFactoryGetter(PaymentFailedComponent parentComponent) {
            this.parentComponent = parentComponent;
        }

        @Override
        public Object get() {
            RequestFactory requestFactory = parentComponent.getOrderFlow();
            Objects.requireNonNull(requestFactory, "Cannot return null from a non-@Nullable component method");
            return requestFactory;
        }
    }

    public static final class LocationObservableProviderGetter implements Provider {
        public final SettingsDependencies settingsDependencies;

        public LocationObservableProviderGetter(SettingsDependencies settingsDependencies) {
            this.settingsDependencies = settingsDependencies;
        }

        @Override
        public Object get() {
            // getStore backs the location stream used by the city list use case.
            LocationObservableProvider locationObservableProvider = settingsDependencies.getStore();
            Objects.requireNonNull(locationObservableProvider, "Cannot return null from a non-@Nullable component method");
            return locationObservableProvider;
        }
    }

    public static final class ObserveStoriesDeeplinkUseCaseGetter implements Provider {
        public final TorsaNoDependency component;

        public ObserveStoriesDeeplinkUseCaseGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Passed only to the chat view model.
            ObserveStoriesDeeplinkUseCase useCase = component.observeStoriesDeeplinkUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    public static final class StringProviderGetter implements Provider {
        public final TorsaNoDependency component;

        public StringProviderGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Supplies a StoryStreamUseCase, passed only to the chat view model.
            StoryStreamUseCase stringProvider = component.stringProvider();
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }

    public static final class EventLoggerGetter implements Provider {
        public final TorsaNoDependency component;

        public EventLoggerGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the memoized analytics tracker.
            EventLogger eventLogger = component.eventLogger();
            Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
            return eventLogger;
        }
    }

    public static final class LocationProvider2Getter implements Provider {
        public final SettingsDependencies settingsDependencies;

        public LocationProvider2Getter(SettingsDependencies settingsDependencies) {
            this.settingsDependencies = settingsDependencies;
        }

        @Override
        public Object get() {
            // getRepository supplies the location provider for the observe-messages use case.
            LocationProvider2 locationProvider = settingsDependencies.getRepository();
            Objects.requireNonNull(locationProvider, "Cannot return null from a non-@Nullable component method");
            return locationProvider;
        }
    }

    public static final class BannerHandlerGetter implements Provider {
        public final TorsaNoDependency component;

        public BannerHandlerGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Its ObserveLogOutUseCase feeds the camera availability delegate, the city choice
            // view model and the registration camera view model.
            ObserveLogOutUseCase bannerHandler = component.bannerHandler();
            Objects.requireNonNull(bannerHandler, "Cannot return null from a non-@Nullable component method");
            return bannerHandler;
        }
    }

    public static final class HashComputerGetter implements Provider {
        public final TorsaNoDependency component;

        public HashComputerGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the file repository binding, alongside mask storage and the upload
            // API.
            HashComputer hashComputer = component.hashComputer();
            Objects.requireNonNull(hashComputer, "Cannot return null from a non-@Nullable component method");
            return hashComputer;
        }
    }

    public static final class MaskStorageGetter implements Provider {
        public final TorsaNoDependency component;

        public MaskStorageGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the file repository binding.
            MaskStorage maskStorage = component.maskStorage();
            Objects.requireNonNull(maskStorage, "Cannot return null from a non-@Nullable component method");
            return maskStorage;
        }
    }

    public static final class DocumentUploadApiGetter implements Provider {
        public final TorsaNoDependency component;

        public DocumentUploadApiGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the file repository binding.
            DocumentUploadApi documentUploadApi = component.documentUploadApi();
            Objects.requireNonNull(documentUploadApi, "Cannot return null from a non-@Nullable component method");
            return documentUploadApi;
        }
    }

    public static final class ResourceProviderGetter implements Provider {
        public final TorsaNoDependency component;

        public ResourceProviderGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Read by the bind action handler and the address factory.
            ResourceProvider resourceProvider = component.resourceProvider();
            Objects.requireNonNull(resourceProvider, "Cannot return null from a non-@Nullable component method");
            return resourceProvider;
        }
    }

    public static final class FileCacheGetter implements Provider {
        public final TorsaNoDependency component;

        public FileCacheGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Feeds only the bind action handler.
            ShowStoriesUseCase fileCache = component.fileCache();
            Objects.requireNonNull(fileCache, "Cannot return null from a non-@Nullable component method");
            return fileCache;
        }
    }

    public static final class TrackerGetter implements Provider {
        public final TorsaNoDependency component;

        public TrackerGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Many bindings read this Tracker, and each get() calls tracker() again. The inject
            // methods that build analytics also call the handle directly.
            Tracker tracker = component.tracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    public static final class ItemSenderGetter implements Provider {
        public final TorsaNoDependency component;

        public ItemSenderGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used only by the chat updates source.
            ItemSender itemSender = component.itemSender();
            Objects.requireNonNull(itemSender, "Cannot return null from a non-@Nullable component method");
            return itemSender;
        }
    }

    public static final class GsonGetter implements Provider {
        public final TorsaNoDependency component;

        public GsonGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used by the formatter and the chat updates source.
            Gson gson = component.gson();
            Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    public static final class AccountRepositoryGetter implements Provider {
        public final TorsaNoDependency component;

        public AccountRepositoryGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used only by the account action delegate.
            AccountRepository accountRepository = component.accountRepository();
            Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
        }
    }

    public static final class UploadingImageRepositoryGetter implements Provider {
        public final TorsaNoDependency component;

        public UploadingImageRepositoryGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Read by the two image cleanup bindings, the image file provider and the image
            // messages processor.
            UploadingImageRepository uploadingImageRepository = component.uploadingImageRepository();
            Objects.requireNonNull(uploadingImageRepository, "Cannot return null from a non-@Nullable component method");
            return uploadingImageRepository;
        }
    }

    /**
     * Unlike the others, get() wraps the account repository in a new ClearDataOnLogoutUseCaseImpl
     * on every call. The log-out delegate consumes it.
     */
    public static final class ShowStoriesHandlerGetter implements Provider {
        public final TorsaNoDependency component;

        public ShowStoriesHandlerGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            AccountRepository accountRepository = component.accountRepository();
            Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return new ClearDataOnLogoutUseCaseImpl(accountRepository);
        }
    }

    public static final class DataProviderGetter implements Provider {
        public final TorsaNoDependency component;

        public DataProviderGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used only by the log-out delegate.
            DataProvider dataProvider = component.dataProvider();
            Objects.requireNonNull(dataProvider, "Cannot return null from a non-@Nullable component method");
            return dataProvider;
        }
    }

    public static final class PreferencesGetter implements Provider {
        public final TorsaNoDependency component;

        public PreferencesGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used only by the log-out delegate.
            Preferences preferences = component.preferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static final class KeyValueStorageGetter implements Provider {
        public final TorsaNoDependency component;

        public KeyValueStorageGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the lock timer helper.
            KeyValueStorage keyValueStorage = component.keyValueStorage();
            Objects.requireNonNull(keyValueStorage, "Cannot return null from a non-@Nullable component method");
            return keyValueStorage;
        }
    }

    public static final class SchedulerProviderGetter implements Provider {
        public final SchedulerProviderOwner schedulerProviderOwner;

        public SchedulerProviderGetter(SchedulerProviderOwner schedulerProviderOwner) {
            this.schedulerProviderOwner = schedulerProviderOwner;
        }

        @Override
        public Object get() {
            // Asks the SchedulerProviderOwner on each call. Most bindings in the constructor take
            // this provider.
            SchedulerProvider schedulerProvider = schedulerProviderOwner.schedulerProvider();
            Objects.requireNonNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    public static final class CitiesApiGetter implements Provider {
        public final TorsaNoDependency component;

        public CitiesApiGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Consumed only by the city repository.
            CitiesApi citiesApi = component.citiesApi();
            Objects.requireNonNull(citiesApi, "Cannot return null from a non-@Nullable component method");
            return citiesApi;
        }
    }

    public static final class RegistrationApiGetter implements Provider {
        public final TorsaNoDependency component;

        public RegistrationApiGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Feeds the city, messages, status, approval, completion, SMS, delivery, file, helper
            // and both action repositories.
            RegistrationApi registrationApi = component.registrationApi();
            Objects.requireNonNull(registrationApi, "Cannot return null from a non-@Nullable component method");
            return registrationApi;
        }
    }

    public static final class FeatureFlagsGetter implements Provider {
        public final TorsaNoDependency component;

        public FeatureFlagsGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Read by the flow router, the add-stub use case, the file repository, the action list
            // use case and the chat messages loader.
            FeatureFlags featureFlags = component.featureFlags();
            Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
            return featureFlags;
        }
    }

    public static final class NavigatorLauncherGetter implements Provider {
        public final TorsaNoDependency component;

        public NavigatorLauncherGetter(TorsaNoDependency component) {
            this.component = component;
        }

        @Override
        public Object get() {
            // Used only to build the flow router.
            NavigatorLauncher navigatorLauncher = component.navigatorLauncher();
            Objects.requireNonNull(navigatorLauncher, "Cannot return null from a non-@Nullable component method");
            return navigatorLauncher;
        }
    }
}
