/*
 * Holds one server reply of feature switches as an object that Gson fills from JSON. Each private
 * field receives the value stored under the key named in its @SerializedName annotation, and it
 * stays null when that key is missing. Code that builds an instance by hand can chain the fluent
 * methods, each of which stores its argument and returns this, or it can call the void setters.
 * Getters hand back the stored reference. equals, hashCode and toString each walk the full field
 * list in declaration order, so a field added to the class has to be added to all three to keep
 * them in step.
 */
package ru.zennomex.api.v3.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. Gson can call it
 * when reading JSON, which runs the field initializers and leaves every field null until a
 * matching key is read. Nothing checks the values that are stored, so any combination of present
 * and absent keys gives a valid instance.
 */
public class FeatureToggleResponse {

    @SerializedName("new_order_changes_dialog_enabled")
    private NewOrderChangesDialogEnabled newOrderChangesDialogEnabled = null;

    /**
     * Gson matches keys case-sensitively, so this snake_case key must appear exactly like this in
     * the payload. A camelCase spelling of the same words would be ignored and the field would
     * stay null.
     */
    @SerializedName("block_outer_navigator_redirect")
    private BlockOuterNavigatorRedirect blockOuterNavigatorRedirect = null;

    /**
     * This field is separate from cityNavigatorSettingEnabled further down, which Gson reads from
     * its own key. The two values are stored, compared and printed independently, and nothing in
     * this class ties one to the other.
     */
    @SerializedName("city_navigator")
    private CityNavigator cityNavigator = null;

    @SerializedName("advantages_green_robot")
    private AdvantagesGreenRobot advantagesGreenRobot = null;

    @SerializedName("car_reclassification_enabled")
    private CarReclassificationEnabled carReclassificationEnabled = null;

    @SerializedName("delivery_button_what_code_enabled")
    private DeliveryButtonWhatCodeEnabled deliveryButtonWhatCodeEnabled = null;

    @SerializedName("driver_blocks_enabled")
    private DriverBlocksEnabled driverBlocksEnabled = null;

    @SerializedName("driver_goes_to_client_confirmation")
    private DriverGoesToClientConfirmation driverGoesToClientConfirmation = null;

    @SerializedName("native_robots_switching")
    private NativeRobotsSwitching nativeRobotsSwitching = null;

    /**
     * This field is independent of earningsDashboardNewgoalNotification declared later, even
     * though their names share a prefix. Each comes from its own key, so a reply may carry either
     * one without the other.
     */
    @SerializedName("earnings_dashboard")
    private EarningsDashboard earningsDashboard = null;

    /**
     * The key and the field are both the short word log, and the type is Log. In toString this
     * value prints on the line labelled log:, indented like any other nested value.
     */
    @SerializedName("log")
    private Log log = null;

    @SerializedName("motivation_change")
    private MotivationChange motivationChange = null;

    @SerializedName("new_mode_switcher")
    private NewModeSwitcher newModeSwitcher = null;

    /**
     * The Java name differs from the key new_photo_control_enabled. Code reaches the value through
     * getNewFenteNorEnabled, and toString labels it newFenteNorEnabled, while only the JSON
     * carries the key. A text search by either spelling therefore finds only one side of the
     * mapping.
     */
    @SerializedName("new_photo_control_enabled")
    private NewFenteNorEnabled newFenteNorEnabled = null;

    /**
     * The key and the field carry a v2 suffix, but the type is RetroDashboard without one.
     * Changing the type would change how the object under this key is parsed, not which key is
     * read.
     */
    @SerializedName("retro_dashboard_v2")
    private RetroDashboard retroDashboardV2 = null;

    @SerializedName("return_button")
    private ReturnButton returnButton = null;

    @SerializedName("run_in_background_permission")
    private RunInBackgroundPermission runInBackgroundPermission = null;

    /**
     * This field sits next to selfEmploymentButtonEnabled, but the two are read from different
     * keys into different types. Setting one through its method leaves the other untouched.
     */
    @SerializedName("self_employed_documents_button_enabled")
    private SelfEmployedDocumentsButtonEnabled selfEmployedDocumentsButtonEnabled = null;

    @SerializedName("self_employment_button_enabled")
    private SelfEmploymentButtonEnabled selfEmploymentButtonEnabled = null;

    @SerializedName("set_bill_order_is_closed_fix_enabled")
    private SetBillOrderIsClosedFixEnabled setBillOrderIsClosedFixEnabled = null;

    @SerializedName("show_delivery_recommends_enabled")
    private ShowDeliveryRecommendsEnabled showDeliveryRecommendsEnabled = null;

    @SerializedName("new_rate_client_flow_enabled")
    private NewRateClientFlowEnabled newRateClientFlowEnabled = null;

    @SerializedName("show_order_offer_preorder_tab")
    private ShowOrderOfferPreorderTab showOrderOfferPreorderTab = null;

    @SerializedName("sign_all_documents_by_flag")
    private SignAllDocumentsByFlag signAllDocumentsByFlag = null;

    /**
     * This field is separate from firstDemoRideStatusInfoText further down. Both come from their
     * own keys, and equals compares them as two unrelated values.
     */
    @SerializedName("first_demo_ride_suggest")
    private FirstDemoRideSuggest firstDemoRideSuggest = null;

    /**
     * The field is named after the key, while its type carries the longer name
     * ShowRationaleForForegroundLocationPermissionModel. The getter, the setter and the fluent
     * method all use the short field name, not the type name.
     */
    @SerializedName("foreground_location_show_rationale")
    private ShowRationaleForForegroundLocationPermissionModel foregroundLocationShowRationale = null;

    @SerializedName("gis_map_enabled")
    private GisMapEnabled gisMapEnabled = null;

    @SerializedName("change_google_ntp_server")
    private ChangeGoogleNtpServer changeGoogleNtpServer = null;

    @SerializedName("fuel_available_for_everyone")
    private FuelAvailableForEveryone fuelAvailableForEveryone = null;

    /**
     * This is one of three sibling layer fields, each read from its own key. In the chain-style
     * block, the methods for the wash and washer-fluid ones come in name order (Wash before
     * Washer), the reverse of their declaration order here. equals, hashCode and toString follow
     * declaration order.
     */
    @SerializedName("fuel_gas_stations_layer_available")
    private FuelGasStationsLayerAvailable fuelGasStationsLayerAvailable = null;

    @SerializedName("fuel_washer_fluid_stations_layer_available")
    private FuelWasherFluidStationsLayerAvailable fuelWasherFluidStationsLayerAvailable = null;

    @SerializedName("fuel_wash_stations_layer_available")
    private FuelWashStationsLayerAvailable fuelWashStationsLayerAvailable = null;

    /**
     * The field name belriNexDetailsEnabled does not follow the key port_queue_details_enabled.
     * Code, toString labels and accessors use the Java name, and only the JSON uses the key.
     */
    @SerializedName("port_queue_details_enabled")
    private BelriNexDetailsEnabled belriNexDetailsEnabled = null;

    /**
     * The field follows the key's short form, while the type is
     * RequestBackgroundLocationPermissionIncremental. The accessors are
     * getRequestBackgroundIncremental and setRequestBackgroundIncremental, after the field.
     */
    @SerializedName("request_background_incremental")
    private RequestBackgroundLocationPermissionIncremental requestBackgroundIncremental = null;

    @SerializedName("pick_up_point_floating_message")
    private PickUpPointFloatingMessage pickUpPointFloatingMessage = null;

    /**
     * The field and its accessors spell Newgoal with a lower-case g, while the type spells
     * NewGoal. Calls must use the field's spelling, for example
     * getEarningsDashboardNewgoalNotification.
     */
    @SerializedName("earnings_dashboard_newgoal_notification")
    private EarningsDashboardNewGoalNotification earningsDashboardNewgoalNotification = null;

    /**
     * The Java name earningsDormeTixPushShow does not follow the key
     * earnings_personal_goal_push_show. Only the annotation links them, so changing the annotation
     * would make Gson read a different key into this field.
     */
    @SerializedName("earnings_personal_goal_push_show")
    private EarningsDormeTixPushShow earningsDormeTixPushShow = null;

    @SerializedName("dashboard_heat_map")
    private DashboardHeatMap dashboardHeatMap = null;

    @SerializedName("info_toast_notifications")
    private InfoToastNotifications infoToastNotifications = null;

    @SerializedName("push_confirmation")
    private PushConfirmation pushConfirmation = null;

    /**
     * This is one of three status-info keys, together with photomoderation_status_info_enabled and
     * issues_status_info_enabled. Each is parsed into its own type and field, so a reply may set
     * any subset of them.
     */
    @SerializedName("status_info_enabled")
    private StatusInfoEnabled statusInfoEnabled = null;

    @SerializedName("photomoderation_status_info_enabled")
    private PhotomoderationStatusInfoEnabled photomoderationStatusInfoEnabled = null;

    @SerializedName("wilhelm_referral_program_enabled")
    private WilhelmReferralProgramEnabled wilhelmReferralProgramEnabled = null;

    @SerializedName("new_car_photomoderation_enabled")
    private NewCarPhotomoderationEnabled newCarPhotomoderationEnabled = null;

    @SerializedName("native_address_selector")
    private NativeAddressSelector nativeAddressSelector = null;

    @SerializedName("robot_destination_enabled")
    private RobotDestinationEnabled robotDestinationEnabled = null;

    @SerializedName("freight_contract")
    private FreightContract freightContract = null;

    @SerializedName("yandex_nav")
    private YandexNav yandexNav = null;

    @SerializedName("no_commission_from_motivation")
    private NoCommissionFromMotivation noCommissionFromMotivation = null;

    @SerializedName("recent_order_abstract_map")
    private RecentOrderAbstractMap recentOrderAbstractMap = null;

    @SerializedName("reduced_commission")
    private ReducedCommission reducedCommission = null;

    @SerializedName("transfer_of_funds_to_driver")
    private TransferOfFundsToDriver transferOfFundsToDriver = null;

    /**
     * The field follows the key weekly_goal, while its type is WeeklyGoalSettings. The accessors
     * are named getWeeklyGoal and setWeeklyGoal, after the field.
     */
    @SerializedName("weekly_goal")
    private WeeklyGoalSettings weeklyGoal = null;

    /**
     * The field name quavaTec does not follow the key hot_orders. The getter, the setter, the
     * fluent method and the toString label all use quavaTec.
     */
    @SerializedName("hot_orders")
    private QuavaTec quavaTec = null;

    @SerializedName("ride_booster")
    private RideBooster rideBooster = null;

    /**
     * This field is separate from surgeExtendedCoefficients further down. Each is read from its
     * own key, and neither value is derived from the other here.
     */
    @SerializedName("surge_new_api")
    private SurgeNewApi surgeNewApi = null;

    @SerializedName("download_app_blocking_dialog")
    private DownloadAppBlockingDialog downloadAppBlockingDialog = null;

    @SerializedName("do_not_use_file_hash_from_cache_when_sending_photo")
    private DoNotUseFileHashFromCacheWhenSendingPhoto doNotUseFileHashFromCacheWhenSendingPhoto = null;

    /**
     * This field shares a prefix with oneToManyDeliveryCodes near the end, but it comes from its
     * own key and type. The two values are compared and printed separately.
     */
    @SerializedName("one_to_many_return_through_call_center")
    private OneToManyReturnThroughCallCenter oneToManyReturnThroughCallCenter = null;

    @SerializedName("first_demo_ride_status_info_text")
    private FirstDemoRideStatusInfoText firstDemoRideStatusInfoText = null;

    @SerializedName("preorders_dispatch_enabled")
    private PreordersDispatchEnabled preordersDispatchEnabled = null;

    /**
     * The field follows the key increased_waiting_time, while its type is
     * ShowIncreasedWaitingTimeFlow. The accessors take the field's name.
     */
    @SerializedName("increased_waiting_time")
    private ShowIncreasedWaitingTimeFlow increasedWaitingTime = null;

    @SerializedName("in_app_camera_web_view")
    private InAppCameraWebView inAppCameraWebView = null;

    @SerializedName("order_offer_waypoint_names_enabled")
    private OrderOfferWaypointNamesEnabled orderOfferWaypointNamesEnabled = null;

    @SerializedName("earnings_goals_distance_percent_enabled")
    private EarningsGoalsDistancePercentEnabled earningsGoalsDistancePercentEnabled = null;

    @SerializedName("long_distance_pickup_payment_for_offer")
    private LongDistancePickupPaymentForOffer longDistancePickupPaymentForOffer = null;

    @SerializedName("main_screen_follow_location_mode_enabled")
    private MainScreenFollowLocationModeEnabled mainScreenFollowLocationModeEnabled = null;

    @SerializedName("search_address_enabled")
    private SearchAddressEnabled searchAddressEnabled = null;

