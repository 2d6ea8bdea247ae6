package app.analytics3

import address.AddressSource
import analytics4.VersionedEvent
import app.camera.BelriNexParams
import app.common.Money
import app.common.pair.IntPair
import app.common3.NavigatorApp
import app.map2.MapHelpers
import app.orderoffer2.Booster2
import com.google.gson.Gson
import evdeno.BlockReason
import java.util.Locale
import kotlin.math.abs
import phone.lastDigits
import analytics.params.toAnalyticsMap
import photocheck.model.PhotoCheckListData
import photocheck.model.PhotoCheckListWrapper
import photocheck.state.PhotoCheckViewState
import robot.state.RobotBelriNexInfo
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import screen.ScreenName
import screen.toAnalyticsName
import settings.ChangedSetting

/**
 * Each constructor builds one analytics event, and some use an integer code to choose the event
 * name and its props.
 */
class AnalyticsEvent : VersionedEvent {

    /**
     * Any code not listed gets the geominimal suggest name. Codes 1, 2, 14 and 16 send null props,
     * while every other code, including 3 and 12, sends an empty mutable map.
     */
    constructor(code: Int) : super(
        name = when (code) {
            12 -> "Camera - Photo Preview Screen - Retry Click"
            16 -> "Profile - Add Partner - Click"
            14 -> "Floating Button - Pick Up Client Message - Hide"
            2 -> "App - Splash - Show"
            1 -> "Main Menu - No License Alert - Show"
            3 -> "Cabinet - Open"
            else -> "Main Menu - Geominimal Suggest - Received"
        },
        props = when (code) {
            16 -> null
            14 -> null
            2 -> null
            1 -> null
            else -> mutableMapOf()
        },
    )

    /**
     * An unknown code becomes a route bottom sheet click with value as "button". Code 9 records
     * value.lastDigits() instead of value itself.
     */
    constructor(value: String, code: Int) : super(
        name = when (code) {
            24 -> "Stories - ByTrigger - Close While Loading"
            9 -> "Auth - Phone Screen - Proceed Click"
            27 -> "Status Info - Click"
            else -> "Order - Bottom Sheet - Click"
        },
        props = when (code) {
            24 -> mapOf(
                "trigger_name" to value
            )
            9 -> mapOf(
                "last_digits_phone_number" to value.lastDigits()
            )
            27 -> mapOf(
                "type" to value
            )
            else -> mapOf(
                "type" to "select_route",
                "button" to value
            )
        },
    )

    constructor(
        goalId: String,
        bonusIsCompleted: Boolean,
        goalTrips: Long,
        currentTrips: Long,
        goalPayment: Money,
        timeLeft: Long,
        openedFromPush: Boolean,
        isNew: Boolean?,
        number: Int?,
        countGoals: Int?,
        goalType: GoalDetails.GoalType,
    ) : super(
        name = "Main Menu - DxGy - Detailed View Open Got Data",
        props = mapOf(
            "bonus_id" to goalId,
            "bonus_is_completed" to bonusIsCompleted,
            "goal_trips" to goalTrips,
            "current_trips" to currentTrips,
            "payment" to goalPayment,
            "time_left" to timeLeft,
            "opened_from_push" to openedFromPush,
            "is_new" to isNew,
            "number" to number,
            "count_goals" to countGoals,
            "type" to when (goalType) {
                is GoalDetails.GoalType.PercentageForRides -> "percent"
                is GoalDetails.GoalType.RewardForDistance -> "distance"
                // This when has no else branch, so a new GoalType variant will not compile until
                // it gets a label here.
                GoalDetails.GoalType.RewardForRides -> "trips"
            },
        ),
    )

    /**
     * Both lists go through MapHelpers.indexedMap and are then serialized with gson, so these
     * props hold JSON strings, not lists.
     */
    constructor(
        tariffs: List<*>,
        services: List<*>,
        gson: Gson,
    ) : super(
        name = "Robot Settings - Close",
        props = mapOf(
            "tariffs" to gson.toJson(MapHelpers.indexedMap(tariffs)),
            "services" to gson.toJson(MapHelpers.indexedMap(services)),
        ),
    )

    /**
     * The block reason name is lowercased with the device's default locale, so under a Turkish
     * locale "I" becomes a dotless ı.
     */
    constructor(
        type: BlockReason,
        title: String,
        text: String,
    ) : super(
        name = "Block - Block Notification - Show",
        props = mapOf(
            "type" to type.name.lowercase(Locale.getDefault()),
            "title" to title,
            "text" to text
        ),
    )

    constructor(changedSetting: ChangedSetting) : super(
        name = "Settings - Setting - Switch",
        props = mapOf(
            "setting" to changedSetting.name,
            "before" to changedSetting.before,
            "after" to changedSetting.after
        ),
    )

    constructor(source: AddressSource) : super(
        name = "Destination Change - Destination Change Address - Click Save",
        props = mapOf(
            "address_source" to source.label()
        ),
    )

