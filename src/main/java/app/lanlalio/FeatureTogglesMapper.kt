/*
 * Turns the server's feature-toggle response into one FeatureTogglesConfig for the rest of the
 * app. getConfig asks togglesApi for the response and chains mapFeatureToggleResponse onto the
 * result. That method reads each toggle, passes every missing value to a_2 with an exception
 * naming the model, and then puts a fixed fallback in its place. Toggles with several fields go to
 * private helpers, which start from the no-argument defaults of their target type and swap in each
 * server field that is present. The class keeps no mutable state, so calls need no order, and each
 * mapping also sends one DriverAnalyticsEvent through the tracker.
 */
package app.lanlalio

import app.brarobex.ConfigProvider
import app.devsettings.BackgroundCheckSettings
import app.devsettings.BackgroundPermissionMode
import app.devsettings.ChangeGoogleNtpServer as ChangeGoogleNtpServer2
import app.devsettings.CityNavigatorToggle
import app.devsettings.ColorThemeSettings
import app.devsettings.DelayedToggle
import app.devsettings.FeatureTogglesConfig
import app.devsettings.FloatingButtonToggle
import app.devsettings.MapScaleSetting
import app.devsettings.RunInBackgroundPermissionCheckToggle
import app.network.api.FeatureTogglesApi
import analytics2.DriverAnalyticsEvent
import analytics4.Tracker
import com.google.gson.Gson
import lj.w_2
import navigation.YandexNavConfig
import ru.zennomex.api.v3.model.BlockOuterNavigatorRedirect
import ru.zennomex.api.v3.model.CanceledOrdersInHistory
import ru.zennomex.api.v3.model.CarReclassificationEnabled
import ru.zennomex.api.v3.model.CityNavigator
import ru.zennomex.api.v3.model.CityNavigatorSettingEnabled
import ru.zennomex.api.v3.model.DashboardHeatMap
import ru.zennomex.api.v3.model.DashboardLoadingAndErrorStates
import ru.zennomex.api.v3.model.DecreaseNewRobotApiCalls
import ru.zennomex.api.v3.model.DeliveryB2cD2dPaidWaitVisualization
import ru.zennomex.api.v3.model.DeliveryButtonWhatCodeEnabled
import ru.zennomex.api.v3.model.DeliveryDemandIndication
import ru.zennomex.api.v3.model.DemandMapNewColorScheme
import ru.zennomex.api.v3.model.DoNotUseFileHashFromCacheWhenSendingPhoto
import ru.zennomex.api.v3.model.DoomEnabled
import ru.zennomex.api.v3.model.DownloadAppBlockingDialog
import ru.zennomex.api.v3.model.DriverBlocksEnabled
import ru.zennomex.api.v3.model.DriverGoesToClientConfirmation
import ru.zennomex.api.v3.model.EarningsCashbackCommissions
import ru.zennomex.api.v3.model.EarningsDashboard
import ru.zennomex.api.v3.model.EarningsGoalsDistancePercentEnabled
import ru.zennomex.api.v3.model.EarningsNewGoalsRefresh
import ru.zennomex.api.v3.model.EarningsDormeTixPushShow
import ru.zennomex.api.v3.model.FeatureToggleResponse
import ru.zennomex.api.v3.model.FirstDemoRideSuggest
import ru.zennomex.api.v3.model.FixRejectOfferRequests
import ru.zennomex.api.v3.model.FreightContract
import ru.zennomex.api.v3.model.FuelAvailableForEveryone
import ru.zennomex.api.v3.model.FuelGasStationsLayerAvailable
import ru.zennomex.api.v3.model.FuelWashStationsLayerAvailable
import ru.zennomex.api.v3.model.FuelWasherFluidStationsLayerAvailable
import ru.zennomex.api.v3.model.GisMapEnabled
import ru.zennomex.api.v3.model.HandleSelfEmployedRobotError
import ru.zennomex.api.v3.model.HomeAddressNativeSelecting
import ru.zennomex.api.v3.model.QuavaTec
import ru.zennomex.api.v3.model.InAppCameraWebView
import ru.zennomex.api.v3.model.InfoToastNotifications
import ru.zennomex.api.v3.model.IssuesStatusInfoEnabled
import ru.zennomex.api.v3.model.LongDistancePickupPaymentForOffer
import ru.zennomex.api.v3.model.MainScreenFollowLocationModeEnabled
import ru.zennomex.api.v3.model.NativeAddressSelector
import ru.zennomex.api.v3.model.NewCarPhotomoderationEnabled
import ru.zennomex.api.v3.model.NewDelayInRegistration
import ru.zennomex.api.v3.model.NewOrderChangesDialogEnabled
import ru.zennomex.api.v3.model.NewRateClientFlowEnabled
import ru.zennomex.api.v3.model.NoCommissionFromMotivation
import ru.zennomex.api.v3.model.OneToManyDeliveryCodes
import ru.zennomex.api.v3.model.OneToManyReturnThroughCallCenter
import ru.zennomex.api.v3.model.OpenWebPageInNewBottomSheet
import ru.zennomex.api.v3.model.OrderOfferWaypointNamesEnabled
import ru.zennomex.api.v3.model.PhotomoderationStatusInfoEnabled
import ru.zennomex.api.v3.model.PickUpPointFloatingMessage
import ru.zennomex.api.v3.model.BelriNexDetailsEnabled
import ru.zennomex.api.v3.model.PreordersDispatchEnabled
import ru.zennomex.api.v3.model.PushConfirmation
import ru.zennomex.api.v3.model.GalviBexEnabled
import ru.zennomex.api.v3.model.RecentOrderAbstractMap
import ru.zennomex.api.v3.model.ReducedCommission
import ru.zennomex.api.v3.model.RequestBackgroundLocationPermissionIncremental
import ru.zennomex.api.v3.model.RequestRouteWhenRiderSharesLocation
import ru.zennomex.api.v3.model.ReturnButton
import ru.zennomex.api.v3.model.RideBooster
import ru.zennomex.api.v3.model.RobotDestinationEnabled
import ru.zennomex.api.v3.model.RobotStatusV3Enabled
import ru.zennomex.api.v3.model.RunInBackgroundPermission
import ru.zennomex.api.v3.model.SearchAddressEnabled
import ru.zennomex.api.v3.model.SelfEmployedDocumentsButtonEnabled
import ru.zennomex.api.v3.model.SelfEmploymentButtonEnabled
import ru.zennomex.api.v3.model.SetBillOrderIsClosedFixEnabled
import ru.zennomex.api.v3.model.ShowDeliveryRecommendsEnabled
import ru.zennomex.api.v3.model.ShowDemandMap
import ru.zennomex.api.v3.model.ShowIncreasedWaitingTimeFlow
import ru.zennomex.api.v3.model.ShowOrderOfferPreorderTab
import ru.zennomex.api.v3.model.ShowRationaleForForegroundLocationPermissionModel
import ru.zennomex.api.v3.model.ShowWaitingTimeFor1To1
import ru.zennomex.api.v3.model.SignAllDocumentsByFlag
import ru.zennomex.api.v3.model.SkipSetTokenStatus
import ru.zennomex.api.v3.model.SlogsEnabled
import ru.zennomex.api.v3.model.StatusInfoEnabled
import ru.zennomex.api.v3.model.SurgeExtendedCoefficients
import ru.zennomex.api.v3.model.SurgeNewApi
import ru.zennomex.api.v3.model.TransferOfFundsToDriver
import ru.zennomex.api.v3.model.WeeklyGoalSettings
import ru.zennomex.api.v3.model.WilhelmReferralProgramEnabled
import ru.zennomex.api.v3.model.YandexNav
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingLogicType
import t11.a_2
import track.FlagPair
import freight.FreightContractConfig