    /**
     * The key is all lower case, the field writes B2cd2d, and the type writes B2cD2d. The
     * accessors follow the field, as in getDeliveryB2cd2dPaidWaitVisualization.
     */
    @SerializedName("delivery_b2cd2d_paid_wait_visualization")
    private DeliveryB2cD2dPaidWaitVisualization deliveryB2cd2dPaidWaitVisualization = null;

    /**
     * This field sits apart from demandMapNewColorScheme, which Gson reads from its own key. A
     * reply may carry either value without the other.
     */
    @SerializedName("show_demand_map")
    private ShowDemandMap showDemandMap = null;

    /**
     * The key spells the digits as 1_to_1, and the field keeps them as 1To1. The accessor is
     * therefore getShowWaitingTimeFor1To1.
     */
    @SerializedName("show_waiting_time_for_1_to_1")
    private ShowWaitingTimeFor1To1 showWaitingTimeFor1To1 = null;

    @SerializedName("demand_map_new_color_scheme")
    private DemandMapNewColorScheme demandMapNewColorScheme = null;

    @SerializedName("surge_extended_coefficients")
    private SurgeExtendedCoefficients surgeExtendedCoefficients = null;

    @SerializedName("open_web_page_in_new_bottom_sheet")
    private OpenWebPageInNewBottomSheet openWebPageInNewBottomSheet = null;

    @SerializedName("canceled_orders_in_history")
    private CanceledOrdersInHistory canceledOrdersInHistory = null;

    @SerializedName("home_address_native_selecting")
    private HomeAddressNativeSelecting homeAddressNativeSelecting = null;

    @SerializedName("decrease_new_robot_api_calls")
    private DecreaseNewRobotApiCalls decreaseNewRobotApiCalls = null;

    @SerializedName("request_route_when_rider_shares_location")
    private RequestRouteWhenRiderSharesLocation requestRouteWhenRiderSharesLocation = null;

    @SerializedName("fix_reject_offer_requests")
    private FixRejectOfferRequests fixRejectOfferRequests = null;

    @SerializedName("earnings_new_goals_refresh")
    private EarningsNewGoalsRefresh earningsNewGoalsRefresh = null;

    /**
     * This key mixes cases (setTokenStatus inside snake_case) and must match exactly, because Gson
     * compares keys case-sensitively. The type is SkipSetTokenStatus, without the Enabled suffix
     * that the field and its accessors carry.
     */
    @SerializedName("skip_setTokenStatus_enabled")
    private SkipSetTokenStatus skipSetTokenStatusEnabled = null;

    @SerializedName("robot_status_v3_enabled")
    private RobotStatusV3Enabled robotStatusV3Enabled = null;

    /**
     * The field carries an Enabled suffix, while its type, HandleSelfEmployedRobotError, does not.
     * The accessors follow the field name.
     */
    @SerializedName("handle_self_employed_robot_error_enabled")
    private HandleSelfEmployedRobotError handleSelfEmployedRobotErrorEnabled = null;

    /**
     * This is the setting counterpart stored beside cityNavigator. The two fields are independent,
     * so a reply can carry this key without the other, and each compares and prints on its own.
     */
    @SerializedName("city_navigator_setting_enabled")
    private CityNavigatorSettingEnabled cityNavigatorSettingEnabled = null;

    @SerializedName("dashboard_loading_and_error_states")
    private DashboardLoadingAndErrorStates dashboardLoadingAndErrorStates = null;

    @SerializedName("doom_enabled")
    private DoomEnabled doomEnabled = null;

    @SerializedName("delivery_demand_indication")
    private DeliveryDemandIndication deliveryDemandIndication = null;

    @SerializedName("earnings_cashback_commissions")
    private EarningsCashbackCommissions earningsCashbackCommissions = null;

    /**
     * The third status-info field. Like the other two, it is null unless its own key is present.
     */
    @SerializedName("issues_status_info_enabled")
    private IssuesStatusInfoEnabled issuesStatusInfoEnabled = null;

    /**
     * The field name galviBexEnabled does not follow the key quality_card_enabled. The accessors
     * and the toString label use the Java name.
     */
    @SerializedName("quality_card_enabled")
    private GalviBexEnabled galviBexEnabled = null;

    @SerializedName("slogs_enabled")
    private SlogsEnabled slogsEnabled = null;

    @SerializedName("one_to_many_delivery_codes")
    private OneToManyDeliveryCodes oneToManyDeliveryCodes = null;

    /**
     * This is the last field in declaration order. equals, hashCode and toString also handle it
     * last, and toString writes it without a trailing newline.
     */
    @SerializedName("new_delay_in_registration")
    private NewDelayInRegistration newDelayInRegistration = null;


    /**
     * Stores the argument, including null, and returns this same instance rather than a copy, so
     * calls can be chained. For example, new
     * FeatureToggleResponse().advantagesGreenRobot(a).cityNavigator(c) yields one object with
     * those two fields set and all others null. The argument is not checked, and a later call on
     * the same field overwrites the earlier value.
     */
    public FeatureToggleResponse advantagesGreenRobot(AdvantagesGreenRobot advantagesGreenRobot) {
        this.advantagesGreenRobot = advantagesGreenRobot;
        return this;
    }

    public FeatureToggleResponse blockOuterNavigatorRedirect(BlockOuterNavigatorRedirect blockOuterNavigatorRedirect) {
        this.blockOuterNavigatorRedirect = blockOuterNavigatorRedirect;
        return this;
    }

    public FeatureToggleResponse canceledOrdersInHistory(CanceledOrdersInHistory canceledOrdersInHistory) {
        this.canceledOrdersInHistory = canceledOrdersInHistory;
        return this;
    }

    public FeatureToggleResponse carReclassificationEnabled(CarReclassificationEnabled carReclassificationEnabled) {
        this.carReclassificationEnabled = carReclassificationEnabled;
        return this;
    }

    public FeatureToggleResponse changeGoogleNtpServer(ChangeGoogleNtpServer changeGoogleNtpServer) {
        this.changeGoogleNtpServer = changeGoogleNtpServer;
        return this;
    }

    /**
     * Sets only cityNavigator. cityNavigatorSettingEnabled, set by the next method, keeps whatever
     * value it already had.
     */
    public FeatureToggleResponse cityNavigator(CityNavigator cityNavigator) {
        this.cityNavigator = cityNavigator;
        return this;
    }

    public FeatureToggleResponse cityNavigatorSettingEnabled(CityNavigatorSettingEnabled cityNavigatorSettingEnabled) {
        this.cityNavigatorSettingEnabled = cityNavigatorSettingEnabled;
        return this;
    }

    public FeatureToggleResponse dashboardHeatMap(DashboardHeatMap dashboardHeatMap) {
        this.dashboardHeatMap = dashboardHeatMap;
        return this;
    }

    public FeatureToggleResponse dashboardLoadingAndErrorStates(DashboardLoadingAndErrorStates dashboardLoadingAndErrorStates) {
        this.dashboardLoadingAndErrorStates = dashboardLoadingAndErrorStates;
        return this;
    }

    public FeatureToggleResponse decreaseNewRobotApiCalls(DecreaseNewRobotApiCalls decreaseNewRobotApiCalls) {
        this.decreaseNewRobotApiCalls = decreaseNewRobotApiCalls;
        return this;
    }

    /**
     * The parameter type spells B2cD2d and the method spells B2cd2d. A call must use the method's
     * spelling.
     */
    public FeatureToggleResponse deliveryB2cd2dPaidWaitVisualization(DeliveryB2cD2dPaidWaitVisualization deliveryB2cd2dPaidWaitVisualization) {
        this.deliveryB2cd2dPaidWaitVisualization = deliveryB2cd2dPaidWaitVisualization;
        return this;
    }

    public FeatureToggleResponse deliveryButtonWhatCodeEnabled(DeliveryButtonWhatCodeEnabled deliveryButtonWhatCodeEnabled) {
        this.deliveryButtonWhatCodeEnabled = deliveryButtonWhatCodeEnabled;
        return this;
    }

    public FeatureToggleResponse deliveryDemandIndication(DeliveryDemandIndication deliveryDemandIndication) {
        this.deliveryDemandIndication = deliveryDemandIndication;
        return this;
    }

    public FeatureToggleResponse demandMapNewColorScheme(DemandMapNewColorScheme demandMapNewColorScheme) {
        this.demandMapNewColorScheme = demandMapNewColorScheme;
        return this;
    }

    public FeatureToggleResponse doNotUseFileHashFromCacheWhenSendingPhoto(DoNotUseFileHashFromCacheWhenSendingPhoto doNotUseFileHashFromCacheWhenSendingPhoto) {
        this.doNotUseFileHashFromCacheWhenSendingPhoto = doNotUseFileHashFromCacheWhenSendingPhoto;
        return this;
    }

    public FeatureToggleResponse doomEnabled(DoomEnabled doomEnabled) {
        this.doomEnabled = doomEnabled;
        return this;
    }

    public FeatureToggleResponse downloadAppBlockingDialog(DownloadAppBlockingDialog downloadAppBlockingDialog) {
        this.downloadAppBlockingDialog = downloadAppBlockingDialog;
        return this;
    }

    public FeatureToggleResponse driverBlocksEnabled(DriverBlocksEnabled driverBlocksEnabled) {
        this.driverBlocksEnabled = driverBlocksEnabled;
        return this;
    }

    public FeatureToggleResponse driverGoesToClientConfirmation(DriverGoesToClientConfirmation driverGoesToClientConfirmation) {
        this.driverGoesToClientConfirmation = driverGoesToClientConfirmation;
        return this;
    }

    public FeatureToggleResponse earningsCashbackCommissions(EarningsCashbackCommissions earningsCashbackCommissions) {
        this.earningsCashbackCommissions = earningsCashbackCommissions;
        return this;
    }

    public FeatureToggleResponse earningsDashboard(EarningsDashboard earningsDashboard) {
        this.earningsDashboard = earningsDashboard;
        return this;
    }

    /**
     * Writes the field that Gson fills from earnings_dashboard_newgoal_notification. Note the
     * lower-case g in the method name, against the NewGoal spelling of the parameter type.
     */
    public FeatureToggleResponse earningsDashboardNewgoalNotification(EarningsDashboardNewGoalNotification earningsDashboardNewgoalNotification) {
        this.earningsDashboardNewgoalNotification = earningsDashboardNewgoalNotification;
        return this;
    }

    public FeatureToggleResponse earningsGoalsDistancePercentEnabled(EarningsGoalsDistancePercentEnabled earningsGoalsDistancePercentEnabled) {
        this.earningsGoalsDistancePercentEnabled = earningsGoalsDistancePercentEnabled;
        return this;
    }

    public FeatureToggleResponse earningsNewGoalsRefresh(EarningsNewGoalsRefresh earningsNewGoalsRefresh) {
        this.earningsNewGoalsRefresh = earningsNewGoalsRefresh;
        return this;
    }

    /**
     * Sets the value that Gson reads from earnings_personal_goal_push_show. The method, the field
     * and the getter share the name earningsDormeTixPushShow.
     */
    public FeatureToggleResponse earningsDormeTixPushShow(EarningsDormeTixPushShow earningsDormeTixPushShow) {
        this.earningsDormeTixPushShow = earningsDormeTixPushShow;
        return this;
    }

    public FeatureToggleResponse firstDemoRideStatusInfoText(FirstDemoRideStatusInfoText firstDemoRideStatusInfoText) {
        this.firstDemoRideStatusInfoText = firstDemoRideStatusInfoText;
        return this;
    }

    public FeatureToggleResponse firstDemoRideSuggest(FirstDemoRideSuggest firstDemoRideSuggest) {
        this.firstDemoRideSuggest = firstDemoRideSuggest;
        return this;
    }

    public FeatureToggleResponse fixRejectOfferRequests(FixRejectOfferRequests fixRejectOfferRequests) {
        this.fixRejectOfferRequests = fixRejectOfferRequests;
        return this;
    }

    /**
     * Takes a ShowRationaleForForegroundLocationPermissionModel but is named after the field. A
     * value set here is what toString prints on the foregroundLocationShowRationale line.
     */
    public FeatureToggleResponse foregroundLocationShowRationale(ShowRationaleForForegroundLocationPermissionModel foregroundLocationShowRationale) {
        this.foregroundLocationShowRationale = foregroundLocationShowRationale;
        return this;
    }

    public FeatureToggleResponse freightContract(FreightContract freightContract) {
        this.freightContract = freightContract;
        return this;
    }

    public FeatureToggleResponse fuelAvailableForEveryone(FuelAvailableForEveryone fuelAvailableForEveryone) {
        this.fuelAvailableForEveryone = fuelAvailableForEveryone;
        return this;
    }

