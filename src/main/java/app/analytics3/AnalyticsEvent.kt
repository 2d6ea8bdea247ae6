/*
 * Builds versioned analytics events: each constructor works out an event name and a parameter map
 * and passes both to the VersionedEvent super constructor. Which event is built depends on which
 * overload the caller's argument types match. A few overloads also take an Int that picks among
 * several names, and any unmatched value falls to an else name. Parameter values are plain fields,
 * possibly null values, helper-built maps or strings, and JSON produced with Gson.
 */
package app.analytics3

import app.order4.AddressSource
import analytics4.VersionedEvent
import app.camera.BelriNexParams
import app.common.Money
import app.common.pair.IntPair
import app.common3.NavigatorApp
import app.map2.MapHelpers
import app.driver.model.Booster2
import com.google.gson.Gson
import evdeno.BlockReason
import java.util.Locale
import kotlin.math.abs
import auth.phone.lastFourDigits as lastDigits
import analytics.params.toAnalyticsMap
import photocheck.model.PhotoCheckListData
import photocheck.model.PhotoCheckListWrapper
import photocheck.state.PhotoCheckViewState
import robot.state.RobotBelriNexInfo
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails
import screen.ScreenName
import screen.toAnalyticsName
import settings.ChangedSetting

class AnalyticsEvent : VersionedEvent {

    /**
     * Any code not listed gets the geominimal suggest name. Codes 1, 2, 14 and 16 have no props
     * (null), every other code, including 3 and 12, an empty map: either way only the version is sent.
     */
    constructor(code: Int) : super(
        eventName = when (code) {
            // Codes are matched exactly, so any unlisted value, such as 7 or a negative number,
            // falls to the else name.
            12 -> "Camera - Photo Preview Screen - Retry Click"
            16 -> "Profile - Add Partner - Click"
            14 -> "Floating Button - Pick Up Client Message - Hide"
            2 -> "App - Splash - Show"
            1 -> "Main Menu - No License Alert - Show"
            3 -> "Cabinet - Open"
            else -> "Main Menu - Geominimal Suggest - Received"
        },
        eventParameters = when (code) {
            // This branch and the next three yield null, which the elvis fallback below replaces,
            // so super receives an empty mutable map for every code.
            16 -> null
            14 -> null
            2 -> null
            1 -> null
            else -> mutableMapOf()
        } ?: mutableMapOf(),
    )

    /**
     * What value means depends on code: a trigger name for 24, a phone number for 9, a type for
     * 27, and a button label for any other code, which also fixes type to select_route.
     */
    constructor(value: String, code: Int) : super(
        eventName = when (code) {
            24 -> "Stories - ByTrigger - Close While Loading"
            9 -> "Auth - Phone Screen - Proceed Click"
            27 -> "Status Info - Click"
            else -> "Order - Bottom Sheet - Click"
        },
        eventParameters = when (code) {
            24 -> mapOf(
                "trigger_name" to value
            )
            // The map holds the result of lastFourDigits, imported as lastDigits, rather than the
            // phone string that was passed in.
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

    /**
     * Nullable isNew, number and countGoals go into the map as null values when absent, and
     * payment holds the Money object itself rather than a number.
     */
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
        eventName = "Main Menu - DxGy - Detailed View Open Got Data",
        eventParameters = mapOf(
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
                // This when has no else and is used as a value, so it compiles only while its
                // three branches cover every GoalType; RewardForRides is matched by equality
                // rather than by a type check.
                GoalDetails.GoalType.RewardForRides -> "trips"
            },
        ),
    )

    /**
     * Each list is turned into a map by MapHelpers.toIndexedMap and then serialized with the
     * supplied Gson, so both parameters are JSON strings.
     */
    constructor(
        tariffs: List<*>,
        services: List<*>,
        gson: Gson,
    ) : super(
        eventName = "Robot Settings - Close",
        eventParameters = mapOf(
            "tariffs" to gson.toJson(MapHelpers.toIndexedMap(tariffs)),
            "services" to gson.toJson(MapHelpers.toIndexedMap(services)),
        ),
    )

    /**
     * The block reason name is lowercased with the root locale, so the result does not depend on
     * the device's locale.
     */
    constructor(
        type: BlockReason,
        title: String,
        text: String,
    ) : super(
        eventName = "Block - Block Notification - Show",
        eventParameters = mapOf(
            "type" to type.name.lowercase(Locale.ROOT),
            "title" to title,
            "text" to text
        ),
    )

    constructor(changedSetting: ChangedSetting) : super(
        eventName = "Settings - Setting - Switch",
        eventParameters = mapOf(
            "setting" to changedSetting.name,
            "before" to changedSetting.before,
            "after" to changedSetting.after
        ),
    )

