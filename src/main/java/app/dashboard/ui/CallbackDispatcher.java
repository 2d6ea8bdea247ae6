/*
 * Routes values from one callback type to many unrelated screens and services. Each constructor
 * records a kind number and the object to act on, and d(Object) switches on that kind. It casts
 * the stored target and the incoming value to the types that kind expects, then pushes the value
 * into that target's state, subject, list or scheduler. Kind 26 hands off to applyRemoteSettings,
 * which copies a remote settings snapshot into the feature toggle repository, lays per-key
 * settings over it, writes every toggle to preferences and finally calls getChanges().f. Kind 27
 * filters GPS fixes by mock provider and by implied speed before forwarding them.
 */
package app.dashboard.ui;

import android.location.Location;

import androidx.lifecycle.v_2;

import app.action.delegate.ActionDelegateDispatcher;
import app.action.delegate.CameraAvailabilityDelegate;
import app.analytics.goal.GoalProgressEvent;
import kotlin.text.StringsKt;
import viewmodel.ChatBannerViewModel;
import registration.address.RegistrationAddressModel;
import registration.impl.ChatUpdatesSource;
import app.citylist.CityListFragment;
import app.citylist.CityListViewModel;
import app.citylist.RegistrationCityListFragment;
import app.common.Money;
import app.common.Optional;
import navigation.NavigationHost;
import dashboard.recentorders.RecentOrdersViewModel;
import dashboard.recentorders.RecentOrdersViewState;
import data.delivery.DeliveryPolygonsRepository;
import app.devsettings.BackgroundPermissionMode;
import app.devsettings.FeatureTogglesConfig;
import diagnostics.CheckResultItem;
import diagnostics.DiagnosticsCheckViewModel;
import tordanor.model.RequestedTordaNorModel;
import documents.viewer.SignDocumentViewModel;
import app.driver.profile2.DriverInfoData;
import app.feature.toggle.FeatureSettingsSnapshot;
import app.feature.toggle.FeatureToggleRepository;
import app.feature.toggle.PreferenceFeatureToggles;
import app.features.Feature;
import app.features.FeatureOwner;
import app.fuel.FuelLogViewModel;
import app.listeners2.MapGpsPresenter;
import app.location3.LocationTracker;
import app.quavatec.QuavaTecRepository;
import app.order7.NewOrderNotification;
import app.imageloading.ImageLoader;
import app.data.IssueDetails;
import app.location.LocationTime;
import app.inject2.LogStarter;
import app.loyaltyprogram.LoyaltyProgramState;
import app.loyaltyprogram.LoyaltyProgramStatus;
import app.loyaltyprogram.LoyaltyProgramViewModel;
import map.widget.FloatingButtonPresenter;
import map.widget.OverlayWidgetManager;
import app.chatbutton.IconColor;
import appmode.AppWorkingMode;
import app.network.errors2.NetworkErrors;
import app.goal.state.LoyaltyGoalRequest;
import app.goal.state.GoalDetailsState;
import analytics4.Tracker;
import app.loyalty.goal.DormeTixEvent;
import app.dormetix.ui.DormeTixViewModel;
import photocheck.feature.PhotoCheckFeedImpl;
import app.photocheck.preload.PhotoPreviewPreloader;
import registration.camera.RegistrationCameraFragment;
import registration.camera.RegistrationCameraViewModel;
import app.analytics.tracking.ErrorReporter;
import registration.chat.TorsaNoFragment2;
import app.registration.chat.steps.ChatStepsAdapter;
import app.required.AppRequiredData;
import app.required.AuthorizedLayerAppRequiredData;
import app.required.UnauthorizedLayerAppRequiredData;
import app.requisites.InputRequisitesSharedData;
import app.requisites.RequisitesViewModel;
import requisites.RequisitesFlow;
import requisites.RequisitesModel;
import app.session.ActionLogger;
import app.spin.SpinState;
import app.spin.SpinViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ru.zennomex.api.v2.model.ApplicationSettings;
import ru.zennomex.api.v3.model.DeliveryPolygons;
import ru.zennomex.api.v3.model.FeatureSetting;
import ru.zennomex.driver.R;
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig;
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTestKt;
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException;
import ru.zennomex.driver.domain.Severity;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.PhotoCheckState;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel;
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;
import ru.zennomex.driver.log.support.UploadSydeZaWorker;

/** Rx callback whose body is chosen by the constructor that created it. */
public final class CallbackDispatcher implements oj.f_2 {
    /**
     * Selects the branch of d that runs. It is set once by the constructor and never changed, so
     * every value this instance receives takes the same branch.
     */
    public final int kind;
    /**
     * The object the selected branch acts on. Its static type is Object, so each branch casts it
     * back; each constructor pairs its kind with the matching target type, which is what keeps
     * those casts from failing.
     */
    public final Object target;

    /**
     * Each constructor fixes one kind together with its target type. To add a callback, add a
     * constructor with an unused kind and a matching case in d. A kind with no case of its own
     * falls into the default branch, which casts the target to ActionLogger.
     */
    public CallbackDispatcher(OrderOfferMapper t) {
        this.kind = 0;
        this.target = t;
    }

    public CallbackDispatcher(RecentOrdersViewModel t) {
        this.kind = 1;
        this.target = t;
    }

    public CallbackDispatcher(DeliveryPolygonsRepository t) {
        this.kind = 2;
        this.target = t;
    }

    public CallbackDispatcher(DiagnosticsCheckViewModel t) {
        this.kind = 3;
        this.target = t;
    }

    public CallbackDispatcher(SignDocumentViewModel t) {
        this.kind = 4;
        this.target = t;
    }

    public CallbackDispatcher(FuelLogViewModel t) {
        this.kind = 5;
        this.target = t;
    }

    public CallbackDispatcher(QuavaTecRepository t) {
        this.kind = 6;
        this.target = t;
    }

    public CallbackDispatcher(LoyaltyProgramViewModel t) {
        this.kind = 7;
        this.target = t;
    }

    public CallbackDispatcher(FloatingButtonPresenter t) {
        this.kind = 8;
        this.target = t;
    }

    public CallbackDispatcher(DormeTixViewModel t) {
        this.kind = 9;
        this.target = t;
    }

    public CallbackDispatcher(PhotoPreviewPreloader t) {
        this.kind = 10;
        this.target = t;
    }

    public CallbackDispatcher(PhotoCheckFeedImpl t) {
        this.kind = 11;
        this.target = t;
    }

    public CallbackDispatcher(RegistrationCameraFragment t) {
        this.kind = 12;
        this.target = t;
    }

    public CallbackDispatcher(RegistrationCameraViewModel t) {
        this.kind = 13;
        this.target = t;
    }

    public CallbackDispatcher(CityListFragment t) {
        this.kind = 14;
        this.target = t;
    }

    public CallbackDispatcher(RegistrationCityListFragment t) {
        this.kind = 15;
        this.target = t;
    }

    public CallbackDispatcher(ActionDelegateDispatcher t) {
        this.kind = 16;
        this.target = t;
    }

    public CallbackDispatcher(CameraAvailabilityDelegate t) {
        this.kind = 17;
        this.target = t;
    }

    public CallbackDispatcher(ChatBannerViewModel t) {
        this.kind = 18;
        this.target = t;
    }

    public CallbackDispatcher(ChatUpdatesSource t) {
        this.kind = 19;
        this.target = t;
    }

    public CallbackDispatcher(UploadImageService t) {
        this.kind = 20;
        this.target = t;
    }

    /**
     * This constructor sets kind 22, whose case drops one chat step when the referral code sheet
     * tag arrives.
     */
    public CallbackDispatcher(TorsaNoFragment2 t) {
        this.kind = 22;
        this.target = t;
    }

    public CallbackDispatcher(RequisitesViewModel t) {
        this.kind = 23;
        this.target = t;
    }

    public CallbackDispatcher(NavigationHost t) {
        this.kind = 24;
        this.target = t;
    }

    public CallbackDispatcher(SpinViewModel t) {
        this.kind = 25;
        this.target = t;
    }