    public FeatureToggleResponse fuelGasStationsLayerAvailable(FuelGasStationsLayerAvailable fuelGasStationsLayerAvailable) {
        this.fuelGasStationsLayerAvailable = fuelGasStationsLayerAvailable;
        return this;
    }

    /**
     * Comes before fuelWasherFluidStationsLayerAvailable here, although its field is declared
     * after that one. Only the method order differs; equals and hashCode still use declaration
     * order.
     */
    public FeatureToggleResponse fuelWashStationsLayerAvailable(FuelWashStationsLayerAvailable fuelWashStationsLayerAvailable) {
        this.fuelWashStationsLayerAvailable = fuelWashStationsLayerAvailable;
        return this;
    }

    public FeatureToggleResponse fuelWasherFluidStationsLayerAvailable(FuelWasherFluidStationsLayerAvailable fuelWasherFluidStationsLayerAvailable) {
        this.fuelWasherFluidStationsLayerAvailable = fuelWasherFluidStationsLayerAvailable;
        return this;
    }

    public FeatureToggleResponse gisMapEnabled(GisMapEnabled gisMapEnabled) {
        this.gisMapEnabled = gisMapEnabled;
        return this;
    }

    /**
     * The method and field carry an Enabled suffix, while the parameter type is
     * HandleSelfEmployedRobotError without it.
     */
    public FeatureToggleResponse handleSelfEmployedRobotErrorEnabled(HandleSelfEmployedRobotError handleSelfEmployedRobotErrorEnabled) {
        this.handleSelfEmployedRobotErrorEnabled = handleSelfEmployedRobotErrorEnabled;
        return this;
    }

    public FeatureToggleResponse homeAddressNativeSelecting(HomeAddressNativeSelecting homeAddressNativeSelecting) {
        this.homeAddressNativeSelecting = homeAddressNativeSelecting;
        return this;
    }

    /**
     * Fills the field that Gson reads from the hot_orders key. With a Gson serializer, a non-null
     * value set here is written under that key, not under quavaTec.
     */
    public FeatureToggleResponse quavaTec(QuavaTec quavaTec) {
        this.quavaTec = quavaTec;
        return this;
    }

    public FeatureToggleResponse inAppCameraWebView(InAppCameraWebView inAppCameraWebView) {
        this.inAppCameraWebView = inAppCameraWebView;
        return this;
    }

    /**
     * Takes a ShowIncreasedWaitingTimeFlow and stores it in increasedWaitingTime, the field that
     * Gson reads from increased_waiting_time.
     */
    public FeatureToggleResponse increasedWaitingTime(ShowIncreasedWaitingTimeFlow increasedWaitingTime) {
        this.increasedWaitingTime = increasedWaitingTime;
        return this;
    }

    public FeatureToggleResponse infoToastNotifications(InfoToastNotifications infoToastNotifications) {
        this.infoToastNotifications = infoToastNotifications;
        return this;
    }

    public FeatureToggleResponse issuesStatusInfoEnabled(IssuesStatusInfoEnabled issuesStatusInfoEnabled) {
        this.issuesStatusInfoEnabled = issuesStatusInfoEnabled;
        return this;
    }

    /**
     * Stores a Log value under the field log. This is the model value read from the log key, and
     * it is shown by toString like any other field.
     */
    public FeatureToggleResponse log(Log log) {
        this.log = log;
        return this;
    }

    public FeatureToggleResponse longDistancePickupPaymentForOffer(LongDistancePickupPaymentForOffer longDistancePickupPaymentForOffer) {
        this.longDistancePickupPaymentForOffer = longDistancePickupPaymentForOffer;
        return this;
    }

    public FeatureToggleResponse mainScreenFollowLocationModeEnabled(MainScreenFollowLocationModeEnabled mainScreenFollowLocationModeEnabled) {
        this.mainScreenFollowLocationModeEnabled = mainScreenFollowLocationModeEnabled;
        return this;
    }

    public FeatureToggleResponse motivationChange(MotivationChange motivationChange) {
        this.motivationChange = motivationChange;
        return this;
    }

    public FeatureToggleResponse nativeAddressSelector(NativeAddressSelector nativeAddressSelector) {
        this.nativeAddressSelector = nativeAddressSelector;
        return this;
    }

    public FeatureToggleResponse nativeRobotsSwitching(NativeRobotsSwitching nativeRobotsSwitching) {
        this.nativeRobotsSwitching = nativeRobotsSwitching;
        return this;
    }

    public FeatureToggleResponse newCarPhotomoderationEnabled(NewCarPhotomoderationEnabled newCarPhotomoderationEnabled) {
        this.newCarPhotomoderationEnabled = newCarPhotomoderationEnabled;
        return this;
    }

    public FeatureToggleResponse newDelayInRegistration(NewDelayInRegistration newDelayInRegistration) {
        this.newDelayInRegistration = newDelayInRegistration;
        return this;
    }

    public FeatureToggleResponse newModeSwitcher(NewModeSwitcher newModeSwitcher) {
        this.newModeSwitcher = newModeSwitcher;
        return this;
    }

    public FeatureToggleResponse newOrderChangesDialogEnabled(NewOrderChangesDialogEnabled newOrderChangesDialogEnabled) {
        this.newOrderChangesDialogEnabled = newOrderChangesDialogEnabled;
        return this;
    }

    /**
     * Writes the field that Gson reads from new_photo_control_enabled. The chain method keeps the
     * Java name newFenteNorEnabled.
     */
    public FeatureToggleResponse newFenteNorEnabled(NewFenteNorEnabled newFenteNorEnabled) {
        this.newFenteNorEnabled = newFenteNorEnabled;
        return this;
    }

    public FeatureToggleResponse newRateClientFlowEnabled(NewRateClientFlowEnabled newRateClientFlowEnabled) {
        this.newRateClientFlowEnabled = newRateClientFlowEnabled;
        return this;
    }

    public FeatureToggleResponse noCommissionFromMotivation(NoCommissionFromMotivation noCommissionFromMotivation) {
        this.noCommissionFromMotivation = noCommissionFromMotivation;
        return this;
    }

    public FeatureToggleResponse oneToManyDeliveryCodes(OneToManyDeliveryCodes oneToManyDeliveryCodes) {
        this.oneToManyDeliveryCodes = oneToManyDeliveryCodes;
        return this;
    }

    public FeatureToggleResponse oneToManyReturnThroughCallCenter(OneToManyReturnThroughCallCenter oneToManyReturnThroughCallCenter) {
        this.oneToManyReturnThroughCallCenter = oneToManyReturnThroughCallCenter;
        return this;
    }

    public FeatureToggleResponse openWebPageInNewBottomSheet(OpenWebPageInNewBottomSheet openWebPageInNewBottomSheet) {
        this.openWebPageInNewBottomSheet = openWebPageInNewBottomSheet;
        return this;
    }

    public FeatureToggleResponse orderOfferWaypointNamesEnabled(OrderOfferWaypointNamesEnabled orderOfferWaypointNamesEnabled) {
        this.orderOfferWaypointNamesEnabled = orderOfferWaypointNamesEnabled;
        return this;
    }

    public FeatureToggleResponse photomoderationStatusInfoEnabled(PhotomoderationStatusInfoEnabled photomoderationStatusInfoEnabled) {
        this.photomoderationStatusInfoEnabled = photomoderationStatusInfoEnabled;
        return this;
    }

    public FeatureToggleResponse pickUpPointFloatingMessage(PickUpPointFloatingMessage pickUpPointFloatingMessage) {
        this.pickUpPointFloatingMessage = pickUpPointFloatingMessage;
        return this;
    }

    /**
     * Writes the field that Gson reads from port_queue_details_enabled. The method name follows
     * the field, not the key.
     */
    public FeatureToggleResponse belriNexDetailsEnabled(BelriNexDetailsEnabled belriNexDetailsEnabled) {
        this.belriNexDetailsEnabled = belriNexDetailsEnabled;
        return this;
    }

    public FeatureToggleResponse preordersDispatchEnabled(PreordersDispatchEnabled preordersDispatchEnabled) {
        this.preordersDispatchEnabled = preordersDispatchEnabled;
        return this;
    }

    public FeatureToggleResponse pushConfirmation(PushConfirmation pushConfirmation) {
        this.pushConfirmation = pushConfirmation;
        return this;
    }

    /**
     * Writes the field that Gson reads from quality_card_enabled. The method name follows the
     * field, not the key.
     */
    public FeatureToggleResponse galviBexEnabled(GalviBexEnabled galviBexEnabled) {
        this.galviBexEnabled = galviBexEnabled;
        return this;
    }

    public FeatureToggleResponse recentOrderAbstractMap(RecentOrderAbstractMap recentOrderAbstractMap) {
        this.recentOrderAbstractMap = recentOrderAbstractMap;
        return this;
    }

    public FeatureToggleResponse reducedCommission(ReducedCommission reducedCommission) {
        this.reducedCommission = reducedCommission;
        return this;
    }

    /**
     * The method keeps the short field name, while its parameter type is
     * RequestBackgroundLocationPermissionIncremental.
     */
    public FeatureToggleResponse requestBackgroundIncremental(RequestBackgroundLocationPermissionIncremental requestBackgroundIncremental) {
        this.requestBackgroundIncremental = requestBackgroundIncremental;
        return this;
    }

    public FeatureToggleResponse requestRouteWhenRiderSharesLocation(RequestRouteWhenRiderSharesLocation requestRouteWhenRiderSharesLocation) {
        this.requestRouteWhenRiderSharesLocation = requestRouteWhenRiderSharesLocation;
        return this;
    }

    /**
     * Stores a RetroDashboard in the field named with the v2 suffix. The key carries the same
     * suffix, so this value maps to retro_dashboard_v2.
     */
    public FeatureToggleResponse retroDashboardV2(RetroDashboard retroDashboardV2) {
        this.retroDashboardV2 = retroDashboardV2;
        return this;
    }

    public FeatureToggleResponse returnButton(ReturnButton returnButton) {
        this.returnButton = returnButton;
        return this;
    }

    public FeatureToggleResponse rideBooster(RideBooster rideBooster) {
        this.rideBooster = rideBooster;
        return this;
    }

    public FeatureToggleResponse robotDestinationEnabled(RobotDestinationEnabled robotDestinationEnabled) {
        this.robotDestinationEnabled = robotDestinationEnabled;
        return this;
    }

    public FeatureToggleResponse robotStatusV3Enabled(RobotStatusV3Enabled robotStatusV3Enabled) {
        this.robotStatusV3Enabled = robotStatusV3Enabled;
        return this;
    }

    public FeatureToggleResponse runInBackgroundPermission(RunInBackgroundPermission runInBackgroundPermission) {
        this.runInBackgroundPermission = runInBackgroundPermission;
        return this;
    }

    public FeatureToggleResponse searchAddressEnabled(SearchAddressEnabled searchAddressEnabled) {
        this.searchAddressEnabled = searchAddressEnabled;
        return this;
    }

    public FeatureToggleResponse selfEmployedDocumentsButtonEnabled(SelfEmployedDocumentsButtonEnabled selfEmployedDocumentsButtonEnabled) {
        this.selfEmployedDocumentsButtonEnabled = selfEmployedDocumentsButtonEnabled;
        return this;
    }

    public FeatureToggleResponse selfEmploymentButtonEnabled(SelfEmploymentButtonEnabled selfEmploymentButtonEnabled) {
        this.selfEmploymentButtonEnabled = selfEmploymentButtonEnabled;
        return this;
    }

    public FeatureToggleResponse setBillOrderIsClosedFixEnabled(SetBillOrderIsClosedFixEnabled setBillOrderIsClosedFixEnabled) {
        this.setBillOrderIsClosedFixEnabled = setBillOrderIsClosedFixEnabled;
        return this;
    }

    public FeatureToggleResponse showDeliveryRecommendsEnabled(ShowDeliveryRecommendsEnabled showDeliveryRecommendsEnabled) {
        this.showDeliveryRecommendsEnabled = showDeliveryRecommendsEnabled;
        return this;
    }

    public FeatureToggleResponse showDemandMap(ShowDemandMap showDemandMap) {
        this.showDemandMap = showDemandMap;
        return this;
    }

    public FeatureToggleResponse showOrderOfferPreorderTab(ShowOrderOfferPreorderTab showOrderOfferPreorderTab) {
        this.showOrderOfferPreorderTab = showOrderOfferPreorderTab;
        return this;
    }

    public FeatureToggleResponse showWaitingTimeFor1To1(ShowWaitingTimeFor1To1 showWaitingTimeFor1To1) {
        this.showWaitingTimeFor1To1 = showWaitingTimeFor1To1;
        return this;
    }

    public FeatureToggleResponse signAllDocumentsByFlag(SignAllDocumentsByFlag signAllDocumentsByFlag) {
        this.signAllDocumentsByFlag = signAllDocumentsByFlag;
        return this;
    }