    /**
     * A mapkitSettings value of 7 sends the catalog-open event keyed "navi". Any other value sends
     * the order click keyed "navi_default".
     */
    constructor(
        navigator: NavigatorApp,
        yandexRoutesLeft: Int,
        mapkitSettings: Int,
    ) : super(
        name = when (mapkitSettings) {
            7 -> "Settings - Navigator - Catalog Open"
            else -> "Order - Navigator - Click"
        },
        props = mapOf(
            when (mapkitSettings) {
                7 -> "navi"
                else -> "navi_default"
            } to navigator.getNavigator(),
            "yandex_routes_left" to yandexRoutesLeft
        ),
    )

    /**
     * count_routes includes the selected route, so two alternatives give 3. Time is taken from
     * each pair's first value and distance from its second.
     */
    constructor(
        toCollectionPoint: Boolean,
        selectedRouteTimeAndDistance: IntPair,
        otherRoutesTimeAndDistance: List<IntPair>,
    ) : super(
        name = "Order - Navigator - Route selected",
        props = mapOf(
            "to_point" to if (toCollectionPoint) {
                "to_collection_point"
            } else {
                "to_delivery_point"
            },
            "exp_time" to selectedRouteTimeAndDistance.first,
            "ext_dist" to selectedRouteTimeAndDistance.second,
            "count_routes" to (otherRoutesTimeAndDistance.size + 1),
            "other_routes_exp_time" to otherRoutesTimeAndDistance.map { it.first }.toIntArray(),
            "other_routes_exp_dist" to otherRoutesTimeAndDistance.map { it.second }.toIntArray(),
        ),
    )

    /**
     * A missing booster is sent as an empty string, while screen and preorderTimeDelivery may be
     * sent as null.
     */
    constructor(
        deviceScreenBlocked: Boolean,
        screen: String?,
        activeOrder: Boolean,
        inOrderSuggested: String,
        eta: String,
        assignDistance: Int,
        driverBill: Int,
        booster: Booster2?,
        preorderHeader: Boolean,
        preorderTimeDelivery: String?,
    ) : super(
        name = "Order - Suggest - Dialog Show",
        props = mapOf(
            "active_order" to activeOrder,
            "device_screen_blocked" to deviceScreenBlocked,
            "screen" to screen,
            "in_order_suggested" to inOrderSuggested,
            "eta" to eta,
            "assign_distance" to assignDistance,
            "driver_bill" to driverBill,
            "booster_type" to (booster?.title ?: ""),
            "preorder_header" to preorderHeader,
            "preorder_time_delivery" to preorderTimeDelivery
        ),
    )

    constructor(info: RobotBelriNexInfo) : super(
        name = "Main Screen - Queue Status - Data Update",
        props = BelriNexParams.buildQueueParams(info),
    )

    /**
     * Both props are plain toString() output of the objects passed in.
     */
    constructor(
        wrapper: PhotoCheckListWrapper,
        listData: PhotoCheckListData,
    ) : super(
        name = "Add Partner - Data Load Success",
        props = mapOf(
            "partners_id_list " to wrapper.toString(),
            "cars_id_list" to listData.toString()
        ),
    )

    constructor(preordersIndicator: Boolean) : super(
        name = "Main Screen - Preorders - Open Click",
        props = mapOf(
            "preorders_indicator" to preordersIndicator
        ),
    )

    constructor(state: PhotoCheckViewState) : super(
        name = "Photo Control - Load Photos Screen - Open Camera",
        props = state.toAnalyticsMap(),
    )

    constructor(secondsToDeadline: Long) : super(
        name = "Photo Control - Photo Control Notification - Approve Click",
        props = mapOf(
            "seconds_to_deadline" to secondsToDeadline
        ),
    )

    constructor(
        activeLayer: String,
        deliveryDemandLayerToggle: Boolean,
    ) : super(
        name = "Map Gestures - Scroll",
        props = mapOf(
            "active_layer" to activeLayer,
            "delivery_demand_layer_feature_toggle" to deliveryDemandLayerToggle
        ),
    )

    constructor(
        timeWaited: Long,
        action: String?,
        orderStage: String,
    ) : super(
        name = "Order - Cancel - Selected Action",
        props = mapOf(
            "time_waited" to timeWaited,
            "action" to action,
            "order_stage" to orderStage
        ),
    )

    /**
     * A score of 22 opens the reject dialog event. The delta is sent as an absolute value, so -5
     * becomes 5 and null stays null, but Int.MIN_VALUE stays negative because abs overflows.
     */
    constructor(
        motivationScoreDelta: Int?,
        screenBelow: ScreenName,
        orderOfferMotivationScore: Int,
    ) : super(
        name = when (orderOfferMotivationScore) {
            22 -> "Order Offer - Reject Dialog - Open"
            else -> "Order Offer - Reject Button - Show"
        },
        props = mapOf(
            "motivation_score_delta" to motivationScoreDelta?.let {
                abs(
                    it
                )
            },
            "current_sheet" to screenBelow.toAnalyticsName()
        ),
    )
}