    constructor(source: AddressSource) : super(
        eventName = "Destination Change - Destination Change Address - Click Save",
        eventParameters = mapOf(
            "address_source" to source.label()
        ),
    )

    /**
     * mapkitSettings selects both the event name and the key for the navigator value: 7 gives the
     * catalog-open name with key navi, and any other value, say 3, gives the order click name with
     * key navi_default.
     */
    constructor(
        navigator: NavigatorApp,
        yandexRoutesLeft: Int,
        mapkitSettings: Int,
    ) : super(
        eventName = when (mapkitSettings) {
            7 -> "Settings - Navigator - Catalog Open"
            else -> "Order - Navigator - Click"
        },
        eventParameters = mapOf(
            when (mapkitSettings) {
                7 -> "navi"
                else -> "navi_default"
            } to navigator.navigator,
            "yandex_routes_left" to yandexRoutesLeft
        ),
    )

    /**
     * count_routes includes the selected route, so two other routes give 3; the other routes'
     * times and distances are sent as two IntArrays in list order, taken from first and second of
     * each pair.
     */
    constructor(
        toCollectionPoint: Boolean,
        selectedRouteTimeAndDistance: IntPair,
        otherRoutesTimeAndDistance: List<IntPair>,
    ) : super(
        eventName = "Order - Navigator - Route selected",
        eventParameters = mapOf(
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
     * A null booster is sent as an empty booster_type string, while a null screen or
     * preorderTimeDelivery is put in the map as null.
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
        eventName = "Order - Suggest - Dialog Show",
        eventParameters = mapOf(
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

    /**
     * All parameters come from BelriNexParams.buildQueueParams, so the keys sent are whatever that
     * helper builds from info.
     */
    constructor(info: RobotBelriNexInfo) : super(
        eventName = "Main Screen - Queue Status - Data Update",
        eventParameters = BelriNexParams.buildQueueParams(info),
    )

    /**
     * Both objects go into the map through toString, so the event carries their text forms rather
     * than the objects.
     */
    internal constructor(
        wrapper: PhotoCheckListWrapper,
        listData: PhotoCheckListData,
    ) : super(
        eventName = "Add Partner - Data Load Success",
        eventParameters = mapOf(
            "partners_id_list " to wrapper.toString(),
            "cars_id_list" to listData.toString()
        ),
    )

    constructor(preordersIndicator: Boolean) : super(
        eventName = "Main Screen - Preorders - Open Click",
        eventParameters = mapOf(
            "preorders_indicator" to preordersIndicator
        ),
    )

    /**
     * The parameters come entirely from the toAnalyticsMap extension on the view state.
     */
    constructor(state: PhotoCheckViewState) : super(
        eventName = "Photo Control - Load Photos Screen - Open Camera",
        eventParameters = state.toAnalyticsMap(),
    )

    constructor(secondsToDeadline: Long) : super(
        eventName = "Photo Control - Photo Control Notification - Approve Click",
        eventParameters = mapOf(
            "seconds_to_deadline" to secondsToDeadline
        ),
    )

    constructor(
        activeLayer: String,
        deliveryDemandLayerToggle: Boolean,
    ) : super(
        eventName = "Map Gestures - Scroll",
        eventParameters = mapOf(
            "active_layer" to activeLayer,
            "delivery_demand_layer_feature_toggle" to deliveryDemandLayerToggle
        ),
    )

    /**
     * A null action is kept in the map as a null value rather than dropped.
     */
    constructor(
        timeWaited: Long,
        action: String?,
        orderStage: String,
    ) : super(
        eventName = "Order - Cancel - Selected Action",
        eventParameters = mapOf(
            "time_waited" to timeWaited,
            "action" to action,
            "order_stage" to orderStage
        ),
    )

    /**
     * orderOfferMotivationScore only selects the name: 22 gives the reject dialog event and any
     * other value the reject button event; it is not sent as a parameter.
     */
    constructor(
        motivationScoreDelta: Int?,
        screenBelow: ScreenName,
        orderOfferMotivationScore: Int,
    ) : super(
        eventName = when (orderOfferMotivationScore) {
            22 -> "Order Offer - Reject Dialog - Open"
            else -> "Order Offer - Reject Button - Show"
        },
        eventParameters = mapOf(
            "motivation_score_delta" to motivationScoreDelta?.let {
                // Only the size of the delta is sent, so -5 and 5 both become 5, and a null delta
                // stays null.
                abs(
                    it
                )
            },
            "current_sheet" to screenBelow.toAnalyticsName()
        ),
    )
}