    /**
     * Takes a SkipSetTokenStatus. The stored value maps to the mixed-case key
     * skip_setTokenStatus_enabled when Gson reads or writes it.
     */
    public FeatureToggleResponse skipSetTokenStatusEnabled(SkipSetTokenStatus skipSetTokenStatusEnabled) {
        this.skipSetTokenStatusEnabled = skipSetTokenStatusEnabled;
        return this;
    }

    public FeatureToggleResponse slogsEnabled(SlogsEnabled slogsEnabled) {
        this.slogsEnabled = slogsEnabled;
        return this;
    }

    public FeatureToggleResponse statusInfoEnabled(StatusInfoEnabled statusInfoEnabled) {
        this.statusInfoEnabled = statusInfoEnabled;
        return this;
    }

    public FeatureToggleResponse surgeExtendedCoefficients(SurgeExtendedCoefficients surgeExtendedCoefficients) {
        this.surgeExtendedCoefficients = surgeExtendedCoefficients;
        return this;
    }

    public FeatureToggleResponse surgeNewApi(SurgeNewApi surgeNewApi) {
        this.surgeNewApi = surgeNewApi;
        return this;
    }

    public FeatureToggleResponse transferOfFundsToDriver(TransferOfFundsToDriver transferOfFundsToDriver) {
        this.transferOfFundsToDriver = transferOfFundsToDriver;
        return this;
    }

    /**
     * Takes a WeeklyGoalSettings and stores it in weeklyGoal, which maps to the key weekly_goal.
     */
    public FeatureToggleResponse weeklyGoal(WeeklyGoalSettings weeklyGoal) {
        this.weeklyGoal = weeklyGoal;
        return this;
    }

    public FeatureToggleResponse wilhelmReferralProgramEnabled(WilhelmReferralProgramEnabled wilhelmReferralProgramEnabled) {
        this.wilhelmReferralProgramEnabled = wilhelmReferralProgramEnabled;
        return this;
    }

    /**
     * This is the last of the chain-style methods. Like the others, it returns this, so it can end
     * a chain that began with new FeatureToggleResponse().
     */
    public FeatureToggleResponse yandexNav(YandexNav yandexNav) {
        this.yandexNav = yandexNav;
        return this;
    }

    /**
     * Getters return the stored reference itself. A caller holding it sees any later change made
     * inside that nested object, while a setter call afterwards does not affect the reference the
     * caller already holds. A null result means the key was missing or null in the reply, or the
     * field was cleared.
     */
    public NewOrderChangesDialogEnabled getNewOrderChangesDialogEnabled() {
        return newOrderChangesDialogEnabled;
    }

    /**
     * The void setters write the same fields as the chain-style methods and differ only in
     * returning nothing. Either form can be used on a parsed instance. Passing null clears a
     * value, and equals then treats it just like a key that was absent.
     */
    public void setNewOrderChangesDialogEnabled(NewOrderChangesDialogEnabled newOrderChangesDialogEnabled) {
        this.newOrderChangesDialogEnabled = newOrderChangesDialogEnabled;
    }

    public BlockOuterNavigatorRedirect getBlockOuterNavigatorRedirect() {
        return blockOuterNavigatorRedirect;
    }

    public void setBlockOuterNavigatorRedirect(BlockOuterNavigatorRedirect blockOuterNavigatorRedirect) {
        this.blockOuterNavigatorRedirect = blockOuterNavigatorRedirect;
    }

    /**
     * Returns only the cityNavigator value. The setting stored beside it is read through
     * getCityNavigatorSettingEnabled.
     */
    public CityNavigator getCityNavigator() {
        return cityNavigator;
    }

    public void setCityNavigator(CityNavigator cityNavigator) {
        this.cityNavigator = cityNavigator;
    }

    public AdvantagesGreenRobot getAdvantagesGreenRobot() {
        return advantagesGreenRobot;
    }

    public void setAdvantagesGreenRobot(AdvantagesGreenRobot advantagesGreenRobot) {
        this.advantagesGreenRobot = advantagesGreenRobot;
    }

    public CarReclassificationEnabled getCarReclassificationEnabled() {
        return carReclassificationEnabled;
    }

    public void setCarReclassificationEnabled(CarReclassificationEnabled carReclassificationEnabled) {
        this.carReclassificationEnabled = carReclassificationEnabled;
    }

    public DeliveryButtonWhatCodeEnabled getDeliveryButtonWhatCodeEnabled() {
        return deliveryButtonWhatCodeEnabled;
    }

    public void setDeliveryButtonWhatCodeEnabled(DeliveryButtonWhatCodeEnabled deliveryButtonWhatCodeEnabled) {
        this.deliveryButtonWhatCodeEnabled = deliveryButtonWhatCodeEnabled;
    }

    public DriverBlocksEnabled getDriverBlocksEnabled() {
        return driverBlocksEnabled;
    }

    public void setDriverBlocksEnabled(DriverBlocksEnabled driverBlocksEnabled) {
        this.driverBlocksEnabled = driverBlocksEnabled;
    }

    public DriverGoesToClientConfirmation getDriverGoesToClientConfirmation() {
        return driverGoesToClientConfirmation;
    }

    public void setDriverGoesToClientConfirmation(DriverGoesToClientConfirmation driverGoesToClientConfirmation) {
        this.driverGoesToClientConfirmation = driverGoesToClientConfirmation;
    }

    public NativeRobotsSwitching getNativeRobotsSwitching() {
        return nativeRobotsSwitching;
    }

    public void setNativeRobotsSwitching(NativeRobotsSwitching nativeRobotsSwitching) {
        this.nativeRobotsSwitching = nativeRobotsSwitching;
    }

    public EarningsDashboard getEarningsDashboard() {
        return earningsDashboard;
    }

    public void setEarningsDashboard(EarningsDashboard earningsDashboard) {
        this.earningsDashboard = earningsDashboard;
    }

    /**
     * Returns the Log value parsed from the log key, or null when the reply had none.
     */
    public Log getLog() {
        return log;
    }

    public void setLog(Log log) {
        this.log = log;
    }

    public MotivationChange getMotivationChange() {
        return motivationChange;
    }

    public void setMotivationChange(MotivationChange motivationChange) {
        this.motivationChange = motivationChange;
    }

    public NewModeSwitcher getNewModeSwitcher() {
        return newModeSwitcher;
    }

    public void setNewModeSwitcher(NewModeSwitcher newModeSwitcher) {
        this.newModeSwitcher = newModeSwitcher;
    }

    /**
     * Returns the value Gson read from new_photo_control_enabled. The getter name follows the
     * field, not the key.
     */
    public NewFenteNorEnabled getNewFenteNorEnabled() {
        return newFenteNorEnabled;
    }

    public void setNewFenteNorEnabled(NewFenteNorEnabled newFenteNorEnabled) {
        this.newFenteNorEnabled = newFenteNorEnabled;
    }

    /**
     * Returns a RetroDashboard for the v2 key. The getter keeps the V2 suffix of the field, while
     * the type does not carry it.
     */
    public RetroDashboard getRetroDashboardV2() {
        return retroDashboardV2;
    }

    public void setRetroDashboardV2(RetroDashboard retroDashboardV2) {
        this.retroDashboardV2 = retroDashboardV2;
    }

    public ReturnButton getReturnButton() {
        return returnButton;
    }

    public void setReturnButton(ReturnButton returnButton) {
        this.returnButton = returnButton;
    }

    public RunInBackgroundPermission getRunInBackgroundPermission() {
        return runInBackgroundPermission;
    }

    public void setRunInBackgroundPermission(RunInBackgroundPermission runInBackgroundPermission) {
        this.runInBackgroundPermission = runInBackgroundPermission;
    }

    public SelfEmployedDocumentsButtonEnabled getSelfEmployedDocumentsButtonEnabled() {
        return selfEmployedDocumentsButtonEnabled;
    }

    public void setSelfEmployedDocumentsButtonEnabled(SelfEmployedDocumentsButtonEnabled selfEmployedDocumentsButtonEnabled) {
        this.selfEmployedDocumentsButtonEnabled = selfEmployedDocumentsButtonEnabled;
    }

    public SelfEmploymentButtonEnabled getSelfEmploymentButtonEnabled() {
        return selfEmploymentButtonEnabled;
    }

    public void setSelfEmploymentButtonEnabled(SelfEmploymentButtonEnabled selfEmploymentButtonEnabled) {
        this.selfEmploymentButtonEnabled = selfEmploymentButtonEnabled;
    }

    public SetBillOrderIsClosedFixEnabled getSetBillOrderIsClosedFixEnabled() {
        return setBillOrderIsClosedFixEnabled;
    }

    public void setSetBillOrderIsClosedFixEnabled(SetBillOrderIsClosedFixEnabled setBillOrderIsClosedFixEnabled) {
        this.setBillOrderIsClosedFixEnabled = setBillOrderIsClosedFixEnabled;
    }

    public ShowDeliveryRecommendsEnabled getShowDeliveryRecommendsEnabled() {
        return showDeliveryRecommendsEnabled;
    }

    public void setShowDeliveryRecommendsEnabled(ShowDeliveryRecommendsEnabled showDeliveryRecommendsEnabled) {
        this.showDeliveryRecommendsEnabled = showDeliveryRecommendsEnabled;
    }

    public NewRateClientFlowEnabled getNewRateClientFlowEnabled() {
        return newRateClientFlowEnabled;
    }

    public void setNewRateClientFlowEnabled(NewRateClientFlowEnabled newRateClientFlowEnabled) {
        this.newRateClientFlowEnabled = newRateClientFlowEnabled;
    }

    public ShowOrderOfferPreorderTab getShowOrderOfferPreorderTab() {
        return showOrderOfferPreorderTab;
    }

    public void setShowOrderOfferPreorderTab(ShowOrderOfferPreorderTab showOrderOfferPreorderTab) {
        this.showOrderOfferPreorderTab = showOrderOfferPreorderTab;
    }

    public SignAllDocumentsByFlag getSignAllDocumentsByFlag() {
        return signAllDocumentsByFlag;
    }

    public void setSignAllDocumentsByFlag(SignAllDocumentsByFlag signAllDocumentsByFlag) {
        this.signAllDocumentsByFlag = signAllDocumentsByFlag;
    }

    public FirstDemoRideSuggest getFirstDemoRideSuggest() {
        return firstDemoRideSuggest;
    }

    public void setFirstDemoRideSuggest(FirstDemoRideSuggest firstDemoRideSuggest) {
        this.firstDemoRideSuggest = firstDemoRideSuggest;
    }

    /**
     * Returns the ShowRationaleForForegroundLocationPermissionModel value. The getter is named
     * after the key-based field, not after the type.
     */
    public ShowRationaleForForegroundLocationPermissionModel getForegroundLocationShowRationale() {
        return foregroundLocationShowRationale;
    }

    public void setForegroundLocationShowRationale(ShowRationaleForForegroundLocationPermissionModel foregroundLocationShowRationale) {
        this.foregroundLocationShowRationale = foregroundLocationShowRationale;
    }

    public GisMapEnabled getGisMapEnabled() {
        return gisMapEnabled;
    }

    public void setGisMapEnabled(GisMapEnabled gisMapEnabled) {
        this.gisMapEnabled = gisMapEnabled;
    }

    public ChangeGoogleNtpServer getChangeGoogleNtpServer() {
        return changeGoogleNtpServer;
    }

    public void setChangeGoogleNtpServer(ChangeGoogleNtpServer changeGoogleNtpServer) {
        this.changeGoogleNtpServer = changeGoogleNtpServer;
    }

    public FuelAvailableForEveryone getFuelAvailableForEveryone() {
        return fuelAvailableForEveryone;
    }

    public void setFuelAvailableForEveryone(FuelAvailableForEveryone fuelAvailableForEveryone) {
        this.fuelAvailableForEveryone = fuelAvailableForEveryone;
    }

    public FuelGasStationsLayerAvailable getFuelGasStationsLayerAvailable() {
        return fuelGasStationsLayerAvailable;
    }

    public void setFuelGasStationsLayerAvailable(FuelGasStationsLayerAvailable fuelGasStationsLayerAvailable) {
        this.fuelGasStationsLayerAvailable = fuelGasStationsLayerAvailable;
    }

    public FuelWasherFluidStationsLayerAvailable getFuelWasherFluidStationsLayerAvailable() {
        return fuelWasherFluidStationsLayerAvailable;
    }

    public void setFuelWasherFluidStationsLayerAvailable(FuelWasherFluidStationsLayerAvailable fuelWasherFluidStationsLayerAvailable) {
        this.fuelWasherFluidStationsLayerAvailable = fuelWasherFluidStationsLayerAvailable;
    }

    public FuelWashStationsLayerAvailable getFuelWashStationsLayerAvailable() {
        return fuelWashStationsLayerAvailable;
    }