    /**
     * Kind 26 is the heaviest branch: d passes the snapshot to applyRemoteSettings instead of
     * handling it inline.
     */
    public CallbackDispatcher(FeatureToggleRepository t) {
        this.kind = 26;
        this.target = t;
    }

    /**
     * Kind 27 runs the GPS fix filter in d against this presenter's location tracker.
     */
    public CallbackDispatcher(MapGpsPresenter t) {
        this.kind = 27;
        this.target = t;
    }

    /**
     * Kind 28 starts or cancels the periodic log upload job as the app working mode changes.
     */
    public CallbackDispatcher(LogStarter t) {
        this.kind = 28;
        this.target = t;
    }

    /**
     * Kind 29 has no case label of its own; d reaches it through the default branch.
     */
    public CallbackDispatcher(ActionLogger t) {
        this.kind = 29;
        this.target = t;
    }

    /**
     * Copies one remote settings snapshot into the toggle repository in four ordered passes. First
     * come application-level settings with per-field defaults, then a fixed mapping from the two
     * typed configs, then per-key settings parsed by their declared type, and last the writing of
     * every toggle to preferences. The per-key pass runs after the fixed mapping, so a per-key
     * setting for the same feature replaces the typed value. The repository must be a
     * PreferenceFeatureToggles, because the last pass casts it.
     */
    private final void applyRemoteSettings(Object value) {
        final FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) this.target;
        FeatureSettingsSnapshot featureSettingsSnapshot = (FeatureSettingsSnapshot) value;
        // The snapshot carries two layers, and either may be null. A null layer disables every
        // pass that reads from it, but the per-key pass and the preference writes still run.
        AppRequiredData requiredData = featureSettingsSnapshot.getSource();
        AuthorizedLayerAppRequiredData authorizedLayer = requiredData.getAuthorizedLayerAppRequiredData();
        UnauthorizedLayerAppRequiredData unauthorizedLayer = requiredData.getUnauthorizedLayerAppRequiredData();
        // Starts null and is set only when the unauthorized layer exists; the null check that
        // guards the application settings group relies on this starting value.
        ApplicationSettings applicationSettings = null;
        FeatureTogglesConfig togglesConfig;
        // Both typed configs come from the authorized layer. With no authorized layer both stay
        // null, the whole fixed mapping below is skipped, and those toggles keep whatever values
        // they already held.
        if (authorizedLayer == null) {
            togglesConfig = null;
        } else {
            togglesConfig = authorizedLayer.getFeatureTogglesConfig();
        }
        DalroMexConfig dalroMexConfig;
        if (authorizedLayer == null) {
            dalroMexConfig = null;
        } else {
            dalroMexConfig = authorizedLayer.getDalroMexConfig();
        }
        // The application settings come from the unauthorized layer, so they can be applied even
        // when the authorized layer is absent.
        if (unauthorizedLayer != null) {
            applicationSettings = unauthorizedLayer.getApplicationSettings();
        }
        if (applicationSettings != null) {
            // Each setting in this group follows one pattern: look up the feature, then write the
            // server value or, when the server omits it, the feature's own default. The casts
            // assume each default has the matching type; a default of another type throws
            // ClassCastException.
            Feature shortRefreshIntervalFeature = featureToggleRepository.getToggle(featureToggleRepository.getShortRefreshInterval());
            Integer shortRefreshInterval = applicationSettings.getShortRefreshInterval();
            // A server value of 0 is written as 0 and is not replaced by the default; only an
            // absent value falls back. For example, a null short refresh interval writes the
            // default's intValue, so the toggle is reset rather than left unchanged.
            featureToggleRepository.setToggleValue(shortRefreshIntervalFeature, shortRefreshInterval == null ? ((Number) featureToggleRepository.getShortRefreshInterval().getDefaultValue()).intValue() : shortRefreshInterval.intValue());
            Feature googleServicesDialogFeature = featureToggleRepository.getToggle(featureToggleRepository.getTurnOffGoogleServicesNotAvailableDialog());
            Boolean turnOffGoogleServicesNotAvailableDialog = applicationSettings.isTurnOffGoogleServicesNotAvailableDialog();
            featureToggleRepository.setToggleValue(googleServicesDialogFeature, turnOffGoogleServicesNotAvailableDialog == null ? ((Boolean) featureToggleRepository.getTurnOffGoogleServicesNotAvailableDialog().getDefaultValue()).booleanValue() : turnOffGoogleServicesNotAvailableDialog.booleanValue());
            Feature logsUploadIntervalFeature = featureToggleRepository.getToggle(featureToggleRepository.getLogsUploadInterval());
            Integer logsUploadInterval = applicationSettings.getLogsUploadInterval();
            // The logs upload interval is written here, from application settings, and not from
            // the typed toggles config.
            featureToggleRepository.setToggleValue(logsUploadIntervalFeature, logsUploadInterval == null ? ((Number) featureToggleRepository.getLogsUploadInterval().getDefaultValue()).intValue() : logsUploadInterval.intValue());
            Feature cacheNextCodeTimeFeature = featureToggleRepository.getToggle(featureToggleRepository.getCacheNextCodeTimeInAuth());
            Boolean cacheNextCodeTimeInAuth = applicationSettings.isCacheNextCodeTimeInAuth();
            featureToggleRepository.setToggleValue(cacheNextCodeTimeFeature, cacheNextCodeTimeInAuth == null ? ((Boolean) featureToggleRepository.getCacheNextCodeTimeInAuth().getDefaultValue()).booleanValue() : cacheNextCodeTimeInAuth.booleanValue());
            Feature bottomSheetFeature = featureToggleRepository.getToggle(featureToggleRepository.getRegistrationNewBottomSheet());
            Boolean registrationNewBottomSheet = applicationSettings.isRegistrationNewBottomSheet();
            featureToggleRepository.setToggleValue(bottomSheetFeature, registrationNewBottomSheet == null ? ((Boolean) featureToggleRepository.getRegistrationNewBottomSheet().getDefaultValue()).booleanValue() : registrationNewBottomSheet.booleanValue());
            Feature informationLicenseFeature = featureToggleRepository.getToggle(featureToggleRepository.getShowInformationLicense());
            Boolean showInformationLicense = applicationSettings.isShowInformationLicense();
            // Same rule as above, written as one expression: the Boolean chosen is the server
            // value when present, otherwise the default, and it is unboxed only after the choice.
            featureToggleRepository.setToggleValue(informationLicenseFeature, (showInformationLicense == null ? (Boolean) featureToggleRepository.getShowInformationLicense().getDefaultValue() : showInformationLicense).booleanValue());
            Feature secureAuthFeature = featureToggleRepository.getToggle(featureToggleRepository.getSecureAuthEnabled());
            Boolean secureAuthEnabled = applicationSettings.isSecureAuthEnabled();
            // Secure auth closes the application settings group; a field added to this group needs
            // the same null-to-default handling to avoid unboxing a null.
            featureToggleRepository.setToggleValue(secureAuthFeature, (secureAuthEnabled == null ? (Boolean) featureToggleRepository.getSecureAuthEnabled().getDefaultValue() : secureAuthEnabled).booleanValue());
        }
        // The fixed mappings run only when both configs are present; if either is missing, none of
        // these toggles is written in this pass.
        if (togglesConfig != null && dalroMexConfig != null) {
            // Every toggle in this block is written on each pass where both configs exist,
            // whatever its current value, so a local change to any of them lasts only until the
            // next snapshot arrives.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getBlockingDialogs()), togglesConfig.getBlockingDialogsToggle());
            // The IAmGoing tuning numbers and its logic type all come from one nested test object;
            // the logic type is stored as the string from getIAmGoingLogicTypeToString rather than
            // as the enum.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getIAmGoingAbAllowableErrorMeters()), togglesConfig.getIAmGoingAbTest().getAllowableErrorMeters());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getIAmGoingAbCheckTimeSleepSeconds()), togglesConfig.getIAmGoingAbTest().getCheckTimeSleepSeconds());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getIAmGoingAbChecksLimit()), togglesConfig.getIAmGoingAbTest().getChecksLimit());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getIAmGoingAbLogicType()), IAmGoingAbTestKt.getIAmGoingLogicTypeToString(togglesConfig.getIAmGoingAbTest().getLogicType()));
            // This switches the IAmGoing test itself on or off, separately from the tuning values
            // written just above.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getIAmGoingFeatureTestEnabled()), togglesConfig.getIAmGoingAbTestEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewOrderChangesDialogEnabled()), togglesConfig.getNewOrderChangesDialogEnabledToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getBlockOuterNavigatorRedirect2()), togglesConfig.getBlockOuterNavigatorRedirectToggle());
            // The three city navigator toggles read separate flags of one nested object, so they
            // can differ from one another.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.isCityNavigatorGlobalEnabled()), togglesConfig.getCityNavigatorToggle().isGlobalEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.isCityNavigatorEmulationEnabled()), togglesConfig.getCityNavigatorToggle().isEmulationEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.isSpeedLimitSettingEnabled()), togglesConfig.getCityNavigatorToggle().isSpeedLimitSettingEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getGisMapEnabled()), togglesConfig.getGisMapEnabledToggle());
            // The NTP server switch and its alternative URL are written as a pair from one nested
            // object, so the two come from the same config within a pass.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getChangeGoogleNtpServer()), togglesConfig.getChangeGoogleNtpServer().getEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getGoogleNtpServerAlternativeUrl()), togglesConfig.getChangeGoogleNtpServer().getAlternativeUrl());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRecentOrderAbstractMap()), togglesConfig.getRecentOrderAbstractMapToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getMainScreenFollowLocationModeEnabled()), togglesConfig.getMainScreenFollowLocationModeEnabled());
            // The fuel station layers are independent toggles, each copied from its own flag in
            // the toggles config.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFuelAvailableForEveryone()), togglesConfig.getFuelAvailableForEveryoneToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFuelGasStationsLayerAvailable()), togglesConfig.getFuelGasStationsLayerAvailableToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFuelWasherFluidStationsLayerAvailable()), togglesConfig.getFuelWasherFluidStationsLayerAvailableToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFuelWashStationsLayerAvailable()), togglesConfig.getFuelWashStationsLayerAvailableToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getCarReclassification()), togglesConfig.getCarReclassificationToggle());
            // The floating button toggles mix both sources: some need the feature flag and the A/B
            // test to agree, and others read only one of them.
            Feature floatingButtonFeature = featureToggleRepository.getToggle(featureToggleRepository.getFloatingButton());
            boolean buttonCanBeShown = togglesConfig.getFloatingButtonToggle().isFloatingButtonEnabled();
            boolean enabled = true;
            // Enabled only when both flags are true. For example, the feature flag on but the
            // test's button-can-be-shown flag off writes false.
            featureToggleRepository.setToggleValue(floatingButtonFeature, buttonCanBeShown && dalroMexConfig.getFloatingButtonAbTest().isButtonCanBeShown());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFloatingButtonModeSwitcher()), togglesConfig.getFloatingButtonToggle().isModeSwitcherEnabled());
            // The expanded area and transparency option has the same double requirement; the mode
            // switcher and the hide-forever dialog next to it take the feature flag alone.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFloatingButtonExpandedAreaAndTransparency()), togglesConfig.getFloatingButtonToggle().isExpandedAreaAndTransparencyEnabled() && dalroMexConfig.getFloatingButtonAbTest().isExpandedAreaAndTransparencyEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFloatingButtonHideForeverDialog()), togglesConfig.getFloatingButtonToggle().isHideForeverDialogEnabled());
            // Dialog frequency and hide interval come only from the A/B test object, not from the
            // toggles config.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFloatingButtonDialogFrequency()), dalroMexConfig.getFloatingButtonAbTest().getDialogFrequency());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFloatingButtonHideTimeInterval()), dalroMexConfig.getFloatingButtonAbTest().getHideTimeInterval());
            // Four background permission check values are copied from one nested object: whether
            // the check runs, its interval in minutes, the delay in seconds before the dummy
            // activity starts, and whether the missing-permission dialog shows.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRunInBackgroundPermissionCheckEnabled()), togglesConfig.getRunInBackgroundPermissionCheckToggle().getCheckEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRunInBackgroundPermissionCheckIntervalMinutes()), togglesConfig.getRunInBackgroundPermissionCheckToggle().getCheckIntervalMinutes());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRunInBackgroundPermissionCheckTimeToStartDummyActivity()), togglesConfig.getRunInBackgroundPermissionCheckToggle().getTimeToStartDummyActivitySeconds());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRunInBackgroundPermissionMissingDialogEnabled()), togglesConfig.getRunInBackgroundPermissionCheckToggle().getPermissionMissingDialogEnabled());
            // From here to the slogs pair, most lines copy one config getter into one toggle with
            // no transformation.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSetBillOrderClosedFixEnabled()), togglesConfig.getSetBillOrderClosedFixEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getShowOrderOfferPreorderTab()), togglesConfig.getShowOrderOfferPreorderTab());
            // Several toggles from here read the A/B test config only: API upgrade, fuel, the new
            // priority motivation screen and two order offer options.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getUpgradeApiVersion()), dalroMexConfig.getUpgradeApiVersionAbTest().getShouldUpgradeApiVersion());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFuel()), dalroMexConfig.getFuelAbTest().isFuelEnabled());
            Feature fuelUrlFeature = featureToggleRepository.getToggle(featureToggleRepository.getFuelUrl());
            String fuelUrl = dalroMexConfig.getFuelAbTest().getFuelUrl();
            // A null fuel URL from the test falls back to the feature's default, unlike most
            // values in this block, which are written as received.
            featureToggleRepository.setToggleValue(fuelUrlFeature, fuelUrl == null ? (String) featureToggleRepository.getFuelUrl().getDefaultValue() : fuelUrl);
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewPriorityMotivationDialog()), dalroMexConfig.getNewPriorityMotivationDialogAbTest().getShowNewScreen());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOrderOfferTimeToDestination()), dalroMexConfig.getOrderOfferTimeToDestinationAbTest().isEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOrderOfferLandmarks()), dalroMexConfig.getOrderOfferLandmarksAbTest().isEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRequestBackgroundLocationPermissionIncremental()), togglesConfig.getRequestBackgroundLocationPermissionIncremental());
            // The feature is named for the foreground location rationale; its value is the mode
            // string the switch below chooses.
            Feature backgroundPermissionFeature = featureToggleRepository.getToggle(featureToggleRepository.getShowRationaleForForegroundLocationPermission());
            BackgroundPermissionMode backgroundPermissionMode = togglesConfig.getShowRationaleForForegroundLocationPermission();
            String mode;
            // Maps the enum to the string stored in the toggle. A null mode throws
            // NullPointerException at the switch, and an unlisted constant throws
            // NoWhenBranchMatchedException; either one aborts the rest of this method, including
            // the preference writes.
            switch (backgroundPermissionMode) {
                case ALWAYS:
                    mode = "always";
                    break;
                case NEVER:
                    mode = "never";
                    break;
                case ASK_SYSTEM:
                    mode = "ask_system";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            featureToggleRepository.setToggleValue(backgroundPermissionFeature, mode);
            // The pickup point floating message takes its on switch and its scale from one nested
            // object; the scale is stored in the distance toggle.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPickUpPointFloatingMessageEnabled()), togglesConfig.getPickUpPointFloatingMessageFt().getEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPickUpPointFloatingMessageDistance()), togglesConfig.getPickUpPointFloatingMessageFt().getScale());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getInAppCameraWebView()), togglesConfig.getInAppCameraWebView());
            // The first demo ride toggles include a text value, so not every toggle in this block
            // is a boolean.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFirstDemoRideRequired()), togglesConfig.getFirstDemoRideRequired());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFirstDemoRideStatusInfoText()), togglesConfig.getFirstDemoRideStatusInfoText());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFirstDemoRideSuggestEnabled()), togglesConfig.getFirstDemoRideSuggestEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDeliveryRecommends()), togglesConfig.getDeliveryRecommendsToggle());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getWhatCodeButtonEnabled()), togglesConfig.getShowWhatCodeButton());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getEarningsDormeTixPushShow()), togglesConfig.getEarningsDormeTixPushShow());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDashboardHeatMap()), togglesConfig.getDashboardHeatMap());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getInAppNotifications()), togglesConfig.getInAppNotifications());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewRateClientFlow()), togglesConfig.getNewRateClientFlow());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getShowIncreasedWaitingTimeFlow()), togglesConfig.getShowIncreasedWaitingTimeFlow());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPushConfirmation()), togglesConfig.getPushConfirmation());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNativeAddressSelector()), togglesConfig.getNativeAddressSelector());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRobotDestinationEnabled()), togglesConfig.getRobotDestinationEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getStatusInfoEnabled()), togglesConfig.getStatusInfoEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPhotomoderationStatusInfoEnabled()), togglesConfig.getPhotomoderationStatusInfoEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSelfEmploymentButtonEnabled()), togglesConfig.getSelfEmploymentButtonEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSelfEmployedDocumentsButtonEnabled()), togglesConfig.getSelfEmployedDocumentsButtonEnabled());
            // Written as FALSE on every pass where both configs are present, so the typed remote
            // config cannot switch it on; only a per-key setting later in this method can change
            // it.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getTestDriverBypassValidations()), Boolean.FALSE);
            // The decode timeout is copied with the config's own value type; the preference pass
            // stores it only if that type is Boolean, String, Integer or Double.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNativeAddressSelectorDecodeTimeout()), togglesConfig.getNativeAddressSelectorDecodeTimeout());
            // The freight contract and navigator deep link values are read from their nested
            // objects. The String casts assume those getters return strings or null.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFreightContractEnabled()), togglesConfig.getFreightContractToggle().getGlobalEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFreightContractCurrentOrderInfoUrl()), (String) togglesConfig.getFreightContractToggle().getCurrentOrderInfoUrl());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getYandexNavDeepLinkUsageLimit()), togglesConfig.getYandexNavToggle().getDeepLinkUsageLimit());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getYandexNavIsClientInfoUsed()), togglesConfig.getYandexNavToggle().isClientInfoUsed());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getYandexNavCustomClientId()), (String) togglesConfig.getYandexNavToggle().getCustomClientId());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getYandexNavCustomClientPrivateKey()), (String) togglesConfig.getYandexNavToggle().getCustomClientPrivateKey());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFreightContractEntryPointsV2Enabled()), togglesConfig.getFreightContractToggle().getEntryPointsV2Enabled());
            // The commission and funds transfer toggles are copied one to one from the toggles
            // config.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNoCommissionFromMotivationEnabled()), togglesConfig.getNoCommissionFromMotivationEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNoCommissionFromMotivationAdditionalTextEnabled()), togglesConfig.getNoCommissionFromMotivationAdditionalTextEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getReducedCommissionEnabled()), togglesConfig.getReducedCommissionEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getTransferOfFundsToDriverEnabled()), togglesConfig.getTransferOfFundsToDriverEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getWeeklyGoalEnabled()), togglesConfig.getWeeklyGoalEnabled());
            // The QuavaTec toggles take the enabled flag, the secondary flag and the delay in
            // seconds from one nested object; the delay becomes the polling period.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getQuavaTecEnabled()), togglesConfig.getQuavaTecToggle().getEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getQuavaTecBadgeEnabled()), togglesConfig.getQuavaTecToggle().getSecondaryEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getQuavaTecPollingPeriodSec()), togglesConfig.getQuavaTecToggle().getDelaySeconds());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterEnabled()), togglesConfig.getRideBoosterToggle().getEnabled());
            // The ride booster colors are six separate toggles, one for each role and each day or
            // night theme, all taken from one nested object.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterBackgroundColorDay()), togglesConfig.getRideBoosterToggle().getBackgroundColorDay());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterBackgroundColorNight()), togglesConfig.getRideBoosterToggle().getBackgroundColorNight());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterMainColorDay()), togglesConfig.getRideBoosterToggle().getMainColorDay());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterMainColorNight()), togglesConfig.getRideBoosterToggle().getMainColorNight());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterSecondColorDay()), togglesConfig.getRideBoosterToggle().getSecondColorDay());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRideBoosterSecondColorNight()), togglesConfig.getRideBoosterToggle().getSecondColorNight());
            // The surge toggles sit on lines on both sides of the download dialog toggle, but all
            // of them read the one nested surge object.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewSurgeApiEnabled()), togglesConfig.getNewSurgeApiToggle().getEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDownloadAppBlockingDialogEnabled()), togglesConfig.getDownloadAppBlockingDialogEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewSurgeApiShouldShowPolygonTitle()), togglesConfig.getNewSurgeApiToggle().getNotificationsEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewSurgeApiViewPortChangingDebounceSec()), togglesConfig.getNewSurgeApiToggle().getRetryCount());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewSurgeApiPollingPeriodSec()), togglesConfig.getNewSurgeApiToggle().getIntervalSeconds());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewSurgeApiRetryDelayOnErrorSec()), togglesConfig.getNewSurgeApiToggle().getTimeoutSeconds());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDoNotUseFileHashFromCacheWhenSendingPhotoEnabled()), togglesConfig.getDoNotUseFileHashFromCacheWhenSendingPhotoEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOneToManyReturnThroughCallCenterEnabled()), togglesConfig.getOneToManyReturnThroughCallCenterEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getWilhelmReferralProgramEnabled()), togglesConfig.getWilhelmReferralProgramEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPreordersDispatchEnabled()), togglesConfig.getPreordersDispatchEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getBelriNexDetailsEnabled()), togglesConfig.getBelriNexDetailsEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOrderOfferWaypointNamesEnabled()), togglesConfig.getOrderOfferWaypointNamesEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getEarningsGoalsDistancePercentEnabled()), togglesConfig.getEarningsGoalsDistancePercentEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getLongDistancePickupPaymentForOfferEnabled()), togglesConfig.getLongDistancePickupPaymentForOfferEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSearchAddressEnabled()), togglesConfig.getSearchAddressEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewCarPhotomoderationEnabled()), togglesConfig.getNewCarPhotomoderationEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDrawDeliveryDemandMap()), togglesConfig.getDrawDeliveryDemandMap());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getShowDeliveryWaitingTimeInOneToOne()), togglesConfig.getShowDeliveryWaitingTimeInOneToOne());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getCanceledOrdersInHistoryEnabled()), togglesConfig.getCanceledOrdersInHistoryEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getHomeAddressNativeSelecting()), togglesConfig.getHomeAddressNativeSelecting());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDecreaseNewRobotApiCalls()), togglesConfig.getDecreaseNewRobotApiCalls());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getFixRejectOfferRequests()), togglesConfig.getFixRejectOfferRequests());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getEarningsNewGoalsRefreshEnabled()), togglesConfig.getEarningsNewGoalsRefreshEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getEarningsNewGoalsRefreshTimeout()), togglesConfig.getEarningsNewGoalsRefreshTimeout());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getRequestRouteWhenRiderSharesLocation()), togglesConfig.getRequestRouteWhenRiderSharesLocation());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getMainScreenFollowLocationModeEnabled()), togglesConfig.getMainScreenFollowLocationModeEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDashboardLoadingAndErrorStates()), togglesConfig.getDashboardLoadingAndErrorStates());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSurgeExtendedCoefficients()), togglesConfig.getSurgeExtendedCoefficients());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSkipSetTokenStatusEnabled()), togglesConfig.getSkipSetTokenStatusEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getHandleSelfEmployedRobotErrorEnabled()), togglesConfig.getHandleSelfEmployedRobotErrorEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getCityNavigatorSwitcherInSettingsEnabled()), togglesConfig.getCityNavigatorSwitcherInSettingsEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDriverOrderOfferManagerEnabled()), togglesConfig.getDriverOrderOfferManagerEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getEarningsCashbackCommissionsEnabled()), togglesConfig.getEarningsCashbackCommissionsEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDeliveryDemandIndicationEnabled()), togglesConfig.getDeliveryDemandIndicationEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOpenWebPageInNewBottomSheet()), togglesConfig.getOpenWebPageInNewBottomSheet());
            // The getter and feature names differ here: the polling robot flag feeds the robot V3
            // polling toggle.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getPollingRobotV3()), togglesConfig.getPollingRobotEnabled());
            // Needs three flags: issues status info, airplane mode status info and general status
            // info. If any one of them is false, the toggle is false.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getAirplaneModeStatusInfoEnabled()), togglesConfig.getIssuesStatusInfoEnabled() && togglesConfig.getAirplaneModeStatusInfoEnabled() && togglesConfig.getStatusInfoEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSignAllDocumentsByFlag()), togglesConfig.getSignAllDocumentsByFlag());
            // The same three-flag rule written as a ternary: any of the three flags false gives
            // false, otherwise the value of enabled, which is true. For example, general status
            // info off with the other two on writes false.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getLossNetworkConnectionStatusInfoEnabled()), !togglesConfig.getIssuesStatusInfoEnabled() || !togglesConfig.getLossNetworkConnectionStatusInfoEnabled() || !togglesConfig.getStatusInfoEnabled() ? false : enabled);
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDeliveryB2cD2dPaidWaitVisualization()), togglesConfig.getDeliveryB2cD2dPaidWaitVisualization());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getOneToManyDeliveryCodes()), togglesConfig.getOneToManyDeliveryCodes());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getGalviBexEnabled()), togglesConfig.getGalviBexEnabled());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getNewDelayInRegistration()), togglesConfig.getNewDelayInRegistration());
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getDemandMapNewColorScheme()), togglesConfig.getDemandMapNewColorScheme());
            // The slogs pair supplies two flags: its first field switches slogs on, and its last
            // field controls the over-flush logs option.
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSlogsEnabled()), togglesConfig.getSlogsToggle().isFirst);
            featureToggleRepository.setToggleValue(featureToggleRepository.getToggle(featureToggleRepository.getSlogsOverFlushLogsEnabled()), togglesConfig.getSlogsToggle().isLast);
        }
        // Per-key pass. Each setting names a feature by key and declares a value type; the value
        // arrives as a string and is parsed by that type. A setting whose key matches no feature
        // is skipped. Any parse or write failure is caught for that setting alone and passed on,
        // then the loop continues, leaving that feature's earlier value in place.
        for (FeatureSetting featureSetting : featureSettingsSnapshot.getFeatureSettings()) {
            // The lookup uses getFeatures(), the same map the preference pass below rebuilds, so
            // setting keys must match feature names.
            Feature feature = featureToggleRepository.getFeatures().get(featureSetting.getKey());
            String type = featureSetting.getType();
            // A null type skips all typed parsing and stores the raw string.
            if (type != null) {
                int hashCode = type.hashCode();
                // Each hash comparison is followed by an equals check against the type name, so a
                // string with a colliding hash is not misparsed; it falls through to the raw
                // string path instead. The recognized type names are integer, boolean and double.
                if (hashCode != -1325958191) {
                    if (hashCode != 64711720) {
                        if (hashCode == 1958052158 && type.equals("integer")) {
                            if (feature == null) {
                                continue;
                            }
                            try {
                                String featureValue = featureSetting.getValue();
                                // Integer.parseInt rejects null, blanks, decimals and values
                                // outside the int range, each with NumberFormatException. For
                                // example, "12.5" is rejected and the feature keeps its value.
                                featureToggleRepository.setToggleValue(feature, Integer.parseInt(featureValue));
                                continue;
                            } catch (Exception e) {
                                // The original exception is dropped; only this fixed message is
                                // passed on, so the failing key and value are not included.
                                Exception exception = new Exception("Cant set network toggle value");
                                t11.a_2.a.e(exception);
                                continue;
                            }
                        }
                    } else if (type.equals("boolean")) {
                        if (feature == null) {
                            continue;
                        }
                        try {
                            // Boolean.parseBoolean never throws: anything other than "true" in any
                            // letter case, null included, becomes false. The catch here can only
                            // see failures from setToggleValue.
                            featureToggleRepository.setToggleValue(feature, Boolean.parseBoolean(featureSetting.getValue()));
                            continue;
                        } catch (Exception e) {
                            Exception exception = new Exception("Cant set network toggle value");
                            t11.a_2.a.e(exception);
                            continue;
                        }
                    }
                } else if (type.equals("double")) {
                    if (feature == null) {
                        continue;
                    }
                    try {
                        String featureValue = featureSetting.getValue();
                        // Double.parseDouble accepts forms such as "1e3" and "NaN"; a null value
                        // throws NullPointerException, which the catch below also handles.
                        featureToggleRepository.setToggleValue(feature, Double.parseDouble(featureValue));
                        continue;
                    } catch (Exception e) {
                        Exception exception = new Exception("Cant set network toggle value");
                        t11.a_2.a.e(exception);
                        continue;
                    }
                }
            }
            // unknown or missing type: the raw string value is stored
            if (feature == null) {
                continue;
            }
            try {
                // Unknown type names, such as a misspelled one, also land here and store the text
                // unparsed, so a numeric feature can receive a String value.
                featureToggleRepository.setToggleValue(feature, featureSetting.getValue());
            } catch (Exception e) {
                Exception exception = new Exception("Cant set network toggle value");
                t11.a_2.a.e(exception);
            }
        }
        // The cast gives access to preferences. A repository of another class throws
        // ClassCastException here, after all the toggles above have already been written in
        // memory.
        PreferenceFeatureToggles preferenceFeatureToggles = (PreferenceFeatureToggles) featureToggleRepository;
        // Preference pass: every registered toggle is written, not only the ones changed above, so
        // preferences mirror the full in-memory state after each snapshot.
        Iterator iterator = preferenceFeatureToggles.getFeatureToggles().values().iterator();
        while (iterator.hasNext()) {
            Feature feature = (Feature) iterator.next();
            Map features = preferenceFeatureToggles.getFeatures();
            String name = feature.getName();
            String description = feature.getDescription();
            Object currentValue = feature.value;
            Object defaultValue = feature.getDefaultValue();
            FeatureOwner owner = feature.getOwner();
            boolean isOldToggle = feature.isOldToggle();
            // Replaces the map entry with a fresh Feature that has the same name, description,
            // default, owner and old-toggle flag but carries the current value, so later lookups
            // by name see that value.
            features.put(name, new Feature<>(name, description, defaultValue, owner, currentValue, isOldToggle));
            Object newValue = feature.value;
            // The preference key is the feature name after a fixed prefix; for a feature named
            // fuel the key is feature_toggle_fuel.
            String key = Intrinsics.stringPlus("feature_toggle_", feature.getName());
            // The value's runtime class picks the typed preference writer, checked in the order
            // Boolean, String, Integer, Double.
            if (newValue instanceof Boolean) {
                preferenceFeatureToggles.getPreferences().putBoolean(key, (Boolean) newValue);
                continue;
            }
            if (newValue instanceof String) {
                preferenceFeatureToggles.getPreferences().putString(key, (String) newValue);
                continue;
            }
            if (newValue instanceof Integer) {
                preferenceFeatureToggles.getPreferences().putInt(key, (Integer) newValue);
                continue;
            }
            if (newValue instanceof Double) {
                preferenceFeatureToggles.getPreferences().putDouble(key, (Double) newValue, false);
                continue;
            }
            // Any other runtime type, a null value included, matches none of the checks. That
            // toggle is then not stored, and an exception naming the value and the feature is
            // passed to t11.a_2.a.e. A Long, for example, ends here.
            Exception exception = new Exception("Неподдерживаемый тип тоггла: " + newValue + " для " + feature.getName());
            t11.a_2.a.e(exception);
        }
        // Reached only after every toggle has been written and stored; an exception earlier in the
        // method skips this call.
        featureToggleRepository.getChanges().f(Unit.INSTANCE);
    }

    /**
     * The entry point for every emitted value. The switch on kind chooses the handler, and the
     * value is cast to the type that handler expects, so a value of another type throws
     * ClassCastException. Every case returns right after its work.
     */
    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    OrderOfferMapper orderOfferMapper = (OrderOfferMapper) this.target;
                    List list = (List) obj;
                    // A null or empty list maps to Empty. Any other list becomes Content.
                    orderOfferMapper.offersState.k(list == null || list.isEmpty() ? OrderOffersState.Empty.INSTANCE : new OrderOffersState.Content(list));
                    return;
                }
            case 1:
                {
                    // Kind 1 handles a failure of the period statistics request, so the value is
                    // the error and not data.
                    RecentOrdersViewModel recentOrdersViewModel = (RecentOrdersViewModel) this.target;
                    // The error goes to t11.a_2.a.f first and is mapped to a view state
                    // afterwards.
                    Throwable error = (Throwable) obj;
                    t11.a_2.a.f(error, "failed to get period's statistic", new Object[0]);
                    // Errors that isGracefulDegradation accepts show the Unknown error state; all
                    // others show the Network2 state.
                    if (NetworkErrors.isGracefulDegradation(error)) {
                        recentOrdersViewModel.getState().k(RecentOrdersViewState.Error.Unknown.INSTANCE);
                    } else {
                        recentOrdersViewModel.getState().k(RecentOrdersViewState.Error.Network2.INSTANCE);
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2 caches the latest delivery polygons directly in the repository field.
                    DeliveryPolygonsRepository deliveryPolygonsRepository = (DeliveryPolygonsRepository) this.target;
                    DeliveryPolygons deliveryPolygons = (DeliveryPolygons) obj;
                    // Each emission replaces the stored polygons with no null check, so a null
                    // value is stored as it is.
                    deliveryPolygonsRepository.polygons = deliveryPolygons;
                    return;
                }
            case 3:
                {
                    DiagnosticsCheckViewModel diagnosticsCheckViewModel = (DiagnosticsCheckViewModel) this.target;
                    List list2 = (List) obj;
                    t11.a_2.a_3 log = t11.a_2.a;
                    // The list size is read before any mapping, so a null list would throw
                    // NullPointerException here.
                    log.i("There are %d issues", new Object[]{list2.size()});
                    List<IssueDetails> issues = list2;
                    // The same issue list is mapped three times, once per severity, and each call
                    // gets the live data for that severity. The returned lists then drive the log
                    // and title choices below.
                    List<CheckResultItem> mapIssues = diagnosticsCheckViewModel.mapIssues(issues, Severity.ERROR, diagnosticsCheckViewModel.getErrorsLiveData());
                    List<CheckResultItem> mapIssues2 = diagnosticsCheckViewModel.mapIssues(issues, Severity.WARNING, diagnosticsCheckViewModel.getWarningsLiveData());
                    List<CheckResultItem> mapIssues3 = diagnosticsCheckViewModel.mapIssues(issues, Severity.ADVICE, diagnosticsCheckViewModel.getAdvicesLiveData());
                    // The priority is errors, then warnings, then advices, and only the most
                    // severe non-empty group is logged. For example, one warning and two advices
                    // log only the warnings message.
                    if (true ^ mapIssues.isEmpty()) {
                        diagnosticsCheckViewModel.logIssues(issues, R.string.log_diagnostics_check_results_errors);
                    } else if (!mapIssues2.isEmpty()) {
                        diagnosticsCheckViewModel.logIssues(issues, R.string.log_diagnostics_check_results_warnings);
                    } else if (!mapIssues3.isEmpty()) {
                        diagnosticsCheckViewModel.logIssues(issues, R.string.log_diagnostics_check_results_advices);
                    } else if (issues.isEmpty()) {
                        diagnosticsCheckViewModel.getSupportLog().logEvent(R.string.log_diagnostics_check_results_no_problem, null, null);
                    } else {
                        log.u(new IllegalStateException("All results fields are empty but issues field is not"));
                    }
                    // The title and description resources follow the same priority, with the title
                    // first in the pair and the description second. Success is chosen whenever all
                    // three groups are empty.
                    lk.e_2 titles = (mapIssues.isEmpty() ^ true ? new lk.e_2(Integer.valueOf((int) R.string.diagnostics_check_result_errors_title), Integer.valueOf((int) R.string.diagnostics_check_result_errors_description)) : mapIssues2.isEmpty() ^ true ? new lk.e_2(Integer.valueOf((int) R.string.diagnostics_check_result_warnings_title), Integer.valueOf((int) R.string.diagnostics_check_result_warnings_description)) : mapIssues3.isEmpty() ^ true ? new lk.e_2(Integer.valueOf((int) R.string.diagnostics_check_result_advices_title), Integer.valueOf((int) R.string.diagnostics_check_result_advices_description)) : new lk.e_2(Integer.valueOf((int) R.string.diagnostics_check_result_success_title), Integer.valueOf((int) R.string.diagnostics_check_result_success_description)));
                    int intValue = ((Number) titles.a).intValue();
                    int intValue2 = ((Number) titles.b).intValue();
                    // postValue is used, so these updates may come from a background thread and
                    // are applied later on the main thread.
                    diagnosticsCheckViewModel.getTitleLiveData().postValue(diagnosticsCheckViewModel.getResources().getString(intValue));
                    diagnosticsCheckViewModel.getDescriptionLiveData().postValue(diagnosticsCheckViewModel.getResources().getString(intValue2));
                    // Loading ends only after the title and description have been posted, and the
                    // loaded flag is set last.
                    diagnosticsCheckViewModel.getLoadingLiveData().postValue(Boolean.FALSE);
                    diagnosticsCheckViewModel.setLoaded(true);
                    return;
                }
            case 4:
                {
                    SignDocumentViewModel signDocumentViewModel = (SignDocumentViewModel) this.target;
                    RequestedTordaNorModel documentHashModel = (RequestedTordaNorModel) obj;
                    // Kind 4 publishes the received document hash model unchanged.
                    signDocumentViewModel.documentHash.k(documentHashModel);
                    return;
                }
            case 5:
                {
                    FuelLogViewModel fuelLogViewModel = (FuelLogViewModel) this.target;
                    // The emitted value is ignored; each emission only records the stream-start
                    // event in the support log.
                    fuelLogViewModel.getSupportLog().logEvent(R.string.fuel_log_start_stream_coord_js, null, null);
                    return;
                }
            case 6:
                {
                    QuavaTecRepository quavaTecRepository = (QuavaTecRepository) this.target;
                    // The emitted value is ignored; each emission pushes a new notification with
                    // both fields null into the subject.
                    NewOrderNotification notification = new NewOrderNotification(null, null);
                    quavaTecRepository.quavaTecSubject.f(notification);
                    return;
                }
            case 7:
                {
                    // Kind 7 wraps each received status in a Loaded state.
                    LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel) this.target;
                    LoyaltyProgramStatus status = (LoyaltyProgramStatus) obj;
                    androidx.lifecycle.MutableLiveData<LoyaltyProgramState> state = loyaltyProgramViewModel.getState();
                    // setValue, unlike postValue, must run on the main thread, so this branch
                    // needs the value to be delivered there.
                    state.setValue(new LoyaltyProgramState.Loaded(status));
                    return;
                }
            case 8:
                {
                    FloatingButtonPresenter floatingButtonPresenter = (FloatingButtonPresenter) this.target;
                    IconColor newRobotStatus = (IconColor) obj;
                    // The menu view may be absent. The status is then not shown, but
                    // setActiveRobot still records it.
                    OverlayWidgetManager view = floatingButtonPresenter.getMenu();
                    if (view != null) {
                        view.updateRobotStatus(newRobotStatus);
                    }
                    floatingButtonPresenter.setActiveRobot(newRobotStatus);
                    return;
                }
            case 9:
                {
                    // Kind 9 handles loaded goal details: it tracks two analytics events and
                    // publishes the details as a Success state.
                    DormeTixViewModel dormeTixViewModel = (DormeTixViewModel) this.target;
                    GoalDetails details = (GoalDetails) obj;
                    Tracker analytics = dormeTixViewModel.getAnalytics();
                    // Both feature values are unboxed from Boolean, so a null toggle value throws
                    // NullPointerException before any event is tracked.
                    boolean booleanValue = (Boolean) dormeTixViewModel.getFeatures().getEarningsDormeTixPushShow().value;
                    String goalId = dormeTixViewModel.getLaunchArguments().getGoalId();
                    GoalDetails.GoalType goalType = details.getGoalType();
                    boolean booleanValue1 = (Boolean) dormeTixViewModel.getFeatures().getWeeklyGoalEnabled().value;
                    boolean hasWeeklyGoal = details.getWeeklyGoal() != null;
                    // The steps run in a fixed order: the received event is tracked, then the
                    // Success state is set, then the progress event is tracked.
                    analytics.track(new DormeTixEvent.GoalReceivedEvent(booleanValue, goalId, goalType, booleanValue1, hasWeeklyGoal));
                    // The second argument is false for this state; the details are passed through
                    // without filtering.
                    dormeTixViewModel.getState().setValue(new GoalDetailsState.Success(details, false));
                    Tracker progressAnalytics = dormeTixViewModel.getAnalytics();
                    String progressGoalId = dormeTixViewModel.getLaunchArguments().getGoalId();
                    boolean completed = details.isCompleted();
                    long totalTargetValue = details.getTotalTargetValue();
                    long totalCurrentValue = details.getTotalCurrentValue();
                    Money totalReward = details.getTotalReward();
                    // Seconds left until expiration, never negative. For example, an expiration
                    // 3600 seconds from now gives 3600, and a goal that expired 100 seconds ago
                    // gives max(-100, 0) = 0.
                    long max = Math.max(details.getExpirationDate().getEpochSecond() - org.threeten.bp.Instant.now().getEpochSecond(), 0L);
                    // The rest of the progress event comes from the launch arguments rather than
                    // the loaded details, so it reflects what the screen was opened with.
                    LoyaltyGoalRequest args = dormeTixViewModel.getLaunchArguments();
                    boolean flag = args.isActive();
                    Boolean extraFlag = args.isCompleted();
                    Integer firstCount = args.getProgress();
                    Integer secondCount = args.getReward();
                    GoalDetails.GoalType goalType1 = details.getGoalType();
                    progressAnalytics.track(new GoalProgressEvent(progressGoalId, completed, totalTargetValue, totalCurrentValue, totalReward, max, flag, extraFlag, firstCount,
                            secondCount, goalType1));
                    return;
                }
            case 10:
                {
                    PhotoPreviewPreloader photoPreviewPreloader = (PhotoPreviewPreloader) this.target;
                    Iterable states = (List) obj;
                    // Preloads images for every item of every state in the list, so they are
                    // cached before the photo check screens show them.
                    Iterator iterator = states.iterator();
                    while (iterator.hasNext()) {
                        for (ShowPhotoModel model : ((PhotoCheckState) iterator.next()).getItemsList()) {
                            // Empty URLs are skipped; a null URL would throw NullPointerException
                            // at length().
                            if (model.getPreviewUrlDark().length() > 0) {
                                photoPreviewPreloader.imageLoader.preload(model.getPreviewUrlDark());
                            }
                            if (model.getPreviewUrlLight().length() > 0) {
                                photoPreviewPreloader.imageLoader.preload(model.getPreviewUrlLight());
                            }
                            if (model.getCameraPreviewIcon().length() > 0) {
                                ImageLoader imageLoader = photoPreviewPreloader.imageLoader;
                                String cameraPreviewIcon = model.getCameraPreviewIcon();
                                // The camera icon goes straight to Glide as a bitmap with
                                // DiskCacheStrategy.ALL, which caches both the source and the
                                // transformed image, instead of going through imageLoader.preload
                                // like the two previews.
                                com.bumptech.glide.Glide.with(imageLoader.getContext()).asBitmap().load(cameraPreviewIcon)
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).preload();
                            }
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Kind 11 feeds newly received photo checks into the feed's list.
                    PhotoCheckFeedImpl photoCheckFeed = (PhotoCheckFeedImpl) this.target;
                    List list = (List) obj;
                    List items = photoCheckFeed.getChecks();
                    // Appends rather than replaces, so each emission grows the list and a repeated
                    // emission adds its items again.
                    items.addAll(list);
                    return;
                }
            case 12:
                {
                    // Kind 12 handles camera errors on the fragment side.
                    RegistrationCameraFragment registrationCameraFragment = (RegistrationCameraFragment) this.target;
                    Throwable error = (Throwable) obj;
                    // A denied permission is tracked only as an analytics event; it is not
                    // reported as an error.
                    if (error instanceof PermissionDeniedException) {
                        registrationCameraFragment.registrationCameraAnalytics.analytics.trackEvent("Reg - CameraScreen - Render PermissionNotGranted");
                    } else {
                        ErrorReporter cameraAnalytics = registrationCameraFragment.registrationCameraAnalytics;
                        cameraAnalytics.reportError(error);
                        // Other errors are reported, then wrapped in an Exception that keeps the
                        // original as its cause and passed on.
                        Exception exception = new Exception(error);
                        t11.a_2.a.e(exception);
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13 handles camera errors on the view model side.
                    RegistrationCameraViewModel registrationCameraViewModel = (RegistrationCameraViewModel) this.target;
                    Throwable error = (Throwable) obj;
                    ErrorReporter cameraAnalytics = registrationCameraViewModel.analytics;
                    cameraAnalytics.reportError(error);
                    // Unlike the fragment branch, every error here is reported, with no permission
                    // special case, and it is wrapped in a Throwable rather than an Exception.
                    Throwable wrapped = new Throwable(error);
                    t11.a_2.a.e(wrapped);
                    return;
                }
            case 14:
                {
                    CityListFragment cityListFragment = (CityListFragment) this.target;
                    String query = (String) obj;
                    CityListViewModel cityListViewModel = cityListFragment.cityListViewModel;
                    // The view model is assigned after the fragment is created. Reaching this
                    // branch before then throws UninitializedPropertyAccessException, and the
                    // throw null after that call is never reached.
                    if (cityListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cityListViewModel");
                        throw null;
                    }
                    // Every query string, an empty one included, becomes a search action; nothing
                    // is filtered here.
                    cityListViewModel.handleAction(new CityListViewModel.CityListAction.SearchCities(query));
                    return;
                }
            case 15:
                {
                    RegistrationCityListFragment registrationCityListFragment = (RegistrationCityListFragment) this.target;
                    String query = (String) obj;
                    CityListViewModel cityListViewModel = registrationCityListFragment.cityListViewModel;
                    // The same uninitialized check as in the city list fragment branch.
                    if (cityListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cityListViewModel");
                        throw null;
                    }
                    // The same search action as kind 14, sent from the registration variant of the
                    // city list.
                    cityListViewModel.handleAction(new CityListViewModel.CityListAction.SearchCities(query));
                    return;
                }
            case 16:
                {
                    ActionDelegateDispatcher actionDelegateDispatcher = (ActionDelegateDispatcher) this.target;
                    // The emitted value is ignored; every emission calls start again.
                    actionDelegateDispatcher.timeGettingNewMessagesUseCase.start();
                    return;
                }
            case 17:
                {
                    CameraAvailabilityDelegate cameraAvailabilityDelegate = (CameraAvailabilityDelegate) this.target;
                    Boolean notAuthorized = (Boolean) obj;
                    // Only true changes the flag, by setting camera availability to true. False
                    // leaves it as it was, so this branch never clears it, and a null value throws
                    // NullPointerException on unboxing.
                    if (notAuthorized) {
                        cameraAvailabilityDelegate.getCameraAvailable().set(true);
                    }
                    return;
                }
            case 18:
                {
                    ChatBannerViewModel chatBannerViewModel = (ChatBannerViewModel) this.target;
                    // The loaded address fills the form, which is then published (the view model's
                    // own handler, as InputAddressFragment subscribes it).
                    chatBannerViewModel.handleData((RegistrationAddressModel) obj);
                    return;
                }
            case 19:
                {
                    // Kind 19 forwards chat checksums to the updates subject.
                    ChatUpdatesSource chatUpdatesSource = (ChatUpdatesSource) this.target;
                    String checksum = (String) obj;
                    // Blank checksums, whether empty or only whitespace, are dropped. For example,
                    // " " is not forwarded, while "abc" is.
                    if (!StringsKt.isBlank(checksum)) {
                        chatUpdatesSource.updatesSubject.f(checksum);
                    }
                    return;
                }
            case 20:
                {
                    UploadImageService uploadImageService = (UploadImageService) this.target;
                    List list = (List) obj;
                    // Kind 20 hands the whole list to uploadImages in a single call.
                    uploadImageService.uploadImages(list);
                    return;
                }
            case 21:
                {
                    TorsaNoFragment2 torsaNoFragment = (TorsaNoFragment2) this.target;
                    String tag = (String) obj;
                    if (Intrinsics.areEqual(tag, "TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT")) {
                        ChatStepsAdapter stepsAdapter = torsaNoFragment.stepsAdapter;
                        if (stepsAdapter != null) {
                            int itemCount = stepsAdapter.getItemCount();
                            if (itemCount > 1) {
                                stepsAdapter.setItemCount(itemCount - 1);
                            }
                        }
                    }
                    return;
                }
            case 22:
                {
                    TorsaNoFragment2 torsaNoFragment = (TorsaNoFragment2) this.target;
                    String tag = (String) obj;
                    // Only the referral code sheet tag matters; every other tag is ignored.
                    if (Intrinsics.areEqual(tag, "TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT")) {
                        ChatStepsAdapter stepsAdapter = torsaNoFragment.stepsAdapter;
                        if (stepsAdapter != null) {
                            int itemCount = stepsAdapter.getItemCount();
                            // Removes one chat step but never goes below one: a count of 3 becomes
                            // 2, a count of 1 stays 1, and with no adapter nothing happens.
                            if (itemCount > 1) {
                                stepsAdapter.setItemCount(itemCount - 1);
                            }
                        }
                    }
                    return;
                }
            case 23:
                {
                    RequisitesViewModel requisitesViewModel = (RequisitesViewModel) this.target;
                    InputRequisitesSharedData sharedData = (InputRequisitesSharedData) obj;
                    // Kind 23 calls getEvents() with Unit and then replaces the requisites state
                    // with the received data, in that order.
                    requisitesViewModel.getEvents().k(Unit.INSTANCE);
                    requisitesViewModel.getRequisitesState().setValue(sharedData);
                    return;
                }
            case 24:
                {
                    NavigationHost contactRouter = (NavigationHost) this.target;
                    RequisitesModel requisitesModel = (RequisitesModel) obj;
                    RequisitesFlow requisitesFlow = contactRouter.getServices();
                    // The received model is handed to the flow returned by getServices, which
                    // restores the requisites from it.
                    requisitesFlow.restoreRequisites(requisitesModel);
                    return;
                }
            case 25:
                {
                    SpinViewModel spinViewModel = (SpinViewModel) this.target;
                    SpinState spinState = (SpinState) obj;
                    // The spin state is set exactly as received; setValue requires the main
                    // thread.
                    spinViewModel.getMutableState().setValue(spinState);
                    return;
                }
            case 26:
                // Kind 26 is the only case that delegates to a separate method.
                applyRemoteSettings(obj);
                return;
            case 27:
                {
                    // Kind 27 filters raw GPS fixes before passing them on to the state store.
                    MapGpsPresenter mapGpsPresenter = (MapGpsPresenter) this.target;
                    Location location = (Location) obj;
                    t11.a_2.a_3 log = t11.a_2.a;
                    log.i(":: location : %s", location);
                    LocationTracker locationFilter = mapGpsPresenter.gpsManager;
                    log.i(":: newLocation : %s", location);
                    // When this check returns true the fix is dropped entirely. It is neither
                    // forwarded nor kept as the tracker's defaultLocation, so the next fix is
                    // compared with an older one.
                    if (!locationFilter.gpsState.isRobotOffline()) {
                        DriverInfoData driver = locationFilter.gateway.getDriverData();
                        // A driver counts as a test user only when driver data exists and says so;
                        // missing data means the normal checks apply.
                        boolean isTestDriver = driver != null && driver.isTestUser();
                        Location lastLocation = locationFilter.defaultLocation;
                        boolean accepted = false;
                        // A test driver with the bypass toggle on skips both the mock check and
                        // the speed check. The toggle value is unboxed, so a null value throws
                        // NullPointerException.
                        if (isTestDriver && (Boolean) locationFilter.analytics.getTestDriverBypassValidations().value) {
                            log.a("Test driver");
                            accepted = true;
                        } else if (location.isFromMockProvider()) {
                            log.a("Location is from mock provider");
                        } else {
                            // Never null: before the first fix the tracker holds a placeholder
                            // location with time 0, which any first fix passes.
                            float distanceTo = lastLocation.distanceTo(location);
                            // The gap uses this fix's time as computed by LocationTime.getTime,
                            // compared with the previous fix's stored time, which was already set
                            // to its own computed value below. The absolute value means a fix
                            // timestamped before the previous one still counts as positive elapsed
                            // time.
                            float intervalSeconds = Math.abs(LocationTime.getTime(location, locationFilter.settings) - lastLocation.getTime()) / 1000.0F;
                            log.a("distanceInMeters: %f, intervalInSeconds: %s", distanceTo, intervalSeconds);
                            // 56 m/s is about 200 km/h
                            if (distanceTo / intervalSeconds > 56.0F) {
                                log.a("speed is more than 200 km/h");
                            } else {
                                accepted = true;
                            }
                        }
                        if (accepted) {
                            // Only accepted fixes reach the state store.
                            locationFilter.stateStore.onLocationChanged(location);
                        }
                        // Every fix becomes the reference whether or not it was accepted, so a
                        // rejected jump becomes the new baseline. After the 100 m/s fix above, a
                        // fix 10 m further on and 10 s later passes at 1 m/s.
                        locationFilter.defaultLocation = location;
                        // The time is rewritten on the object now held as the reference. If the
                        // fix was accepted, this is also the object already passed to
                        // onLocationChanged, and its time changes after that call.
                        location.setTime(LocationTime.getTime(location, locationFilter.settings));
                    }
                    return;
                }
            case 28:
                {
                    // Kind 28 reacts to each working mode change by cancelling or scheduling the
                    // unique periodic log upload.
                    LogStarter logStarter = (LogStarter) this.target;
                    AppWorkingMode appWorkingMode = (AppWorkingMode) obj;
                    t11.a_2.a_3 log = t11.a_2.a;
                    log.a(Intrinsics.stringPlus("appWorkingMode: ", appWorkingMode));
                    // Only ONLINE cancels the upload job. Every other mode, a null mode included,
                    // schedules it.
                    if (appWorkingMode == AppWorkingMode.ONLINE) {
                        app.inject2.ActionLogger.log(R.string.log_cancel_logs_upload_by_work_manager);
                        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(logStarter.getContext());
                        // Cancels by the unique periodic work name, which stops the job the other
                        // branch schedules.
                        workManager.cancelUniqueWork(UploadSydeZaWorker.Companion.getPeriodicWorkName());
                    } else {
                        app.inject2.ActionLogger.log(R.string.log_set_logs_upload_by_work_manager);
                        // The toggle value is read as a Number and used as seconds; a value of
                        // another type throws ClassCastException.
                        int intValue = ((Number) logStarter.getFeatures().getLogsUploadInterval().value).intValue();
                        log.a("intervalSeconds: %d", intValue);
                        long interval = intValue;
                        // the interval is never shorter than 900 seconds
                        long repeatInterval = interval >= 900L ? interval : 900L;
                        Class<UploadSydeZaWorker> workerClass = UploadSydeZaWorker.class;
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The floor above matches WorkManager's fifteen-minute minimum for
                        // periodic work. For example, a toggle of 300 gives 900, and a toggle of
                        // 1800 stays 1800.
                        androidx.work.WorkRequest request = new androidx.work.PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit).build();
                        androidx.work.PeriodicWorkRequest periodicRequest = (androidx.work.PeriodicWorkRequest) request;
                        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(logStarter.getContext());
                        // Scheduled under the periodic work name, the same name the online branch
                        // cancels, so both branches act on one job.
                        workManager.enqueueUniquePeriodicWork(UploadSydeZaWorker.Companion.getPeriodicWorkName(), androidx.work.ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
                    }
                    return;
                }
            default:
                {
                    // Reached by kind 29, the kind the ActionLogger constructor sets.
                    ActionLogger actionLogger = (ActionLogger) this.target;
                    Optional optional = (Optional) obj;
                    // The optional's value is cast to String and stored as it is, so a null value
                    // stores null.
                    actionLogger.smsVerificationActionId = (String) optional.value;
                    return;
                }
        }
    }
}