/**
 * Serves as the ConfigProvider whose getConfig yields FeatureTogglesConfig. The mapping depends
 * only on the response it is given, so mapFeatureToggleResponse gives the same config for the same
 * input no matter when or how often it is called.
 */
class FeatureTogglesMapper(
    private val analytics: Tracker,
    gson: Gson,
    private val togglesApi: FeatureTogglesApi
) : ConfigProvider {

    /**
     * Holds the fallbacks and report helpers that the mapping methods below share. Being private,
     * none of it can be reached from outside this class.
     */
    private companion object {

        /**
         * Fallback for requestBackgroundLocationPermissionIncremental when the server flag is
         * absent, so that result ends as false unless the server sends true.
         */
        val DEFAULT_REQUEST_BACKGROUND_LOCATION_PERMISSION_INCREMENTAL_ENABLED = false
        /**
         * Used twice in mapForegroundLocationRationale: as the result for the server's ASK_SYSTEM
         * value and as the fallback when no value arrives. Both cases therefore end as
         * BackgroundPermissionMode.ASK_SYSTEM.
         */
        val DEFAULT_FOREGROUND_LOCATION_PERMISSION_SHOW_RATIONALE_MODE = BackgroundPermissionMode.ASK_SYSTEM

        /**
         * Fallback for earningsNewGoalsRefresh.refreshTimeout. It is a Long and is narrowed with
         * toInt() when the config is built, so 6000L arrives in the config as 6000.
         */
        val DEFAULT_EARNINGS_NEW_GOALS_TIMEOUT = 6000L

        /**
         * Wraps the model in an IllegalArgumentException whose message uses the model's toString,
         * so a null model gives "DriverGoesToClientConfirmation: null".
         * mapDriverGoesToClientConfirmation calls it once per missing field, so one model can be
         * passed here up to four times in a single mapping.
         */
        fun reportInvalidConfirmation(confirmation: DriverGoesToClientConfirmation?) {
            a_2.a.e(IllegalArgumentException("DriverGoesToClientConfirmation: $confirmation"))
        }

        /**
         * Same shape as reportInvalidConfirmation, for RunInBackgroundPermission.
         * mapRunInBackgroundPermission calls it once for a null model, or once for each of the
         * four fields that is null.
         */
        fun reportInvalidRunInBackgroundPermission(permission: RunInBackgroundPermission?) {
            a_2.a.e(IllegalArgumentException("RunInBackgroundPermission: $permission"))
        }
    }

    /**
     * Chains three calls on the w_2 returned by getFeatureToggles: first g0, then q with
     * mapFeatureToggleResponse applied to the value, then i with a lambda that hands its argument
     * to a_2.a.e. All mapping rules live in mapFeatureToggleResponse, so changes to fallbacks
     * belong there and not in this chain.
     */
    override fun getConfig(): w_2<FeatureTogglesConfig> {
        return togglesApi.getFeatureToggles()
            .g0()
            .q { mapFeatureToggleResponse(it) }
            .i { error -> a_2.a.e(error) }
    }

    /**
     * Builds the config in one pass over the response. A plain flag always takes the same steps.
     * First the Boolean is read through a safe call, so a missing model and a missing field both
     * give null. If it is null, a new NullPointerException and a message with the model's simple
     * class name go to a_2.b. Finally the constructor call at the end applies the fallback with
     * ?:. Grouped toggles go to the private helpers instead. Being public, the method can be given
     * a response directly, without getConfig.
     */
    fun mapFeatureToggleResponse(response: FeatureToggleResponse): FeatureTogglesConfig {
        val driverBlocksEnabled = response.driverBlocksEnabled?.isGlobalEnabled
        if (driverBlocksEnabled == null) {
            // The NullPointerException is only created and passed along; this code does not throw
            // it. A missing toggle therefore does not end the mapping by itself, and the later ?:
            // false decides the value.
            a_2.b(NullPointerException(), "Server toggle of type ${DriverBlocksEnabled::class.java.simpleName} is null")
        }
        // Both helpers read the same model: this one builds the test parameters, and the next one
        // derives the enabled flag from isGlobalEnabled. A null model is therefore reported twice,
        // once by each helper.
        val iAmGoingAbTest = mapDriverGoesToClientConfirmation(response.driverGoesToClientConfirmation)
        val iAmGoingAbTestEnabled = isDriverGoesToClientConfirmationEnabled(response.driverGoesToClientConfirmation)
        // Sent once per mapping, before any other toggle is read. It carries the raw confirmation
        // model next to what was made of it, so a null model reaches the event as null together
        // with a default IAmGoingAbTest and false.
        analytics.dispatchEvent(
            DriverAnalyticsEvent(
                iAmGoingResponse = response.driverGoesToClientConfirmation,
                iAmGoingAbConfig = iAmGoingAbTest,
                iAmGoingAbTestEnabled = iAmGoingAbTestEnabled
            )
        )
        // Same read, report and fallback steps as driverBlocksEnabled. The value reaches the
        // result as newOrderChangesDialogEnabledToggle.
        val newOrderChangesDialogEnabled = response.newOrderChangesDialogEnabled?.isGlobalEnabled
        if (newOrderChangesDialogEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${NewOrderChangesDialogEnabled::class.java.simpleName} is null"
            )
        }
        // This model exposes isEnabled instead of isGlobalEnabled. The steps are otherwise the
        // same, and several later models, such as the fuel ones, use isEnabled too.
        val blockOuterNavigatorRedirect = response.blockOuterNavigatorRedirect?.isEnabled
        if (blockOuterNavigatorRedirect == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${BlockOuterNavigatorRedirect::class.java.simpleName} is null"
            )
        }
        // Three flags come from the one cityNavigator model, and each is checked on its own. If
        // the whole model is absent, all three checks fail and the same message is passed three
        // times.
        val cityNavigatorEnabled = response.cityNavigator?.isGlobalEnabled
        if (cityNavigatorEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${CityNavigator::class.java.simpleName} is null")
        }
        val cityNavigatorEmulationEnabled = response.cityNavigator?.isEmulationEnabled
        if (cityNavigatorEmulationEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${CityNavigator::class.java.simpleName} is null")
        }
        val cityNavigatorSpeedLimitSettingEnabled = response.cityNavigator?.isSpeedLimitSettingEnabled
        if (cityNavigatorSpeedLimitSettingEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${CityNavigator::class.java.simpleName} is null")
        }
        // Each sub-flag falls back to false on its own. A model with only isGlobalEnabled = true
        // gives a toggle that is on globally, with emulation and the speed-limit setting off.
        val cityNavigatorToggle = CityNavigatorToggle(
            isGlobalEnabled = cityNavigatorEnabled ?: false,
            isEmulationEnabled = cityNavigatorEmulationEnabled ?: false,
            isSpeedLimitSettingEnabled = cityNavigatorSpeedLimitSettingEnabled ?: false
        )
        // Read like the other flags, but its fallback in the constructor call differs from most of
        // its neighbours.
        val gisMapEnabled = response.gisMapEnabled?.isGlobalEnabled
        if (gisMapEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${GisMapEnabled::class.java.simpleName} is null")
        }
        // Takes the whole response rather than the sub-model and does its own reporting and
        // fallback, so no null check follows here.
        val changeGoogleNtpServer = mapChangeGoogleNtpServer(response)
        val recentOrderAbstractMap = response.recentOrderAbstractMap?.isGlobalEnabled
        if (recentOrderAbstractMap == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${RecentOrderAbstractMap::class.java.simpleName} is null")
        }
        val mainScreenFollowLocationModeEnabled = response.mainScreenFollowLocationModeEnabled?.isGlobalEnabled
        if (mainScreenFollowLocationModeEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${MainScreenFollowLocationModeEnabled::class.java.simpleName} is null"
            )
        }
        val fuelAvailableForEveryone = response.fuelAvailableForEveryone?.isEnabled
        if (fuelAvailableForEveryone == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${FuelAvailableForEveryone::class.java.simpleName} is null"
            )
        }
        val fuelGasStationsLayerAvailable = response.fuelGasStationsLayerAvailable?.isEnabled
        if (fuelGasStationsLayerAvailable == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${FuelGasStationsLayerAvailable::class.java.simpleName} is null"
            )
        }
        val fuelWasherFluidStationsLayerAvailable = response.fuelWasherFluidStationsLayerAvailable?.isEnabled
        if (fuelWasherFluidStationsLayerAvailable == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${FuelWasherFluidStationsLayerAvailable::class.java.simpleName} is null"
            )
        }
        val fuelWashStationsLayerAvailable = response.fuelWashStationsLayerAvailable?.isEnabled
        if (fuelWashStationsLayerAvailable == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${FuelWashStationsLayerAvailable::class.java.simpleName} is null"
            )
        }
        // Reaches the result as carReclassificationToggle.
        val carReclassificationEnabled = response.carReclassificationEnabled?.isGlobalEnabled
        if (carReclassificationEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${CarReclassificationEnabled::class.java.simpleName} is null"
            )
        }
        // Only the isGlobalEnabledFixedWebView flag of earningsDashboard is read, and it feeds
        // dashboardToggle in the result.
        val earningsDashboardFixedWebView = response.earningsDashboard?.isGlobalEnabledFixedWebView
        if (earningsDashboardFixedWebView == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${EarningsDashboard::class.java.simpleName} is null")
        }
        // Four flags are read from returnButton and combined into one FloatingButtonToggle below.
        // As with cityNavigator, a missing model gives one report per flag, four in all here.
        val returnButtonEnabled = response.returnButton?.isGlobalEnabled
        if (returnButtonEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ReturnButton::class.java.simpleName} is null")
        }
        val returnButtonModeSwitcherEnabled = response.returnButton?.isModeSwitcherEnabled
        if (returnButtonModeSwitcherEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ReturnButton::class.java.simpleName} is null")
        }
        // The doubled "isIs" accessor name belongs to the model. This value supplies
        // isExpandedAreaAndTransparencyEnabled of the toggle.
        val returnButtonExpandedAreaAndTransparencyEnabled = response.returnButton?.isIsExpandedAreaAndTransparencyEnabled
        if (returnButtonExpandedAreaAndTransparencyEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ReturnButton::class.java.simpleName} is null")
        }
        val returnButtonHideForeverAvailable = response.returnButton?.isIsHideForeverAvailable
        if (returnButtonHideForeverAvailable == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ReturnButton::class.java.simpleName} is null")
        }
        // Server names and toggle names differ: isGlobalEnabled becomes isFloatingButtonEnabled,
        // and isIsHideForeverAvailable becomes isHideForeverDialogEnabled. Each falls back to
        // false separately.
        val floatingButtonToggle = FloatingButtonToggle(
            isFloatingButtonEnabled = returnButtonEnabled ?: false,
            isModeSwitcherEnabled = returnButtonModeSwitcherEnabled ?: false,
            isExpandedAreaAndTransparencyEnabled = returnButtonExpandedAreaAndTransparencyEnabled ?: false,
            isHideForeverDialogEnabled = returnButtonHideForeverAvailable ?: false
        )
        // Hands off to a helper that fills any missing part from
        // RunInBackgroundPermissionCheckToggle defaults. That helper reports through the companion
        // helper, not through a_2.b.
        val runInBackgroundPermissionCheck = mapRunInBackgroundPermission(response.runInBackgroundPermission)
        // Its fallback in the constructor call is not false; see the note above that call.
        val setBillOrderIsClosedFixEnabled = response.setBillOrderIsClosedFixEnabled?.isGlobalEnabled
        if (setBillOrderIsClosedFixEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${SetBillOrderIsClosedFixEnabled::class.java.simpleName} is null"
            )
        }
        val showOrderOfferPreorderTab = response.showOrderOfferPreorderTab?.isGlobalEnabled
        if (showOrderOfferPreorderTab == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${ShowOrderOfferPreorderTab::class.java.simpleName} is null"
            )
        }
        // Enum-valued toggle. The helper turns the server enum into BackgroundPermissionMode and
        // has a non-null return type, with ASK_SYSTEM as its fallback.
        val foregroundLocationRationale = mapForegroundLocationRationale(response.foregroundLocationShowRationale)
        val requestBackgroundIncremental = response.requestBackgroundIncremental?.isGlobalEnabled
        if (requestBackgroundIncremental == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${RequestBackgroundLocationPermissionIncremental::class.java.simpleName} is null"
            )
        }
        val pickUpPointFloatingMessageEnabled = response.pickUpPointFloatingMessage?.isGlobalEnabled
        if (pickUpPointFloatingMessageEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${PickUpPointFloatingMessage::class.java.simpleName} is null"
            )
        }
        val mapScale = MapScaleSetting(
            enabled = pickUpPointFloatingMessageEnabled ?: false,
            scale = response.pickUpPointFloatingMessage?.showMetersValue?.toDouble() ?: 100.0
        )
        // Reaches the result under the different name showWhatCodeButton.
        val deliveryButtonWhatCodeEnabled = response.deliveryButtonWhatCodeEnabled?.isGlobalEnabled
        if (deliveryButtonWhatCodeEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DeliveryButtonWhatCodeEnabled::class.java.simpleName} is null"
            )
        }
        val showDeliveryRecommendsEnabled = response.showDeliveryRecommendsEnabled?.isGlobalEnabled
        if (showDeliveryRecommendsEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${ShowDeliveryRecommendsEnabled::class.java.simpleName} is null"
            )
        }
        // firstDemoRideSuggest supplies both the suggest flag and isGlobalRequired, so a missing
        // model is reported once for each.
        val firstDemoRideSuggestEnabled = response.firstDemoRideSuggest?.isGlobalEnabled
        if (firstDemoRideSuggestEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${FirstDemoRideSuggest::class.java.simpleName} is null")
        }
        val firstDemoRideRequired = response.firstDemoRideSuggest?.isGlobalRequired
        if (firstDemoRideRequired == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${FirstDemoRideSuggest::class.java.simpleName} is null")
        }
        // The text comes from a separate model, firstDemoRideStatusInfoText, and is not reported
        // when absent. A missing model or a missing suggestText both quietly give the empty
        // string.
        val firstDemoRideStatusInfoText = response.firstDemoRideStatusInfoText?.suggestText ?: ""
        val earningsDormeTixPushShow = response.earningsDormeTixPushShow?.isGlobalEnabled
        if (earningsDormeTixPushShow == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${EarningsDormeTixPushShow::class.java.simpleName} is null"
            )
        }
        val dashboardHeatMap = response.dashboardHeatMap?.isGlobalEnabled
        if (dashboardHeatMap == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${DashboardHeatMap::class.java.simpleName} is null")
        }
        // infoToastNotifications reaches the result as inAppNotifications. Several flags are
        // renamed like this, so trace a field by its argument in the constructor call, not by the
        // variable name.
        val infoToastNotifications = response.infoToastNotifications?.isGlobalEnabled
        if (infoToastNotifications == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${InfoToastNotifications::class.java.simpleName} is null")
        }
        val newRateClientFlowEnabled = response.newRateClientFlowEnabled?.isGlobalEnabled
        if (newRateClientFlowEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${NewRateClientFlowEnabled::class.java.simpleName} is null"
            )
        }
        // Reaches the result under the same name, pushConfirmation, with a false fallback.
        val pushConfirmation = response.pushConfirmation?.isGlobalEnabled
        if (pushConfirmation == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${PushConfirmation::class.java.simpleName} is null")
        }
        val statusInfoEnabled = response.statusInfoEnabled?.isGlobalEnabled
        if (statusInfoEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${StatusInfoEnabled::class.java.simpleName} is null")
        }
        val photomoderationStatusInfoEnabled = response.photomoderationStatusInfoEnabled?.isGlobalEnabled
        if (photomoderationStatusInfoEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${PhotomoderationStatusInfoEnabled::class.java.simpleName} is null"
            )
        }
        val nativeAddressSelector = response.nativeAddressSelector?.isGlobalEnabled
        if (nativeAddressSelector == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${NativeAddressSelector::class.java.simpleName} is null")
        }
        val robotDestinationEnabled = response.robotDestinationEnabled?.isGlobalEnabled
        if (robotDestinationEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${RobotDestinationEnabled::class.java.simpleName} is null"
            )
        }
        val selfEmploymentButtonEnabled = response.selfEmploymentButtonEnabled?.isGlobalEnabled
        if (selfEmploymentButtonEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${SelfEmploymentButtonEnabled::class.java.simpleName} is null"
            )
        }
        // The freight and navigation toggles go through helpers that report each missing field by
        // name. They pass an IllegalStateException to a_2.a.e and fall back to the defaults of
        // their target type.
        val freightContractConfig = mapFreightContract(response.freightContract)
        val yandexNavConfig = mapYandexNav(response.yandexNav)
        val noCommissionFromMotivation = response.noCommissionFromMotivation?.isGlobalEnabled
        if (noCommissionFromMotivation == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${NoCommissionFromMotivation::class.java.simpleName} is null"
            )
        }
        // isAdditionalTextEnabled is read from the same model as the flag above, so a missing
        // noCommissionFromMotivation model is reported a second time here.
        val noCommissionAdditionalTextEnabled = response.noCommissionFromMotivation?.isAdditionalTextEnabled
        if (noCommissionAdditionalTextEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${NoCommissionFromMotivation::class.java.simpleName} is null"
            )
        }
        val reducedCommission = response.reducedCommission?.isGlobalEnabled
        if (reducedCommission == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ReducedCommission::class.java.simpleName} is null")
        }
        val transferOfFundsToDriver = response.transferOfFundsToDriver?.isGlobalEnabled
        if (transferOfFundsToDriver == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${TransferOfFundsToDriver::class.java.simpleName} is null"
            )
        }
        val weeklyGoal = response.weeklyGoal?.isEnabled
        if (weeklyGoal == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${WeeklyGoalSettings::class.java.simpleName} is null")
        }
        // The three helpers return DelayedToggle, ColorThemeSettings and BackgroundCheckSettings.
        // The variable names echo those target types, not the server model names.
        val delayedToggleQuavaTec = mapQuavaTec(response.quavaTec)
        val colorThemeRideBooster = mapRideBooster(response.rideBooster)
        val backgroundCheckSurge = mapSurgeNewApi(response.surgeNewApi)
        // Its fallback in the constructor call is not false, unlike most flags read here.
        val downloadAppBlockingDialog = response.downloadAppBlockingDialog?.isGlobalEnabled
        if (downloadAppBlockingDialog == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DownloadAppBlockingDialog::class.java.simpleName} is null"
            )
        }
        val doNotUseFileHashFromCacheWhenSendingPhoto = response.doNotUseFileHashFromCacheWhenSendingPhoto?.isEnabled
        if (doNotUseFileHashFromCacheWhenSendingPhoto == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DoNotUseFileHashFromCacheWhenSendingPhoto::class.java.simpleName} is null"
            )
        }
        val oneToManyReturnThroughCallCenter = response.oneToManyReturnThroughCallCenter?.isEnabled
        if (oneToManyReturnThroughCallCenter == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${OneToManyReturnThroughCallCenter::class.java.simpleName} is null"
            )
        }
        val wilhelmReferralProgramEnabled = response.wilhelmReferralProgramEnabled?.isGlobalEnabled
        if (wilhelmReferralProgramEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${WilhelmReferralProgramEnabled::class.java.simpleName} is null"
            )
        }
        // The message names the ShowIncreasedWaitingTimeFlow class, while the value comes from the
        // increasedWaitingTime property, so search by both names when tracing this toggle.
        val increasedWaitingTime = response.increasedWaitingTime?.isGlobalEnabled
        if (increasedWaitingTime == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${ShowIncreasedWaitingTimeFlow::class.java.simpleName} is null"
            )
        }
        val preordersDispatchEnabled = response.preordersDispatchEnabled?.isGlobalEnabled
        if (preordersDispatchEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${PreordersDispatchEnabled::class.java.simpleName} is null"
            )
        }
        val belriNexDetailsEnabled = response.belriNexDetailsEnabled?.isGlobalEnabled
        if (belriNexDetailsEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${BelriNexDetailsEnabled::class.java.simpleName} is null"
            )
        }
        val inAppCameraWebView = response.inAppCameraWebView?.isGlobalEnabled
        if (inAppCameraWebView == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${InAppCameraWebView::class.java.simpleName} is null")
        }
        val orderOfferWaypointNamesEnabled = response.orderOfferWaypointNamesEnabled?.isGlobalEnabled
        if (orderOfferWaypointNamesEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${OrderOfferWaypointNamesEnabled::class.java.simpleName} is null"
            )
        }
        val earningsGoalsDistancePercentEnabled = response.earningsGoalsDistancePercentEnabled?.isGlobalEnabled
        if (earningsGoalsDistancePercentEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${EarningsGoalsDistancePercentEnabled::class.java.simpleName} is null"
            )
        }
        val longDistancePickupPaymentForOffer = response.longDistancePickupPaymentForOffer?.isGlobalEnabled
        if (longDistancePickupPaymentForOffer == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${LongDistancePickupPaymentForOffer::class.java.simpleName} is null"
            )
        }
        val searchAddressEnabled = response.searchAddressEnabled?.isGlobalEnabled
        if (searchAddressEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${SearchAddressEnabled::class.java.simpleName} is null")
        }
        // Reaches the result as drawDeliveryDemandMap.
        val showDemandMap = response.showDemandMap?.isGlobalEnabled
        if (showDemandMap == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ShowDemandMap::class.java.simpleName} is null")
        }
        val canceledOrdersInHistory = response.canceledOrdersInHistory?.isGlobalEnabled
        if (canceledOrdersInHistory == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${CanceledOrdersInHistory::class.java.simpleName} is null"
            )
        }
        val homeAddressNativeSelecting = response.homeAddressNativeSelecting?.isGlobalEnabled
        if (homeAddressNativeSelecting == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${HomeAddressNativeSelecting::class.java.simpleName} is null"
            )
        }
        val decreaseNewRobotApiCalls = response.decreaseNewRobotApiCalls?.isGlobalEnabled
        if (decreaseNewRobotApiCalls == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DecreaseNewRobotApiCalls::class.java.simpleName} is null"
            )
        }
        val requestRouteWhenRiderSharesLocation = response.requestRouteWhenRiderSharesLocation?.isGlobalEnabled
        if (requestRouteWhenRiderSharesLocation == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${RequestRouteWhenRiderSharesLocation::class.java.simpleName} is null"
            )
        }
        val fixRejectOfferRequests = response.fixRejectOfferRequests?.isGlobalEnabled
        if (fixRejectOfferRequests == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${FixRejectOfferRequests::class.java.simpleName} is null")
        }
        val earningsNewGoalsRefresh = response.earningsNewGoalsRefresh?.isGlobalEnabled
        if (earningsNewGoalsRefresh == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${EarningsNewGoalsRefresh::class.java.simpleName} is null"
            )
        }
        // This value is independent of the flag read just above. If the flag is present but
        // refreshTimeout is absent, the flag keeps its server value while the timeout quietly
        // becomes the companion default, with no report.
        val earningsNewGoalsRefreshTimeout =
            response.earningsNewGoalsRefresh?.refreshTimeout ?: DEFAULT_EARNINGS_NEW_GOALS_TIMEOUT
        val newCarPhotomoderationEnabled = response.newCarPhotomoderationEnabled?.isGlobalEnabled
        if (newCarPhotomoderationEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${NewCarPhotomoderationEnabled::class.java.simpleName} is null"
            )
        }
        val selfEmployedDocumentsButtonEnabled = response.selfEmployedDocumentsButtonEnabled?.isGlobalEnabled
        if (selfEmployedDocumentsButtonEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${SelfEmployedDocumentsButtonEnabled::class.java.simpleName} is null"
            )
        }
        // Reaches the result as showDeliveryWaitingTimeInOneToOne.
        val showWaitingTimeFor1To1 = response.showWaitingTimeFor1To1?.isGlobalEnabled
        if (showWaitingTimeFor1To1 == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${ShowWaitingTimeFor1To1::class.java.simpleName} is null")
        }
        val surgeExtendedCoefficients = response.surgeExtendedCoefficients?.isEnabled
        if (surgeExtendedCoefficients == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${SurgeExtendedCoefficients::class.java.simpleName} is null"
            )
        }
        val openWebPageInNewBottomSheet = response.openWebPageInNewBottomSheet?.isEnabled
        if (openWebPageInNewBottomSheet == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${OpenWebPageInNewBottomSheet::class.java.simpleName} is null"
            )
        }
        // The message names SkipSetTokenStatus, while the property read is
        // skipSetTokenStatusEnabled.
        val skipSetTokenStatusEnabled = response.skipSetTokenStatusEnabled?.isGlobalEnabled
        if (skipSetTokenStatusEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${SkipSetTokenStatus::class.java.simpleName} is null")
        }
        val handleSelfEmployedRobotErrorEnabled = response.handleSelfEmployedRobotErrorEnabled?.isGlobalEnabled
        if (handleSelfEmployedRobotErrorEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${HandleSelfEmployedRobotError::class.java.simpleName} is null"
            )
        }
        // Reaches the result as cityNavigatorSwitcherInSettingsEnabled. It is separate from the
        // CityNavigatorToggle built earlier from the cityNavigator model.
        val cityNavigatorSettingEnabled = response.cityNavigatorSettingEnabled?.isGlobalEnabled
        if (cityNavigatorSettingEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${CityNavigatorSettingEnabled::class.java.simpleName} is null"
            )
        }
        val dashboardLoadingAndErrorStates = response.dashboardLoadingAndErrorStates?.isGlobalEnabled
        if (dashboardLoadingAndErrorStates == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DashboardLoadingAndErrorStates::class.java.simpleName} is null"
            )
        }
        // doomEnabled feeds driverOrderOfferManagerEnabled in the result.
        val doomEnabled = response.doomEnabled?.isGlobalEnabled
        if (doomEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${DoomEnabled::class.java.simpleName} is null")
        }
        val earningsCashbackCommissions = response.earningsCashbackCommissions?.isGlobalEnabled
        if (earningsCashbackCommissions == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${EarningsCashbackCommissions::class.java.simpleName} is null"
            )
        }
        val deliveryDemandIndication = response.deliveryDemandIndication?.isEnabled
        if (deliveryDemandIndication == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DeliveryDemandIndication::class.java.simpleName} is null"
            )
        }
        // robotStatusV3Enabled feeds pollingRobotEnabled in the result.
        val robotStatusV3Enabled = response.robotStatusV3Enabled?.isGlobalEnabled
        if (robotStatusV3Enabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${RobotStatusV3Enabled::class.java.simpleName} is null")
        }
        // This and the next two flags come from issuesStatusInfoEnabled and are checked
        // separately. A missing model gives three reports with the same class name, so the message
        // alone does not show which flag was absent.
        val issuesStatusInfoEnabled = response.issuesStatusInfoEnabled?.isGlobalEnabled
        if (issuesStatusInfoEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${IssuesStatusInfoEnabled::class.java.simpleName} is null"
            )
        }
        val airplaneModeStatusInfoEnabled = response.issuesStatusInfoEnabled?.isAirplaneModeStatusInfoEnabled
        if (airplaneModeStatusInfoEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${IssuesStatusInfoEnabled::class.java.simpleName} is null"
            )
        }
        val lossNetworkConnectionStatusInfoEnabled =
            response.issuesStatusInfoEnabled?.isLossNetworkConnectionStatusInfoEnabled
        if (lossNetworkConnectionStatusInfoEnabled == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${IssuesStatusInfoEnabled::class.java.simpleName} is null"
            )
        }
        val signAllDocumentsByFlag = response.signAllDocumentsByFlag?.isGlobalEnabled
        if (signAllDocumentsByFlag == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${SignAllDocumentsByFlag::class.java.simpleName} is null")
        }
        // The variable spells b2cd2d in lower case, while the model class and the result parameter
        // use B2cD2d. Only the property name has to match the response model.
        val deliveryB2cd2dPaidWaitVisualization = response.deliveryB2cd2dPaidWaitVisualization?.isEnabled
        if (deliveryB2cd2dPaidWaitVisualization == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DeliveryB2cD2dPaidWaitVisualization::class.java.simpleName} is null"
            )
        }
        val galviBexEnabled = response.galviBexEnabled?.isGlobalEnabled
        if (galviBexEnabled == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${GalviBexEnabled::class.java.simpleName} is null")
        }
        // The slogs flags go through mapSlogs, which packs them into a FlagPair instead of a named
        // settings type.
        val slogsFlagsHolder = mapSlogs(response.slogsEnabled)
        val oneToManyDeliveryCodes = response.oneToManyDeliveryCodes?.isEnabled
        if (oneToManyDeliveryCodes == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${OneToManyDeliveryCodes::class.java.simpleName} is null")
        }
        val newDelayInRegistration = response.newDelayInRegistration?.isGlobalEnabled
        if (newDelayInRegistration == null) {
            a_2.b(NullPointerException(), "Server toggle of type ${NewDelayInRegistration::class.java.simpleName} is null")
        }
        // Last plain flag read. A new toggle takes the same read, report and fallback steps, and
        // it must also be added as a named argument to the constructor call below, or it never
        // reaches the config.
        val demandMapNewColorScheme = response.demandMapNewColorScheme?.isEnabled
        if (demandMapNewColorScheme == null) {
            a_2.b(
                NullPointerException(),
                "Server toggle of type ${DemandMapNewColorScheme::class.java.simpleName} is null"
            )
        }
        // All arguments are named, so their order is free. Nearly every Boolean falls back to
        // false, but gisMapEnabledToggle, setBillOrderClosedFixEnabled and
        // downloadAppBlockingDialogEnabled fall back to true. nativeAddressSelectorDecodeTimeout is a
        // fixed 1500 and is not read from the response. earningsNewGoalsRefreshTimeout is narrowed
        // with Long.toInt(), which keeps only the low 32 bits, so a value above Int.MAX_VALUE does
        // not come through unchanged.
        return FeatureTogglesConfig(
            blockingDialogsToggle = driverBlocksEnabled ?: false,
            iAmGoingAbTest = iAmGoingAbTest,
            iAmGoingAbTestEnabled = iAmGoingAbTestEnabled,
            newOrderChangesDialogEnabledToggle = newOrderChangesDialogEnabled ?: false,
            blockOuterNavigatorRedirectToggle = blockOuterNavigatorRedirect ?: false,
            cityNavigatorToggle = cityNavigatorToggle,
            gisMapEnabledToggle = gisMapEnabled ?: true,
            changeGoogleNtpServer = changeGoogleNtpServer,
            recentOrderAbstractMapToggle = recentOrderAbstractMap ?: false,
            mainScreenFollowLocationModeEnabled = mainScreenFollowLocationModeEnabled ?: false,
            fuelAvailableForEveryoneToggle = fuelAvailableForEveryone ?: false,
            fuelGasStationsLayerAvailableToggle = fuelGasStationsLayerAvailable ?: false,
            fuelWasherFluidStationsLayerAvailableToggle = fuelWasherFluidStationsLayerAvailable ?: false,
            fuelWashStationsLayerAvailableToggle = fuelWashStationsLayerAvailable ?: false,
            carReclassificationToggle = carReclassificationEnabled ?: false,
            dashboardToggle = earningsDashboardFixedWebView ?: false,
            floatingButtonToggle = floatingButtonToggle,
            runInBackgroundPermissionCheckToggle = runInBackgroundPermissionCheck,
            setBillOrderClosedFixEnabled = setBillOrderIsClosedFixEnabled ?: true,
            showOrderOfferPreorderTab = showOrderOfferPreorderTab ?: false,
            showRationaleForForegroundLocationPermission = foregroundLocationRationale,
            requestBackgroundLocationPermissionIncremental = requestBackgroundIncremental
                ?: DEFAULT_REQUEST_BACKGROUND_LOCATION_PERMISSION_INCREMENTAL_ENABLED,
            pickUpPointFloatingMessageFt = mapScale,
            showWhatCodeButton = deliveryButtonWhatCodeEnabled ?: false,
            deliveryRecommendsToggle = showDeliveryRecommendsEnabled ?: false,
            firstDemoRideRequired = firstDemoRideRequired ?: false,
            firstDemoRideSuggestEnabled = firstDemoRideSuggestEnabled ?: false,
            firstDemoRideStatusInfoText = firstDemoRideStatusInfoText,
            earningsDormeTixPushShow = earningsDormeTixPushShow ?: false,
            dashboardHeatMap = dashboardHeatMap ?: false,
            inAppNotifications = infoToastNotifications ?: false,
            newRateClientFlow = newRateClientFlowEnabled ?: false,
            showIncreasedWaitingTimeFlow = increasedWaitingTime ?: false,
            pushConfirmation = pushConfirmation ?: false,
            statusInfoEnabled = statusInfoEnabled ?: false,
            photomoderationStatusInfoEnabled = photomoderationStatusInfoEnabled ?: false,
            nativeAddressSelector = nativeAddressSelector ?: false,
            robotDestinationEnabled = robotDestinationEnabled ?: false,
            selfEmploymentButtonEnabled = selfEmploymentButtonEnabled ?: false,
            selfEmployedDocumentsButtonEnabled = selfEmployedDocumentsButtonEnabled ?: false,
            nativeAddressSelectorDecodeTimeout = 1500L.toInt(),
            freightContractToggle = freightContractConfig,
            yandexNavToggle = yandexNavConfig,
            noCommissionFromMotivationEnabled = noCommissionFromMotivation ?: false,
            noCommissionFromMotivationAdditionalTextEnabled = noCommissionAdditionalTextEnabled ?: false,
            reducedCommissionEnabled = reducedCommission ?: false,
            transferOfFundsToDriverEnabled = transferOfFundsToDriver ?: false,
            weeklyGoalEnabled = weeklyGoal ?: false,
            quavaTecToggle = delayedToggleQuavaTec,
            rideBoosterToggle = colorThemeRideBooster,
            newSurgeApiToggle = backgroundCheckSurge,
            downloadAppBlockingDialogEnabled = downloadAppBlockingDialog ?: true,
            doNotUseFileHashFromCacheWhenSendingPhotoEnabled = doNotUseFileHashFromCacheWhenSendingPhoto ?: false,
            oneToManyReturnThroughCallCenterEnabled = oneToManyReturnThroughCallCenter ?: false,
            wilhelmReferralProgramEnabled = wilhelmReferralProgramEnabled ?: false,
            preordersDispatchEnabled = preordersDispatchEnabled ?: false,
            belriNexDetailsEnabled = belriNexDetailsEnabled ?: false,
            inAppCameraWebView = inAppCameraWebView ?: false,
            orderOfferWaypointNamesEnabled = orderOfferWaypointNamesEnabled ?: false,
            earningsGoalsDistancePercentEnabled = earningsGoalsDistancePercentEnabled ?: false,
            longDistancePickupPaymentForOfferEnabled = longDistancePickupPaymentForOffer ?: false,
            searchAddressEnabled = searchAddressEnabled ?: false,
            drawDeliveryDemandMap = showDemandMap ?: false,
            canceledOrdersInHistoryEnabled = canceledOrdersInHistory ?: false,
            homeAddressNativeSelecting = homeAddressNativeSelecting ?: false,
            decreaseNewRobotApiCalls = decreaseNewRobotApiCalls ?: false,
            requestRouteWhenRiderSharesLocation = requestRouteWhenRiderSharesLocation ?: false,
            fixRejectOfferRequests = fixRejectOfferRequests ?: false,
            earningsNewGoalsRefreshEnabled = earningsNewGoalsRefresh ?: false,
            earningsNewGoalsRefreshTimeout = earningsNewGoalsRefreshTimeout.toInt(),
            newCarPhotomoderationEnabled = newCarPhotomoderationEnabled ?: false,
            showDeliveryWaitingTimeInOneToOne = showWaitingTimeFor1To1 ?: false,
            surgeExtendedCoefficients = surgeExtendedCoefficients ?: false,
            openWebPageInNewBottomSheet = openWebPageInNewBottomSheet ?: false,
            skipSetTokenStatusEnabled = skipSetTokenStatusEnabled ?: false,
            handleSelfEmployedRobotErrorEnabled = handleSelfEmployedRobotErrorEnabled ?: false,
            cityNavigatorSwitcherInSettingsEnabled = cityNavigatorSettingEnabled ?: false,
            dashboardLoadingAndErrorStates = dashboardLoadingAndErrorStates ?: false,
            driverOrderOfferManagerEnabled = doomEnabled ?: false,
            earningsCashbackCommissionsEnabled = earningsCashbackCommissions ?: false,
            deliveryDemandIndicationEnabled = deliveryDemandIndication ?: false,
            pollingRobotEnabled = robotStatusV3Enabled ?: false,
            issuesStatusInfoEnabled = issuesStatusInfoEnabled ?: false,
            airplaneModeStatusInfoEnabled = airplaneModeStatusInfoEnabled ?: false,
            lossNetworkConnectionStatusInfoEnabled = lossNetworkConnectionStatusInfoEnabled ?: false,
            signAllDocumentsByFlag = signAllDocumentsByFlag ?: false,
            deliveryB2cD2dPaidWaitVisualization = deliveryB2cd2dPaidWaitVisualization ?: false,
            galviBexEnabled = galviBexEnabled ?: false,
            slogsToggle = slogsFlagsHolder,
            oneToManyDeliveryCodes = oneToManyDeliveryCodes ?: false,
            newDelayInRegistration = newDelayInRegistration ?: false,
            demandMapNewColorScheme = demandMapNewColorScheme ?: false
        )
    }

    /**
     * Maps the server's rationale enum onto BackgroundPermissionMode. The when converts the enum
     * first, then the model itself is checked for null, and finally ?: chooses ASK_SYSTEM for
     * anything still unset.
     */
    private fun mapForegroundLocationRationale(
        model: ShowRationaleForForegroundLocationPermissionModel?
    ): BackgroundPermissionMode {
        // This when is an expression over a nullable enum, so it must cover every constant plus
        // null. A new server constant will fail to compile here until it gets a branch.
        val mode = when (model?.showRationale) {
            ShowRationaleForForegroundLocationPermissionModel.ShowRationaleEnum.ALWAYS ->
                BackgroundPermissionMode.ALWAYS
            ShowRationaleForForegroundLocationPermissionModel.ShowRationaleEnum.NEVER ->
                BackgroundPermissionMode.NEVER
            ShowRationaleForForegroundLocationPermissionModel.ShowRationaleEnum.ASK_SYSTEM ->
                DEFAULT_FOREGROUND_LOCATION_PERMISSION_SHOW_RATIONALE_MODE
            // A model that is present but has no showRationale lands here. mode becomes null and
            // is turned into ASK_SYSTEM below, with no report.
            null -> null
        }
        // Only a missing model is reported, and through a_2.a.f rather than the a_2.b used in
        // mapFeatureToggleResponse. A missing showRationale inside a present model is not
        // reported.
        if (model == null) {
            a_2.a.f(
                NullPointerException(),
                "Server toggle of type ${ShowRationaleForForegroundLocationPermissionModel::class.java.simpleName} is null"
            )
        }
        return mode ?: DEFAULT_FOREGROUND_LOCATION_PERMISSION_SHOW_RATIONALE_MODE
    }

    /**
     * Builds the NTP server toggle from two fields and reports each missing one separately. A
     * missing model therefore gives two reports: one through a_2.a.e and one through a_2.a.f.
     */
    private fun mapChangeGoogleNtpServer(response: FeatureToggleResponse): ChangeGoogleNtpServer2 {
        var url = response.changeGoogleNtpServer?.alternativeUrl
        if (url == null) {
            a_2.a.e(IllegalStateException("ChangeGoogleNtpServer.alternativeUrl feature toggle is null."))
            // A missing alternativeUrl is replaced by a fixed host name, so the result always
            // carries a non-null URL, even when enabled ends up false.
            url = "pool.ntp.org"
        }
        val isEnabled = response.changeGoogleNtpServer?.isGlobalEnabled
        if (isEnabled == null) {
            a_2.a.f(
                NullPointerException(),
                "Server toggle of type ${ChangeGoogleNtpServer2::class.java.simpleName} is null"
            )
        }
        // enabled falls back to false independently of the URL. A model with a URL but no flag
        // gives a disabled toggle that still carries the server's URL.
        return ChangeGoogleNtpServer2(enabled = isEnabled ?: false, alternativeUrl = url)
    }

    /**
     * Builds RunInBackgroundPermissionCheckToggle field by field and takes each missing value from
     * a default instance of the same type.
     */
    private fun mapRunInBackgroundPermission(
        permission: RunInBackgroundPermission?
    ): RunInBackgroundPermissionCheckToggle {

        // The no-argument instance supplies every fallback, so the fallback numbers are defined in
        // RunInBackgroundPermissionCheckToggle, and changing them there changes them here.
        val default = RunInBackgroundPermissionCheckToggle()

        // A null model is reported once, and the whole default instance is returned.
        return if (permission == null) {
            reportInvalidRunInBackgroundPermission(permission)
            default
        } else {
            // The .also on each fallback runs only when that server field is null, because the
            // right side of ?: is evaluated only then. A model missing two of its four fields is
            // therefore reported exactly twice, and present fields cause no report.
            // checkTimeToStartDummyActivity fills timeToStartDummyActivitySeconds.
            RunInBackgroundPermissionCheckToggle(
                checkEnabled = permission.isCheckEnabled
                    ?: default.checkEnabled
                        .also { reportInvalidRunInBackgroundPermission(permission) },
                checkIntervalMinutes = permission.checkIntervalMinutes
                    ?: default.checkIntervalMinutes
                        .also { reportInvalidRunInBackgroundPermission(permission) },
                timeToStartDummyActivitySeconds = permission.checkTimeToStartDummyActivity
                    ?: default.timeToStartDummyActivitySeconds
                        .also { reportInvalidRunInBackgroundPermission(permission) },
                permissionMissingDialogEnabled = permission.isMissingDialogEnabled
                    ?: default.permissionMissingDialogEnabled
                        .also { reportInvalidRunInBackgroundPermission(permission) }
            )
        }
    }

    /**
     * Turns the confirmation model into IAmGoingAbTest one field at a time, with fallbacks from a
     * default IAmGoingAbTest. isGlobalEnabled is not read here;
     * isDriverGoesToClientConfirmationEnabled reads it.
     */
    private fun mapDriverGoesToClientConfirmation(
        confirmation: DriverGoesToClientConfirmation?
    ): IAmGoingAbTest {

        val default = IAmGoingAbTest()

        return if (confirmation == null) {
            reportInvalidConfirmation(confirmation)
            default
        } else {
            // The run block reports first and then yields the default as its last expression, so
            // the report happens only on the null path.
            val allowableErrorMeters = confirmation.allowableErrorMeters ?: run {
                reportInvalidConfirmation(confirmation)
                default.allowableErrorMeters
            }

            val checkTimeSleepSeconds = confirmation.checkTimeSleepSeconds ?: run {
                reportInvalidConfirmation(confirmation)
                default.checkTimeSleepSeconds
            }

            // The server field limitCheckBehaviorCheckCount becomes checksLimit.
            val checksLimit = confirmation.limitCheckBehaviorCheckCount ?: run {
                reportInvalidConfirmation(confirmation)
                default.checksLimit
            }

            // The when covers both server constants and null, so adding a constant to TypeEnum
            // breaks compilation here until it is mapped. LIMIT_CHECK_BEHAVIOR maps to
            // IAmGoingLogicType.LIMIT_CHECKS.
            val logicType = when (confirmation.type) {
                DriverGoesToClientConfirmation.TypeEnum.DEFAULT -> IAmGoingLogicType.DEFAULT
                DriverGoesToClientConfirmation.TypeEnum.LIMIT_CHECK_BEHAVIOR -> IAmGoingLogicType.LIMIT_CHECKS
                null -> {
                    reportInvalidConfirmation(confirmation)
                    default.logicType
                }
            }

            // Example: a model with only type set to DEFAULT gives the three default numbers and
            // IAmGoingLogicType.DEFAULT, after three reports for the three missing numbers.
            IAmGoingAbTest(
                allowableErrorMeters = allowableErrorMeters,
                checkTimeSleepSeconds = checkTimeSleepSeconds,
                checksLimit = checksLimit,
                logicType = logicType
            )
        }
    }

    /**
     * Kept apart from the test mapping. A null model or a null isGlobalEnabled is reported with
     * the same IllegalArgumentException message form as reportInvalidConfirmation, built inline
     * here, and the result is false.
     */
    private fun isDriverGoesToClientConfirmationEnabled(
        confirmation: DriverGoesToClientConfirmation?
    ): Boolean {
        val isEnabled = confirmation?.isGlobalEnabled
        if (isEnabled == null) {
            a_2.a.e(IllegalArgumentException("DriverGoesToClientConfirmation: $confirmation"))
        }
        return isEnabled ?: false
    }

    /**
     * Follows the same steps as the other helpers: a null model gives one report and the default
     * instance, and each missing field gets its own report naming that field. Each exception is an
     * IllegalStateException passed to a_2.a.e.
     */
    private fun mapFreightContract(contract: FreightContract?): FreightContractConfig {

        val default = FreightContractConfig()

        return if (contract == null) {
            a_2.a.e(IllegalStateException("Server 'FreightContract' feature toggle is null."))
            default
        } else {
            // Every field falls back to the matching value of FreightContractConfig(), so a
            // missing currentOrderInfoUrl is replaced by whatever URL that instance holds.
            FreightContractConfig(
                globalEnabled = contract.isGlobalEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'FreightContract.isGlobalEnabled' feature toggle is null."))
                    default.globalEnabled
                },
                currentOrderInfoUrl = contract.currentOrderInfoUrl ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'FreightContract.currentOrderInfoUrl' feature toggle is null.")
                    )
                    default.currentOrderInfoUrl
                },
                entryPointsV2Enabled = contract.isEntryPointsV2Enabled ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'FreightContract.isEntryPointsV2Enabled' feature toggle is null.")
                    )
                    default.entryPointsV2Enabled
                }
            )
        }
    }

    /**
     * Reads isGlobalEnabled, isBadgeEnabled and pollingPeriodSec, in that order, into the
     * DelayedToggle fields enabled, secondaryEnabled and delaySeconds.
     */
    private fun mapQuavaTec(orders: QuavaTec?): DelayedToggle {

        val default = DelayedToggle()

        return if (orders == null) {
            a_2.a.e(IllegalStateException("Server 'QuavaTec' feature toggle is null."))
            default
        } else {
            DelayedToggle(
                enabled = orders.isGlobalEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'QuavaTec.isGlobalEnabled' feature toggle is null."))
                    default.enabled
                },
                secondaryEnabled = orders.isBadgeEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'QuavaTec.isBadgeEnabled' feature toggle is null."))
                    default.secondaryEnabled
                },
                delaySeconds = orders.pollingPeriodSec ?: run {
                    a_2.a.e(IllegalStateException("Server 'QuavaTec.pollingPeriodSec' feature toggle is null."))
                    default.delaySeconds
                }
            )
        }
    }

    /**
     * Fills five BackgroundCheckSettings fields from five server fields, each with its own report
     * and default. Each named argument fixes which server field feeds which setting, so check both
     * sides before renaming either one.
     */
    private fun mapSurgeNewApi(api: SurgeNewApi?): BackgroundCheckSettings {

        val default = BackgroundCheckSettings()

        return if (api == null) {
            a_2.a.e(IllegalStateException("Server 'NewSurgeApi' feature toggle is null."))
            default
        } else {
            BackgroundCheckSettings(
                enabled = api.isGlobalEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'NewSurgeApi.isGlobalEnabled' feature toggle is null."))
                    default.enabled
                },
                notificationsEnabled = api.isShouldShowPolygonTitle ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'NewSurgeApi.shouldShowPolygonTitle' feature toggle is null.")
                    )
                    default.notificationsEnabled
                },
                retryCount = api.viewPortChangingDebounceSec ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'NewSurgeApi.viewPortChangingDebounceSec' feature toggle is null.")
                    )
                    default.retryCount
                },
                intervalSeconds = api.pollingPeriodSec ?: run {
                    a_2.a.e(IllegalStateException("Server 'NewSurgeApi.pollingPeriodSec' feature toggle is null."))
                    default.intervalSeconds
                },
                timeoutSeconds = api.retryDelayOnErrorSec ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'NewSurgeApi.retryDelayOnErrorSec' feature toggle is null.")
                    )
                    default.timeoutSeconds
                }
            )
        }
    }

    /**
     * Only a missing enabled flag is reported. The six colour fields fall back to
     * ColorThemeSettings defaults without any report.
     */
    private fun mapRideBooster(booster: RideBooster?): ColorThemeSettings {

        val default = ColorThemeSettings()

        return if (booster == null) {
            a_2.a.e(IllegalStateException("Server 'RideBooster' feature toggle is null."))
            default
        } else {
            ColorThemeSettings(
                enabled = booster.isGlobalEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'RideBooster.isGlobalEnabled' feature toggle is null."))
                    default.enabled
                },
                backgroundColorDay = booster.backgroundColorDay ?: default.backgroundColorDay,
                backgroundColorNight = booster.backgroundColorNight ?: default.backgroundColorNight,
                mainColorDay = booster.mainColorDay ?: default.mainColorDay,
                mainColorNight = booster.mainColorNight ?: default.mainColorNight,
                secondColorDay = booster.secondColorDay ?: default.secondColorDay,
                secondColorNight = booster.secondColorNight ?: default.secondColorNight
            )
        }
    }

    /**
     * Packs the two slogs flags into a FlagPair, and each missing flag falls back to false.
     */
    private fun mapSlogs(enabled: SlogsEnabled?): FlagPair {
        // Unlike the other helpers, this default is built with explicit arguments, false, false
        // and 1, rather than a no-argument constructor.
        val default = FlagPair(false, false, 1)

        return if (enabled == null) {
            a_2.a.e(IllegalStateException("Server 'Slogs' feature toggle is null."))
            default
        } else {
            // The third argument is the literal 1 in both branches, so nothing from the server
            // changes it. The false fallbacks are literals too and are not read from default.
            FlagPair(
                enabled.isGlobalEnabled ?: run {
                    a_2.a.e(IllegalStateException("Server 'Slogs.isGlobalEnabled' feature toggle is null."))
                    false
                },
                enabled.isSlogsOverFlushlogsEnabled ?: run {
                    a_2.a.e(
                        IllegalStateException("Server 'Slogs.isSlogsOverFlushlogsEnabled' feature toggle is null.")
                    )
                    false
                },
                1
            )
        }
    }

    /**
     * Maps the navigation model field by field. Each missing field is reported by name, and its
     * value is taken from a default YandexNavConfig instance.
     */
    private fun mapYandexNav(nav: YandexNav?): YandexNavConfig {

        val default = YandexNavConfig()

        return if (nav == null) {
            a_2.a.e(IllegalStateException("Server 'YandexNav' feature toggle is null."))
            default
        } else {
            YandexNavConfig(
                deepLinkUsageLimit = nav.deepLinkUsageLimit ?: run {
                    a_2.a.e(IllegalStateException("Server 'YandexNav.deepLinkUsageLimit' feature toggle is null."))
                    default.deepLinkUsageLimit
                },
                isClientInfoUsed = nav.isIsClientInfoUsed ?: run {
                    a_2.a.e(IllegalStateException("Server 'YandexNav.isClientInfoUsed' feature toggle is null."))
                    default.isClientInfoUsed
                },
                customClientId = nav.customClientId ?: run {
                    a_2.a.e(IllegalStateException("Server 'YandexNav.customClientId' feature toggle is null."))
                    default.customClientId
                },
                customClientPrivateKey = nav.customClientPrivateKey ?: run {
                    a_2.a.e(IllegalStateException("Server 'YandexNav.customClientPrivateKey' feature toggle is null."))
                    default.customClientPrivateKey
                }
            )
        }
    }

}