    public void setFuelWashStationsLayerAvailable(FuelWashStationsLayerAvailable fuelWashStationsLayerAvailable) {
        this.fuelWashStationsLayerAvailable = fuelWashStationsLayerAvailable;
    }

    /**
     * Returns the value Gson read from port_queue_details_enabled, under the Java name
     * belriNexDetailsEnabled.
     */
    public BelriNexDetailsEnabled getBelriNexDetailsEnabled() {
        return belriNexDetailsEnabled;
    }

    public void setBelriNexDetailsEnabled(BelriNexDetailsEnabled belriNexDetailsEnabled) {
        this.belriNexDetailsEnabled = belriNexDetailsEnabled;
    }

    /**
     * Returns a RequestBackgroundLocationPermissionIncremental. The getter follows the shorter
     * field name.
     */
    public RequestBackgroundLocationPermissionIncremental getRequestBackgroundIncremental() {
        return requestBackgroundIncremental;
    }

    public void setRequestBackgroundIncremental(RequestBackgroundLocationPermissionIncremental requestBackgroundIncremental) {
        this.requestBackgroundIncremental = requestBackgroundIncremental;
    }

    public PickUpPointFloatingMessage getPickUpPointFloatingMessage() {
        return pickUpPointFloatingMessage;
    }

    public void setPickUpPointFloatingMessage(PickUpPointFloatingMessage pickUpPointFloatingMessage) {
        this.pickUpPointFloatingMessage = pickUpPointFloatingMessage;
    }

    /**
     * The getter spells Newgoal with a lower-case g, like the field, while the returned type
     * spells NewGoal.
     */
    public EarningsDashboardNewGoalNotification getEarningsDashboardNewgoalNotification() {
        return earningsDashboardNewgoalNotification;
    }

    public void setEarningsDashboardNewgoalNotification(EarningsDashboardNewGoalNotification earningsDashboardNewgoalNotification) {
        this.earningsDashboardNewgoalNotification = earningsDashboardNewgoalNotification;
    }

    /**
     * Returns the value Gson read from earnings_personal_goal_push_show.
     */
    public EarningsDormeTixPushShow getEarningsDormeTixPushShow() {
        return earningsDormeTixPushShow;
    }

    public void setEarningsDormeTixPushShow(EarningsDormeTixPushShow earningsDormeTixPushShow) {
        this.earningsDormeTixPushShow = earningsDormeTixPushShow;
    }

    public DashboardHeatMap getDashboardHeatMap() {
        return dashboardHeatMap;
    }

    public void setDashboardHeatMap(DashboardHeatMap dashboardHeatMap) {
        this.dashboardHeatMap = dashboardHeatMap;
    }

    public InfoToastNotifications getInfoToastNotifications() {
        return infoToastNotifications;
    }

    public void setInfoToastNotifications(InfoToastNotifications infoToastNotifications) {
        this.infoToastNotifications = infoToastNotifications;
    }

    public PushConfirmation getPushConfirmation() {
        return pushConfirmation;
    }

    public void setPushConfirmation(PushConfirmation pushConfirmation) {
        this.pushConfirmation = pushConfirmation;
    }

    public StatusInfoEnabled getStatusInfoEnabled() {
        return statusInfoEnabled;
    }

    public void setStatusInfoEnabled(StatusInfoEnabled statusInfoEnabled) {
        this.statusInfoEnabled = statusInfoEnabled;
    }

    public PhotomoderationStatusInfoEnabled getPhotomoderationStatusInfoEnabled() {
        return photomoderationStatusInfoEnabled;
    }

    public void setPhotomoderationStatusInfoEnabled(PhotomoderationStatusInfoEnabled photomoderationStatusInfoEnabled) {
        this.photomoderationStatusInfoEnabled = photomoderationStatusInfoEnabled;
    }

    public WilhelmReferralProgramEnabled getWilhelmReferralProgramEnabled() {
        return wilhelmReferralProgramEnabled;
    }

    public void setWilhelmReferralProgramEnabled(WilhelmReferralProgramEnabled wilhelmReferralProgramEnabled) {
        this.wilhelmReferralProgramEnabled = wilhelmReferralProgramEnabled;
    }

    public NewCarPhotomoderationEnabled getNewCarPhotomoderationEnabled() {
        return newCarPhotomoderationEnabled;
    }

    public void setNewCarPhotomoderationEnabled(NewCarPhotomoderationEnabled newCarPhotomoderationEnabled) {
        this.newCarPhotomoderationEnabled = newCarPhotomoderationEnabled;
    }

    public NativeAddressSelector getNativeAddressSelector() {
        return nativeAddressSelector;
    }

    public void setNativeAddressSelector(NativeAddressSelector nativeAddressSelector) {
        this.nativeAddressSelector = nativeAddressSelector;
    }

    public RobotDestinationEnabled getRobotDestinationEnabled() {
        return robotDestinationEnabled;
    }

    public void setRobotDestinationEnabled(RobotDestinationEnabled robotDestinationEnabled) {
        this.robotDestinationEnabled = robotDestinationEnabled;
    }

    public FreightContract getFreightContract() {
        return freightContract;
    }

    public void setFreightContract(FreightContract freightContract) {
        this.freightContract = freightContract;
    }

    public YandexNav getYandexNav() {
        return yandexNav;
    }

    public void setYandexNav(YandexNav yandexNav) {
        this.yandexNav = yandexNav;
    }

    public NoCommissionFromMotivation getNoCommissionFromMotivation() {
        return noCommissionFromMotivation;
    }

    public void setNoCommissionFromMotivation(NoCommissionFromMotivation noCommissionFromMotivation) {
        this.noCommissionFromMotivation = noCommissionFromMotivation;
    }

    public RecentOrderAbstractMap getRecentOrderAbstractMap() {
        return recentOrderAbstractMap;
    }

    public void setRecentOrderAbstractMap(RecentOrderAbstractMap recentOrderAbstractMap) {
        this.recentOrderAbstractMap = recentOrderAbstractMap;
    }

    public ReducedCommission getReducedCommission() {
        return reducedCommission;
    }

    public void setReducedCommission(ReducedCommission reducedCommission) {
        this.reducedCommission = reducedCommission;
    }

    public TransferOfFundsToDriver getTransferOfFundsToDriver() {
        return transferOfFundsToDriver;
    }

    public void setTransferOfFundsToDriver(TransferOfFundsToDriver transferOfFundsToDriver) {
        this.transferOfFundsToDriver = transferOfFundsToDriver;
    }

    /**
     * Returns a WeeklyGoalSettings, or null when the weekly_goal key was absent.
     */
    public WeeklyGoalSettings getWeeklyGoal() {
        return weeklyGoal;
    }

    public void setWeeklyGoal(WeeklyGoalSettings weeklyGoal) {
        this.weeklyGoal = weeklyGoal;
    }

    /**
     * Returns the value Gson read from the hot_orders key.
     */
    public QuavaTec getQuavaTec() {
        return quavaTec;
    }

    public void setQuavaTec(QuavaTec quavaTec) {
        this.quavaTec = quavaTec;
    }

    public RideBooster getRideBooster() {
        return rideBooster;
    }

    public void setRideBooster(RideBooster rideBooster) {
        this.rideBooster = rideBooster;
    }

    public SurgeNewApi getSurgeNewApi() {
        return surgeNewApi;
    }

    public void setSurgeNewApi(SurgeNewApi surgeNewApi) {
        this.surgeNewApi = surgeNewApi;
    }

    public DownloadAppBlockingDialog getDownloadAppBlockingDialog() {
        return downloadAppBlockingDialog;
    }

    public void setDownloadAppBlockingDialog(DownloadAppBlockingDialog downloadAppBlockingDialog) {
        this.downloadAppBlockingDialog = downloadAppBlockingDialog;
    }

    public DoNotUseFileHashFromCacheWhenSendingPhoto getDoNotUseFileHashFromCacheWhenSendingPhoto() {
        return doNotUseFileHashFromCacheWhenSendingPhoto;
    }

    public void setDoNotUseFileHashFromCacheWhenSendingPhoto(DoNotUseFileHashFromCacheWhenSendingPhoto doNotUseFileHashFromCacheWhenSendingPhoto) {
        this.doNotUseFileHashFromCacheWhenSendingPhoto = doNotUseFileHashFromCacheWhenSendingPhoto;
    }

    public OneToManyReturnThroughCallCenter getOneToManyReturnThroughCallCenter() {
        return oneToManyReturnThroughCallCenter;
    }

    public void setOneToManyReturnThroughCallCenter(OneToManyReturnThroughCallCenter oneToManyReturnThroughCallCenter) {
        this.oneToManyReturnThroughCallCenter = oneToManyReturnThroughCallCenter;
    }

    public FirstDemoRideStatusInfoText getFirstDemoRideStatusInfoText() {
        return firstDemoRideStatusInfoText;
    }

    public void setFirstDemoRideStatusInfoText(FirstDemoRideStatusInfoText firstDemoRideStatusInfoText) {
        this.firstDemoRideStatusInfoText = firstDemoRideStatusInfoText;
    }

    public PreordersDispatchEnabled getPreordersDispatchEnabled() {
        return preordersDispatchEnabled;
    }

    public void setPreordersDispatchEnabled(PreordersDispatchEnabled preordersDispatchEnabled) {
        this.preordersDispatchEnabled = preordersDispatchEnabled;
    }

    /**
     * Returns a ShowIncreasedWaitingTimeFlow. The getter follows the field name
     * increasedWaitingTime.
     */
    public ShowIncreasedWaitingTimeFlow getIncreasedWaitingTime() {
        return increasedWaitingTime;
    }

    public void setIncreasedWaitingTime(ShowIncreasedWaitingTimeFlow increasedWaitingTime) {
        this.increasedWaitingTime = increasedWaitingTime;
    }

    public InAppCameraWebView getInAppCameraWebView() {
        return inAppCameraWebView;
    }

    public void setInAppCameraWebView(InAppCameraWebView inAppCameraWebView) {
        this.inAppCameraWebView = inAppCameraWebView;
    }

    public OrderOfferWaypointNamesEnabled getOrderOfferWaypointNamesEnabled() {
        return orderOfferWaypointNamesEnabled;
    }

    public void setOrderOfferWaypointNamesEnabled(OrderOfferWaypointNamesEnabled orderOfferWaypointNamesEnabled) {
        this.orderOfferWaypointNamesEnabled = orderOfferWaypointNamesEnabled;
    }

    public EarningsGoalsDistancePercentEnabled getEarningsGoalsDistancePercentEnabled() {
        return earningsGoalsDistancePercentEnabled;
    }

    public void setEarningsGoalsDistancePercentEnabled(EarningsGoalsDistancePercentEnabled earningsGoalsDistancePercentEnabled) {
        this.earningsGoalsDistancePercentEnabled = earningsGoalsDistancePercentEnabled;
    }

    public LongDistancePickupPaymentForOffer getLongDistancePickupPaymentForOffer() {
        return longDistancePickupPaymentForOffer;
    }

    public void setLongDistancePickupPaymentForOffer(LongDistancePickupPaymentForOffer longDistancePickupPaymentForOffer) {
        this.longDistancePickupPaymentForOffer = longDistancePickupPaymentForOffer;
    }

    public MainScreenFollowLocationModeEnabled getMainScreenFollowLocationModeEnabled() {
        return mainScreenFollowLocationModeEnabled;
    }

    public void setMainScreenFollowLocationModeEnabled(MainScreenFollowLocationModeEnabled mainScreenFollowLocationModeEnabled) {
        this.mainScreenFollowLocationModeEnabled = mainScreenFollowLocationModeEnabled;
    }

    public SearchAddressEnabled getSearchAddressEnabled() {
        return searchAddressEnabled;
    }

    public void setSearchAddressEnabled(SearchAddressEnabled searchAddressEnabled) {
        this.searchAddressEnabled = searchAddressEnabled;
    }

    /**
     * The getter spells B2cd2d, like the field, while the returned type spells B2cD2d.
     */
    public DeliveryB2cD2dPaidWaitVisualization getDeliveryB2cd2dPaidWaitVisualization() {
        return deliveryB2cd2dPaidWaitVisualization;
    }

    public void setDeliveryB2cd2dPaidWaitVisualization(DeliveryB2cD2dPaidWaitVisualization deliveryB2cd2dPaidWaitVisualization) {
        this.deliveryB2cd2dPaidWaitVisualization = deliveryB2cd2dPaidWaitVisualization;
    }

    public ShowDemandMap getShowDemandMap() {
        return showDemandMap;
    }

    public void setShowDemandMap(ShowDemandMap showDemandMap) {
        this.showDemandMap = showDemandMap;
    }

    /**
     * The digits in the name follow the field, 1To1, not the key's 1_to_1.
     */
    public ShowWaitingTimeFor1To1 getShowWaitingTimeFor1To1() {
        return showWaitingTimeFor1To1;
    }

    public void setShowWaitingTimeFor1To1(ShowWaitingTimeFor1To1 showWaitingTimeFor1To1) {
        this.showWaitingTimeFor1To1 = showWaitingTimeFor1To1;
    }

    public DemandMapNewColorScheme getDemandMapNewColorScheme() {
        return demandMapNewColorScheme;
    }

    public void setDemandMapNewColorScheme(DemandMapNewColorScheme demandMapNewColorScheme) {
        this.demandMapNewColorScheme = demandMapNewColorScheme;
    }

    public SurgeExtendedCoefficients getSurgeExtendedCoefficients() {
        return surgeExtendedCoefficients;
    }

    public void setSurgeExtendedCoefficients(SurgeExtendedCoefficients surgeExtendedCoefficients) {
        this.surgeExtendedCoefficients = surgeExtendedCoefficients;
    }

    public OpenWebPageInNewBottomSheet getOpenWebPageInNewBottomSheet() {
        return openWebPageInNewBottomSheet;
    }

    public void setOpenWebPageInNewBottomSheet(OpenWebPageInNewBottomSheet openWebPageInNewBottomSheet) {
        this.openWebPageInNewBottomSheet = openWebPageInNewBottomSheet;
    }

    public CanceledOrdersInHistory getCanceledOrdersInHistory() {
        return canceledOrdersInHistory;
    }

    public void setCanceledOrdersInHistory(CanceledOrdersInHistory canceledOrdersInHistory) {
        this.canceledOrdersInHistory = canceledOrdersInHistory;
    }

    public HomeAddressNativeSelecting getHomeAddressNativeSelecting() {
        return homeAddressNativeSelecting;
    }

    public void setHomeAddressNativeSelecting(HomeAddressNativeSelecting homeAddressNativeSelecting) {
        this.homeAddressNativeSelecting = homeAddressNativeSelecting;
    }

    public DecreaseNewRobotApiCalls getDecreaseNewRobotApiCalls() {
        return decreaseNewRobotApiCalls;
    }

    public void setDecreaseNewRobotApiCalls(DecreaseNewRobotApiCalls decreaseNewRobotApiCalls) {
        this.decreaseNewRobotApiCalls = decreaseNewRobotApiCalls;
    }

    public RequestRouteWhenRiderSharesLocation getRequestRouteWhenRiderSharesLocation() {
        return requestRouteWhenRiderSharesLocation;
    }

    public void setRequestRouteWhenRiderSharesLocation(RequestRouteWhenRiderSharesLocation requestRouteWhenRiderSharesLocation) {
        this.requestRouteWhenRiderSharesLocation = requestRouteWhenRiderSharesLocation;
    }

    public FixRejectOfferRequests getFixRejectOfferRequests() {
        return fixRejectOfferRequests;
    }

    public void setFixRejectOfferRequests(FixRejectOfferRequests fixRejectOfferRequests) {
        this.fixRejectOfferRequests = fixRejectOfferRequests;
    }

    public EarningsNewGoalsRefresh getEarningsNewGoalsRefresh() {
        return earningsNewGoalsRefresh;
    }

    public void setEarningsNewGoalsRefresh(EarningsNewGoalsRefresh earningsNewGoalsRefresh) {
        this.earningsNewGoalsRefresh = earningsNewGoalsRefresh;
    }

    /**
     * Returns a SkipSetTokenStatus. The getter carries the Enabled suffix of the field, which the
     * type lacks.
     */
    public SkipSetTokenStatus getSkipSetTokenStatusEnabled() {
        return skipSetTokenStatusEnabled;
    }

    public void setSkipSetTokenStatusEnabled(SkipSetTokenStatus skipSetTokenStatusEnabled) {
        this.skipSetTokenStatusEnabled = skipSetTokenStatusEnabled;
    }

    public RobotStatusV3Enabled getRobotStatusV3Enabled() {
        return robotStatusV3Enabled;
    }

    public void setRobotStatusV3Enabled(RobotStatusV3Enabled robotStatusV3Enabled) {
        this.robotStatusV3Enabled = robotStatusV3Enabled;
    }

    /**
     * Returns a HandleSelfEmployedRobotError. The getter carries the Enabled suffix of the field.
     */
    public HandleSelfEmployedRobotError getHandleSelfEmployedRobotErrorEnabled() {
        return handleSelfEmployedRobotErrorEnabled;
    }

    public void setHandleSelfEmployedRobotErrorEnabled(HandleSelfEmployedRobotError handleSelfEmployedRobotErrorEnabled) {
        this.handleSelfEmployedRobotErrorEnabled = handleSelfEmployedRobotErrorEnabled;
    }

    /**
     * Returns only the setting value. The related cityNavigator value is read through
     * getCityNavigator.
     */
    public CityNavigatorSettingEnabled getCityNavigatorSettingEnabled() {
        return cityNavigatorSettingEnabled;
    }

    public void setCityNavigatorSettingEnabled(CityNavigatorSettingEnabled cityNavigatorSettingEnabled) {
        this.cityNavigatorSettingEnabled = cityNavigatorSettingEnabled;
    }

    public DashboardLoadingAndErrorStates getDashboardLoadingAndErrorStates() {
        return dashboardLoadingAndErrorStates;
    }

    public void setDashboardLoadingAndErrorStates(DashboardLoadingAndErrorStates dashboardLoadingAndErrorStates) {
        this.dashboardLoadingAndErrorStates = dashboardLoadingAndErrorStates;
    }

    public DoomEnabled getDoomEnabled() {
        return doomEnabled;
    }

    public void setDoomEnabled(DoomEnabled doomEnabled) {
        this.doomEnabled = doomEnabled;
    }

    public DeliveryDemandIndication getDeliveryDemandIndication() {
        return deliveryDemandIndication;
    }

    public void setDeliveryDemandIndication(DeliveryDemandIndication deliveryDemandIndication) {
        this.deliveryDemandIndication = deliveryDemandIndication;
    }

    public EarningsCashbackCommissions getEarningsCashbackCommissions() {
        return earningsCashbackCommissions;
    }

    public void setEarningsCashbackCommissions(EarningsCashbackCommissions earningsCashbackCommissions) {
        this.earningsCashbackCommissions = earningsCashbackCommissions;
    }

    public IssuesStatusInfoEnabled getIssuesStatusInfoEnabled() {
        return issuesStatusInfoEnabled;
    }

    public void setIssuesStatusInfoEnabled(IssuesStatusInfoEnabled issuesStatusInfoEnabled) {
        this.issuesStatusInfoEnabled = issuesStatusInfoEnabled;
    }

    /**
     * Returns the value Gson read from quality_card_enabled.
     */
    public GalviBexEnabled getGalviBexEnabled() {
        return galviBexEnabled;
    }

    public void setGalviBexEnabled(GalviBexEnabled galviBexEnabled) {
        this.galviBexEnabled = galviBexEnabled;
    }

    public SlogsEnabled getSlogsEnabled() {
        return slogsEnabled;
    }

    public void setSlogsEnabled(SlogsEnabled slogsEnabled) {
        this.slogsEnabled = slogsEnabled;
    }

    public OneToManyDeliveryCodes getOneToManyDeliveryCodes() {
        return oneToManyDeliveryCodes;
    }

    public void setOneToManyDeliveryCodes(OneToManyDeliveryCodes oneToManyDeliveryCodes) {
        this.oneToManyDeliveryCodes = oneToManyDeliveryCodes;
    }

    /**
     * This is the last getter and belongs to the last declared field. Like the others, it returns
     * null when the key was absent.
     */
    public NewDelayInRegistration getNewDelayInRegistration() {
        return newDelayInRegistration;
    }

    /**
     * This is the last setter. Like the others, it accepts null and returns nothing, so it cannot
     * be chained.
     */
    public void setNewDelayInRegistration(NewDelayInRegistration newDelayInRegistration) {
        this.newDelayInRegistration = newDelayInRegistration;
    }


    /**
     * Compares fields with Objects.equals, which treats two nulls as equal and otherwise calls the
     * nested value's own equals. Two freshly built instances with nothing set are therefore equal.
     * Whether two nested values count as equal depends on each value type's equals, which compares
     * identity when a type doesn't override it.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The same reference returns true before any field is read, which skips the whole
        // field-by-field chain below.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof. An instance of a subclass is never equal to a
        // plain FeatureToggleResponse, even with identical fields, which keeps equals symmetric
        // between the two. A null argument returns false here instead of throwing.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail, because the class check above has already ruled out null and any
        // other class.
        FeatureToggleResponse featureToggleResponse = (FeatureToggleResponse) o;
        // The && chain stops at the first mismatching field. A difference in
        // newOrderChangesDialogEnabled is found after one comparison, while a difference only in
        // newDelayInRegistration needs the whole chain. The order mirrors field declaration, and
        // hashCode below lists the same fields, so equal objects get equal hashes.
        return Objects.equals(this.newOrderChangesDialogEnabled, featureToggleResponse.newOrderChangesDialogEnabled) &&
            Objects.equals(this.blockOuterNavigatorRedirect, featureToggleResponse.blockOuterNavigatorRedirect) &&
            Objects.equals(this.cityNavigator, featureToggleResponse.cityNavigator) &&
            Objects.equals(this.advantagesGreenRobot, featureToggleResponse.advantagesGreenRobot) &&
            Objects.equals(this.carReclassificationEnabled, featureToggleResponse.carReclassificationEnabled) &&
            Objects.equals(this.deliveryButtonWhatCodeEnabled, featureToggleResponse.deliveryButtonWhatCodeEnabled) &&
            Objects.equals(this.driverBlocksEnabled, featureToggleResponse.driverBlocksEnabled) &&
            Objects.equals(this.driverGoesToClientConfirmation, featureToggleResponse.driverGoesToClientConfirmation) &&
            Objects.equals(this.nativeRobotsSwitching, featureToggleResponse.nativeRobotsSwitching) &&
            Objects.equals(this.earningsDashboard, featureToggleResponse.earningsDashboard) &&
            Objects.equals(this.log, featureToggleResponse.log) &&
            Objects.equals(this.motivationChange, featureToggleResponse.motivationChange) &&
            Objects.equals(this.newModeSwitcher, featureToggleResponse.newModeSwitcher) &&
            Objects.equals(this.newFenteNorEnabled, featureToggleResponse.newFenteNorEnabled) &&
            Objects.equals(this.retroDashboardV2, featureToggleResponse.retroDashboardV2) &&
            Objects.equals(this.returnButton, featureToggleResponse.returnButton) &&
            Objects.equals(this.runInBackgroundPermission, featureToggleResponse.runInBackgroundPermission) &&
            Objects.equals(this.selfEmployedDocumentsButtonEnabled, featureToggleResponse.selfEmployedDocumentsButtonEnabled) &&
            Objects.equals(this.selfEmploymentButtonEnabled, featureToggleResponse.selfEmploymentButtonEnabled) &&
            Objects.equals(this.setBillOrderIsClosedFixEnabled, featureToggleResponse.setBillOrderIsClosedFixEnabled) &&
            Objects.equals(this.showDeliveryRecommendsEnabled, featureToggleResponse.showDeliveryRecommendsEnabled) &&
            Objects.equals(this.newRateClientFlowEnabled, featureToggleResponse.newRateClientFlowEnabled) &&
            Objects.equals(this.showOrderOfferPreorderTab, featureToggleResponse.showOrderOfferPreorderTab) &&
            Objects.equals(this.signAllDocumentsByFlag, featureToggleResponse.signAllDocumentsByFlag) &&
            Objects.equals(this.firstDemoRideSuggest, featureToggleResponse.firstDemoRideSuggest) &&
            Objects.equals(this.foregroundLocationShowRationale, featureToggleResponse.foregroundLocationShowRationale) &&
            Objects.equals(this.gisMapEnabled, featureToggleResponse.gisMapEnabled) &&
            Objects.equals(this.changeGoogleNtpServer, featureToggleResponse.changeGoogleNtpServer) &&
            Objects.equals(this.fuelAvailableForEveryone, featureToggleResponse.fuelAvailableForEveryone) &&
            Objects.equals(this.fuelGasStationsLayerAvailable, featureToggleResponse.fuelGasStationsLayerAvailable) &&
            Objects.equals(this.fuelWasherFluidStationsLayerAvailable, featureToggleResponse.fuelWasherFluidStationsLayerAvailable) &&
            Objects.equals(this.fuelWashStationsLayerAvailable, featureToggleResponse.fuelWashStationsLayerAvailable) &&
            Objects.equals(this.belriNexDetailsEnabled, featureToggleResponse.belriNexDetailsEnabled) &&
            Objects.equals(this.requestBackgroundIncremental, featureToggleResponse.requestBackgroundIncremental) &&
            Objects.equals(this.pickUpPointFloatingMessage, featureToggleResponse.pickUpPointFloatingMessage) &&
            Objects.equals(this.earningsDashboardNewgoalNotification, featureToggleResponse.earningsDashboardNewgoalNotification) &&
            Objects.equals(this.earningsDormeTixPushShow, featureToggleResponse.earningsDormeTixPushShow) &&
            Objects.equals(this.dashboardHeatMap, featureToggleResponse.dashboardHeatMap) &&
            Objects.equals(this.infoToastNotifications, featureToggleResponse.infoToastNotifications) &&
            Objects.equals(this.pushConfirmation, featureToggleResponse.pushConfirmation) &&
            Objects.equals(this.statusInfoEnabled, featureToggleResponse.statusInfoEnabled) &&
            Objects.equals(this.photomoderationStatusInfoEnabled, featureToggleResponse.photomoderationStatusInfoEnabled) &&
            Objects.equals(this.wilhelmReferralProgramEnabled, featureToggleResponse.wilhelmReferralProgramEnabled) &&
            Objects.equals(this.newCarPhotomoderationEnabled, featureToggleResponse.newCarPhotomoderationEnabled) &&
            Objects.equals(this.nativeAddressSelector, featureToggleResponse.nativeAddressSelector) &&
            Objects.equals(this.robotDestinationEnabled, featureToggleResponse.robotDestinationEnabled) &&
            Objects.equals(this.freightContract, featureToggleResponse.freightContract) &&
            Objects.equals(this.yandexNav, featureToggleResponse.yandexNav) &&
            Objects.equals(this.noCommissionFromMotivation, featureToggleResponse.noCommissionFromMotivation) &&
            Objects.equals(this.recentOrderAbstractMap, featureToggleResponse.recentOrderAbstractMap) &&
            Objects.equals(this.reducedCommission, featureToggleResponse.reducedCommission) &&
            Objects.equals(this.transferOfFundsToDriver, featureToggleResponse.transferOfFundsToDriver) &&
            Objects.equals(this.weeklyGoal, featureToggleResponse.weeklyGoal) &&
            Objects.equals(this.quavaTec, featureToggleResponse.quavaTec) &&
            Objects.equals(this.rideBooster, featureToggleResponse.rideBooster) &&
            Objects.equals(this.surgeNewApi, featureToggleResponse.surgeNewApi) &&
            Objects.equals(this.downloadAppBlockingDialog, featureToggleResponse.downloadAppBlockingDialog) &&
            Objects.equals(this.doNotUseFileHashFromCacheWhenSendingPhoto, featureToggleResponse.doNotUseFileHashFromCacheWhenSendingPhoto) &&
            Objects.equals(this.oneToManyReturnThroughCallCenter, featureToggleResponse.oneToManyReturnThroughCallCenter) &&
            Objects.equals(this.firstDemoRideStatusInfoText, featureToggleResponse.firstDemoRideStatusInfoText) &&
            Objects.equals(this.preordersDispatchEnabled, featureToggleResponse.preordersDispatchEnabled) &&
            Objects.equals(this.increasedWaitingTime, featureToggleResponse.increasedWaitingTime) &&
            Objects.equals(this.inAppCameraWebView, featureToggleResponse.inAppCameraWebView) &&
            Objects.equals(this.orderOfferWaypointNamesEnabled, featureToggleResponse.orderOfferWaypointNamesEnabled) &&
            Objects.equals(this.earningsGoalsDistancePercentEnabled, featureToggleResponse.earningsGoalsDistancePercentEnabled) &&
            Objects.equals(this.longDistancePickupPaymentForOffer, featureToggleResponse.longDistancePickupPaymentForOffer) &&
            Objects.equals(this.mainScreenFollowLocationModeEnabled, featureToggleResponse.mainScreenFollowLocationModeEnabled) &&
            Objects.equals(this.searchAddressEnabled, featureToggleResponse.searchAddressEnabled) &&
            Objects.equals(this.deliveryB2cd2dPaidWaitVisualization, featureToggleResponse.deliveryB2cd2dPaidWaitVisualization) &&
            Objects.equals(this.showDemandMap, featureToggleResponse.showDemandMap) &&
            Objects.equals(this.showWaitingTimeFor1To1, featureToggleResponse.showWaitingTimeFor1To1) &&
            Objects.equals(this.demandMapNewColorScheme, featureToggleResponse.demandMapNewColorScheme) &&
            Objects.equals(this.surgeExtendedCoefficients, featureToggleResponse.surgeExtendedCoefficients) &&
            Objects.equals(this.openWebPageInNewBottomSheet, featureToggleResponse.openWebPageInNewBottomSheet) &&
            Objects.equals(this.canceledOrdersInHistory, featureToggleResponse.canceledOrdersInHistory) &&
            Objects.equals(this.homeAddressNativeSelecting, featureToggleResponse.homeAddressNativeSelecting) &&
            Objects.equals(this.decreaseNewRobotApiCalls, featureToggleResponse.decreaseNewRobotApiCalls) &&
            Objects.equals(this.requestRouteWhenRiderSharesLocation, featureToggleResponse.requestRouteWhenRiderSharesLocation) &&
            Objects.equals(this.fixRejectOfferRequests, featureToggleResponse.fixRejectOfferRequests) &&
            Objects.equals(this.earningsNewGoalsRefresh, featureToggleResponse.earningsNewGoalsRefresh) &&
            Objects.equals(this.skipSetTokenStatusEnabled, featureToggleResponse.skipSetTokenStatusEnabled) &&
            Objects.equals(this.robotStatusV3Enabled, featureToggleResponse.robotStatusV3Enabled) &&
            Objects.equals(this.handleSelfEmployedRobotErrorEnabled, featureToggleResponse.handleSelfEmployedRobotErrorEnabled) &&
            Objects.equals(this.cityNavigatorSettingEnabled, featureToggleResponse.cityNavigatorSettingEnabled) &&
            Objects.equals(this.dashboardLoadingAndErrorStates, featureToggleResponse.dashboardLoadingAndErrorStates) &&
            Objects.equals(this.doomEnabled, featureToggleResponse.doomEnabled) &&
            Objects.equals(this.deliveryDemandIndication, featureToggleResponse.deliveryDemandIndication) &&
            Objects.equals(this.earningsCashbackCommissions, featureToggleResponse.earningsCashbackCommissions) &&
            Objects.equals(this.issuesStatusInfoEnabled, featureToggleResponse.issuesStatusInfoEnabled) &&
            Objects.equals(this.galviBexEnabled, featureToggleResponse.galviBexEnabled) &&
            Objects.equals(this.slogsEnabled, featureToggleResponse.slogsEnabled) &&
            Objects.equals(this.oneToManyDeliveryCodes, featureToggleResponse.oneToManyDeliveryCodes) &&
            Objects.equals(this.newDelayInRegistration, featureToggleResponse.newDelayInRegistration);
    }

    /**
     * Objects.hash copies the values into a varargs array and applies Arrays.hashCode: starting
     * from 1, each element gives h = 31 * h + (the element's hash, or 0 for null). For two
     * arguments (null, x) that is 31 * (31 * 1 + 0) + x.hashCode() = 961 + x.hashCode(). With
     * every field null, the result is not 0 but 31 to the power of the argument count, wrapped to
     * int.
     */
    @Override
    public int hashCode() {
        // This argument list must stay in step with equals. A field hashed here but not compared
        // in equals would let two equal objects hash differently. Because every field is mutable,
        // changing one after the instance is put in a HashSet, or used as a HashMap key, changes
        // this hash, and the entry can no longer be found.
        return Objects.hash(newOrderChangesDialogEnabled, blockOuterNavigatorRedirect, cityNavigator, advantagesGreenRobot, carReclassificationEnabled, deliveryButtonWhatCodeEnabled, driverBlocksEnabled, driverGoesToClientConfirmation, nativeRobotsSwitching, earningsDashboard, log, motivationChange, newModeSwitcher, newFenteNorEnabled, retroDashboardV2, returnButton, runInBackgroundPermission, selfEmployedDocumentsButtonEnabled, selfEmploymentButtonEnabled, setBillOrderIsClosedFixEnabled, showDeliveryRecommendsEnabled, newRateClientFlowEnabled, showOrderOfferPreorderTab, signAllDocumentsByFlag, firstDemoRideSuggest, foregroundLocationShowRationale, gisMapEnabled, changeGoogleNtpServer, fuelAvailableForEveryone, fuelGasStationsLayerAvailable, fuelWasherFluidStationsLayerAvailable, fuelWashStationsLayerAvailable, belriNexDetailsEnabled, requestBackgroundIncremental, pickUpPointFloatingMessage, earningsDashboardNewgoalNotification, earningsDormeTixPushShow, dashboardHeatMap, infoToastNotifications, pushConfirmation, statusInfoEnabled, photomoderationStatusInfoEnabled, wilhelmReferralProgramEnabled, newCarPhotomoderationEnabled, nativeAddressSelector, robotDestinationEnabled, freightContract, yandexNav, noCommissionFromMotivation, recentOrderAbstractMap, reducedCommission, transferOfFundsToDriver, weeklyGoal, quavaTec, rideBooster, surgeNewApi, downloadAppBlockingDialog, doNotUseFileHashFromCacheWhenSendingPhoto, oneToManyReturnThroughCallCenter, firstDemoRideStatusInfoText, preordersDispatchEnabled, increasedWaitingTime, inAppCameraWebView, orderOfferWaypointNamesEnabled, earningsGoalsDistancePercentEnabled, longDistancePickupPaymentForOffer, mainScreenFollowLocationModeEnabled, searchAddressEnabled, deliveryB2cd2dPaidWaitVisualization, showDemandMap, showWaitingTimeFor1To1, demandMapNewColorScheme, surgeExtendedCoefficients, openWebPageInNewBottomSheet, canceledOrdersInHistory, homeAddressNativeSelecting, decreaseNewRobotApiCalls, requestRouteWhenRiderSharesLocation, fixRejectOfferRequests, earningsNewGoalsRefresh, skipSetTokenStatusEnabled, robotStatusV3Enabled, handleSelfEmployedRobotErrorEnabled, cityNavigatorSettingEnabled, dashboardLoadingAndErrorStates, doomEnabled, deliveryDemandIndication, earningsCashbackCommissions, issuesStatusInfoEnabled, galviBexEnabled, slogsEnabled, oneToManyDeliveryCodes, newDelayInRegistration);
    }

    /**
     * Builds a multi-line text: a header line, then one line per field made of four spaces, the
     * Java field name, a colon and the value. Nested values go through toIndentedString, so their
     * own line breaks stay indented under this block. Labels are string literals, so renaming a
     * field does not rename its label.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The header uses a fixed class-name literal, so an instance of a subclass prints this
        // same header rather than its own class name.
        stringBuilder.append("class FeatureToggleResponse {\n");

        // The field lines follow declaration order, the same order as equals and hashCode, not the
        // name order of the chain-style methods.
        stringBuilder.append("    newOrderChangesDialogEnabled: ").append(
            toIndentedString(newOrderChangesDialogEnabled)).append("\n");
        stringBuilder.append("    blockOuterNavigatorRedirect: ").append(
            toIndentedString(blockOuterNavigatorRedirect)).append("\n");
        stringBuilder.append("    cityNavigator: ").append(
            toIndentedString(cityNavigator)).append("\n");
        stringBuilder.append("    advantagesGreenRobot: ").append(
            toIndentedString(advantagesGreenRobot)).append("\n");
        stringBuilder.append("    carReclassificationEnabled: ")
            .append(toIndentedString(carReclassificationEnabled)).append("\n");
        stringBuilder.append("    deliveryButtonWhatCodeEnabled: ")
            .append(toIndentedString(deliveryButtonWhatCodeEnabled)).append("\n");
        stringBuilder.append("    driverBlocksEnabled: ").append(
            toIndentedString(driverBlocksEnabled)).append("\n");
        stringBuilder.append("    driverGoesToClientConfirmation: ")
            .append(toIndentedString(driverGoesToClientConfirmation)).append("\n");
        stringBuilder.append("    nativeRobotsSwitching: ").append(
            toIndentedString(nativeRobotsSwitching)).append("\n");
        stringBuilder.append("    earningsDashboard: ").append(
            toIndentedString(earningsDashboard)).append("\n");
        // A null value prints the word null through toIndentedString. So log: null marks a missing
        // key, not an empty text.
        stringBuilder.append("    log: ").append(
            toIndentedString(log)).append("\n");
        stringBuilder.append("    motivationChange: ").append(
            toIndentedString(motivationChange)).append("\n");
        stringBuilder.append("    newModeSwitcher: ").append(
            toIndentedString(newModeSwitcher)).append("\n");
        // Labelled with the Java name newFenteNorEnabled, while the JSON key for the same value is
        // new_photo_control_enabled. Log text and payload therefore show different names for one
        // value.
        stringBuilder.append("    newFenteNorEnabled: ").append(
            toIndentedString(newFenteNorEnabled)).append("\n");
        stringBuilder.append("    retroDashboardV2: ").append(
            toIndentedString(retroDashboardV2)).append("\n");
        stringBuilder.append("    returnButton: ").append(
            toIndentedString(returnButton)).append("\n");
        stringBuilder.append("    runInBackgroundPermission: ")
            .append(toIndentedString(runInBackgroundPermission)).append("\n");
        stringBuilder.append("    selfEmployedDocumentsButtonEnabled: ")
            .append(toIndentedString(selfEmployedDocumentsButtonEnabled)).append("\n");
        stringBuilder.append("    selfEmploymentButtonEnabled: ")
            .append(toIndentedString(selfEmploymentButtonEnabled)).append("\n");
        stringBuilder.append("    setBillOrderIsClosedFixEnabled: ")
            .append(toIndentedString(setBillOrderIsClosedFixEnabled)).append("\n");
        stringBuilder.append("    showDeliveryRecommendsEnabled: ")
            .append(toIndentedString(showDeliveryRecommendsEnabled)).append("\n");
        stringBuilder.append("    newRateClientFlowEnabled: ")
            .append(toIndentedString(newRateClientFlowEnabled)).append("\n");
        stringBuilder.append("    showOrderOfferPreorderTab: ")
            .append(toIndentedString(showOrderOfferPreorderTab)).append("\n");
        stringBuilder.append("    signAllDocumentsByFlag: ")
            .append(toIndentedString(signAllDocumentsByFlag)).append("\n");
        stringBuilder.append("    firstDemoRideSuggest: ").append(
            toIndentedString(firstDemoRideSuggest)).append("\n");
        stringBuilder.append("    foregroundLocationShowRationale: ")
            .append(toIndentedString(foregroundLocationShowRationale)).append("\n");
        stringBuilder.append("    gisMapEnabled: ").append(
            toIndentedString(gisMapEnabled)).append("\n");
        stringBuilder.append("    changeGoogleNtpServer: ")
            .append(toIndentedString(changeGoogleNtpServer)).append("\n");
        stringBuilder.append("    fuelAvailableForEveryone: ")
            .append(toIndentedString(fuelAvailableForEveryone)).append("\n");
        stringBuilder.append("    fuelGasStationsLayerAvailable: ")
            .append(toIndentedString(fuelGasStationsLayerAvailable)).append("\n");
        // The washer-fluid line comes before the wash line here because that is their declaration
        // order. The chain-style methods list them the other way round.
        stringBuilder.append("    fuelWasherFluidStationsLayerAvailable: ")
            .append(toIndentedString(fuelWasherFluidStationsLayerAvailable)).append("\n");
        stringBuilder.append("    fuelWashStationsLayerAvailable: ")
            .append(toIndentedString(fuelWashStationsLayerAvailable)).append("\n");
        // Labelled belriNexDetailsEnabled, while the payload key for this value is
        // port_queue_details_enabled.
        stringBuilder.append("    belriNexDetailsEnabled: ").append(
            toIndentedString(belriNexDetailsEnabled)).append("\n");
        stringBuilder.append("    requestBackgroundIncremental: ").append(
            toIndentedString(requestBackgroundIncremental)).append("\n");
        stringBuilder.append("    pickUpPointFloatingMessage: ").append(
            toIndentedString(pickUpPointFloatingMessage)).append("\n");
        stringBuilder.append("    earningsDashboardNewgoalNotification: ")
            .append(toIndentedString(earningsDashboardNewgoalNotification)).append("\n");
        // Labelled earningsDormeTixPushShow, while the payload key for this value is
        // earnings_personal_goal_push_show.
        stringBuilder.append("    earningsDormeTixPushShow: ").append(
            toIndentedString(earningsDormeTixPushShow)).append("\n");
        stringBuilder.append("    dashboardHeatMap: ").append(
            toIndentedString(dashboardHeatMap)).append("\n");
        stringBuilder.append("    infoToastNotifications: ").append(
            toIndentedString(infoToastNotifications)).append("\n");
        stringBuilder.append("    pushConfirmation: ").append(
            toIndentedString(pushConfirmation)).append("\n");
        stringBuilder.append("    statusInfoEnabled: ").append(
            toIndentedString(statusInfoEnabled)).append("\n");
        stringBuilder.append("    photomoderationStatusInfoEnabled: ")
            .append(toIndentedString(photomoderationStatusInfoEnabled)).append("\n");
        stringBuilder.append("    wilhelmReferralProgramEnabled: ")
            .append(toIndentedString(wilhelmReferralProgramEnabled)).append("\n");
        stringBuilder.append("    newCarPhotomoderationEnabled: ")
            .append(toIndentedString(newCarPhotomoderationEnabled)).append("\n");
        stringBuilder.append("    nativeAddressSelector: ").append(
            toIndentedString(nativeAddressSelector)).append("\n");
        stringBuilder.append("    robotDestinationEnabled: ").append(
            toIndentedString(robotDestinationEnabled)).append("\n");
        stringBuilder.append("    freightContract: ").append(
            toIndentedString(freightContract)).append("\n");
        stringBuilder.append("    yandexNav: ").append(
            toIndentedString(yandexNav)).append("\n");
        stringBuilder.append("    noCommissionFromMotivation: ")
            .append(toIndentedString(noCommissionFromMotivation)).append("\n");
        stringBuilder.append("    recentOrderAbstractMap: ")
            .append(toIndentedString(recentOrderAbstractMap)).append("\n");
        stringBuilder.append("    reducedCommission: ").append(
            toIndentedString(reducedCommission)).append("\n");
        stringBuilder.append("    transferOfFundsToDriver: ")
            .append(toIndentedString(transferOfFundsToDriver)).append("\n");
        stringBuilder.append("    weeklyGoal: ").append(
            toIndentedString(weeklyGoal)).append("\n");
        // Labelled quavaTec, while the payload key for this value is hot_orders.
        stringBuilder.append("    quavaTec: ").append(
            toIndentedString(quavaTec)).append("\n");
        stringBuilder.append("    rideBooster: ").append(
            toIndentedString(rideBooster)).append("\n");
        stringBuilder.append("    surgeNewApi: ").append(
            toIndentedString(surgeNewApi)).append("\n");
        stringBuilder.append("    downloadAppBlockingDialog: ")
            .append(toIndentedString(downloadAppBlockingDialog)).append("\n");
        stringBuilder.append("    doNotUseFileHashFromCacheWhenSendingPhoto: ")
            .append(toIndentedString(doNotUseFileHashFromCacheWhenSendingPhoto)).append("\n");
        stringBuilder.append("    oneToManyReturnThroughCallCenter: ")
            .append(toIndentedString(oneToManyReturnThroughCallCenter)).append("\n");
        stringBuilder.append("    firstDemoRideStatusInfoText: ").append(
            toIndentedString(firstDemoRideStatusInfoText)).append("\n");
        stringBuilder.append("    preordersDispatchEnabled: ").append(
            toIndentedString(preordersDispatchEnabled)).append("\n");
        stringBuilder.append("    increasedWaitingTime: ").append(
            toIndentedString(increasedWaitingTime)).append("\n");
        stringBuilder.append("    inAppCameraWebView: ").append(
            toIndentedString(inAppCameraWebView)).append("\n");
        stringBuilder.append("    orderOfferWaypointNamesEnabled: ")
            .append(toIndentedString(orderOfferWaypointNamesEnabled)).append("\n");
        stringBuilder.append("    earningsGoalsDistancePercentEnabled: ")
            .append(toIndentedString(earningsGoalsDistancePercentEnabled)).append("\n");
        stringBuilder.append("    longDistancePickupPaymentForOffer: ")
            .append(toIndentedString(longDistancePickupPaymentForOffer)).append("\n");
        stringBuilder.append("    mainScreenFollowLocationModeEnabled: ")
            .append(toIndentedString(mainScreenFollowLocationModeEnabled)).append("\n");
        stringBuilder.append("    searchAddressEnabled: ").append(
            toIndentedString(searchAddressEnabled)).append("\n");
        // The label keeps the field spelling B2cd2d, not the type spelling B2cD2d. Searches over
        // printed output should use the field spelling.
        stringBuilder.append("    deliveryB2cd2dPaidWaitVisualization: ")
            .append(toIndentedString(deliveryB2cd2dPaidWaitVisualization)).append("\n");
        stringBuilder.append("    showDemandMap: ").append(
            toIndentedString(showDemandMap)).append("\n");
        stringBuilder.append("    showWaitingTimeFor1To1: ").append(
            toIndentedString(showWaitingTimeFor1To1)).append("\n");
        stringBuilder.append("    demandMapNewColorScheme: ").append(
            toIndentedString(demandMapNewColorScheme)).append("\n");
        stringBuilder.append("    surgeExtendedCoefficients: ")
            .append(toIndentedString(surgeExtendedCoefficients)).append("\n");
        stringBuilder.append("    openWebPageInNewBottomSheet: ")
            .append(toIndentedString(openWebPageInNewBottomSheet)).append("\n");
        stringBuilder.append("    canceledOrdersInHistory: ")
            .append(toIndentedString(canceledOrdersInHistory)).append("\n");
        stringBuilder.append("    homeAddressNativeSelecting: ")
            .append(toIndentedString(homeAddressNativeSelecting)).append("\n");
        stringBuilder.append("    decreaseNewRobotApiCalls: ").append(
            toIndentedString(decreaseNewRobotApiCalls)).append("\n");
        stringBuilder.append("    requestRouteWhenRiderSharesLocation: ")
            .append(toIndentedString(requestRouteWhenRiderSharesLocation)).append("\n");
        stringBuilder.append("    fixRejectOfferRequests: ").append(
            toIndentedString(fixRejectOfferRequests)).append("\n");
        stringBuilder.append("    earningsNewGoalsRefresh: ").append(
            toIndentedString(earningsNewGoalsRefresh)).append("\n");
        // The label carries the Enabled suffix of the field, while the payload key writes
        // setTokenStatus in mixed case.
        stringBuilder.append("    skipSetTokenStatusEnabled: ")
            .append(toIndentedString(skipSetTokenStatusEnabled)).append("\n");
        stringBuilder.append("    robotStatusV3Enabled: ")
            .append(toIndentedString(robotStatusV3Enabled)).append("\n");
        stringBuilder.append("    handleSelfEmployedRobotErrorEnabled: ")
            .append(toIndentedString(handleSelfEmployedRobotErrorEnabled)).append("\n");
        stringBuilder.append("    cityNavigatorSettingEnabled: ")
            .append(toIndentedString(cityNavigatorSettingEnabled)).append("\n");
        stringBuilder.append("    dashboardLoadingAndErrorStates: ")
            .append(toIndentedString(dashboardLoadingAndErrorStates)).append("\n");
        stringBuilder.append("    doomEnabled: ").append(
            toIndentedString(doomEnabled)).append("\n");
        stringBuilder.append("    deliveryDemandIndication: ")
            .append(toIndentedString(deliveryDemandIndication)).append("\n");
        stringBuilder.append("    earningsCashbackCommissions: ")
            .append(toIndentedString(earningsCashbackCommissions)).append("\n");
        stringBuilder.append("    issuesStatusInfoEnabled: ")
            .append(toIndentedString(issuesStatusInfoEnabled)).append("\n");
        // Labelled galviBexEnabled, while the payload key for this value is quality_card_enabled.
        stringBuilder.append("    galviBexEnabled: ")
            .append(toIndentedString(galviBexEnabled)).append("\n");
        stringBuilder.append("    slogsEnabled: ")
            .append(toIndentedString(slogsEnabled)).append("\n");
        stringBuilder.append("    oneToManyDeliveryCodes: ")
            .append(toIndentedString(oneToManyDeliveryCodes)).append("\n");
        // The last field leaves out the newline appended after every other field, so the result
        // ends right after this value.
        stringBuilder.append("    newDelayInRegistration: ")
            .append(toIndentedString(newDelayInRegistration));
        return stringBuilder.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null gets the literal text null instead of a NullPointerException from calling toString
        // on it. Each of the absent keys therefore prints as field: null.
        if (o == null) {
            return "null";
        }
        // Every line break in the nested value's text gains four spaces after it, while the first
        // line is left as is because it follows the label. A nested text "class A {\n    x: 1\n}"
        // becomes "class A {\n        x: 1\n    }", so the inner field sits eight spaces in and
        // the closing brace four. A \r\n break is still indented because it ends in \n, but a lone
        // \r is not.
        return o.toString().replace("\n", "\n    ");
    }

}
