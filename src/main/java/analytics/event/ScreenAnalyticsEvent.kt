/*
 * Builds named analytics events, one constructor per screen action, each handing an event name and
 * a parameter map to the VersionedEvent base. Several constructors share argument shapes and tell
 * their events apart by an integer dummy argument, which picks the name and sometimes the
 * parameter keys. Values are read from the arguments once, at construction, with helpers such as
 * toAnalyticsName, lastFourDigits and toAnalyticsMap turning domain objects into loggable values.
 */
package analytics.event

import analytics4.VersionedEvent
import app.actions2.DashboardAction
import app.camera.BelriNexParams
import app.common3.CallResponse
import app.common3.NavigatorApp
import app.order3.OrderStage
import kotlin.math.absoluteValue
import auth.phone.lastFourDigits
import analytics.params.toAnalyticsMap
import photocheck.view.CheckTypeNames
import photocheck.state.PhotoCheckViewState
import robot.state.RobotBelriNexInfo
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.driver.wilhelm.design.system.component.AddressPointType
import screen.ScreenName
import screen.toAnalyticsName

class ScreenAnalyticsEvent : VersionedEvent {
    constructor(name: String, params: Map<String, Any?>) : super(name, params)

    constructor (orderStatus: OrderStage) : super("Order - Call - Click",
        mapOf(
            "order_stage" to orderStatus.orderStage
        )
    )

    /**
     * Null screen or preorderTimeDelivery values are kept under their keys as null entries rather
     * than left out of the map.
     */
    constructor (action: CallResponse, deviceScreenBlocked: Boolean, screen: String?, activeOrder: Boolean,
                 inOrderSuggested: String, eta: String, assignDistance: Int, driverBill: Int, tAction: Long,
                 preorderHeader: Boolean, preorderTimeDelivery: String?)
    : super("Order - Suggest - Dialog Action",
        mapOf("action" to action.action,
        "active_order" to activeOrder,
        "device_screen_blocked" to deviceScreenBlocked,
        "screen" to screen,
        "in_order_suggested" to inOrderSuggested,
        "eta" to eta,
        "assign_distance" to assignDistance,
        "driver_bill" to driverBill,
        "t_action" to tAction,
        "preorder_header" to preorderHeader,
        "preorder_time_delivery" to preorderTimeDelivery
    ))

    constructor (navigatorBefore: NavigatorApp, yandexRoutesLeft: Int, navigatorAfter: NavigatorApp
    ) : super("Settings - Navigator - Catalog Click",
        mapOf(
            "navi_before" to navigatorBefore.navigator,
            "yandex_routes_left" to yandexRoutesLeft,
            "navi_after" to navigatorAfter.navigator
        )
    )

    /**
     * Unlike the settings variant above, which logs the navigator before and after, this logs only
     * the picked navigator, whether the choice is remembered, and a nullable order stage.
     */
    constructor (pickedNavigator: NavigatorApp, yandexRoutesLeft: Int, rememberSelection: Boolean, orderStage: String?
    ) : super("Order - Navigator - Catalog Click",
        mapOf(
            "navi" to pickedNavigator.navigator,
            "yandex_routes_left" to yandexRoutesLeft,
            "remember_selection" to rememberSelection,
            "order_stage" to orderStage
        )
    )

    /**
     * dummy 28 gives the stories click with story_id and page_id; any other value gives the
     * geominimal address click. For example id 5, zoneId 7, dummy 28 yields {story_id=5,
     * page_id=7}.
     */
    constructor(id: Long, zoneId: Long, dummy: Int) : super(
        if (dummy != 28) "Main Menu - Geominimal Suggest - Address Click" else "Stories - Button Click",
        mapOf(
            (if (dummy != 28) "geomin_id" else "story_id") to id,
            (if (dummy != 28) "geomin_zone_id" else "page_id") to zoneId
        )
    )

    /**
     * toMutableMap makes a new map, so later changes to the caller's map do not reach the event.
     */
    constructor(extraAnalyticsData: Map<String, Any?>) : super(
        "Camera - Photo Preview Screen - Open",
        extraAnalyticsData.toMutableMap()
    )

    /**
     * tooClose true gives reason "too close"; false gives "the app already open".
     */
    constructor (dist: Float, tooClose: Boolean) : super("Floating Button - Pick Up Client Message - Not Shown",
        mapOf(
            "dist" to dist,
            "reason" to (if (tooClose)
                "too close"
            else
                "the app already open")
        )
    )

    /**
     * Only 2, 3, 4, 9, 20, 22 and 23 have their own names; any other value logs the back-to-order
     * click.
     */
    constructor(dummy: Int) : super(
        when (dummy) {
            2 -> "Main Menu - No License Alert - Description Click"
            4 -> "Auth - Success"
            9 -> "Order – Payment – Cashless No Money Show"
            20 -> "Floating Button - Pick Up Client Message - Click"
            22 -> "Add Partner - Data Load Fail- Load Error Try Again Click"
            23 -> "Add Partner - Partner Addition Success"
            3 -> "App - Splash - Hide"
            else -> "Back To Order - Click"
        }
    )

    /**
     * dummy picks both name and key: 15 gives news_indicator, 29 gives
     * delivery_demand_layer_enabled, and anything else gives the chat open click with
     * has_unread_messages.
     */
    constructor(hasUnreadMessages: Boolean, dummy: Int) : super(
        when (dummy) {
            15 -> "Main Screen - News - Open Click"
            29 -> "Map Layers - Change Layer - Delivery Demand"
            else -> "Order - Chat - Open Click"
        },
        mapOf(
            when (dummy) {
                15 -> "news_indicator"
                29 -> "delivery_demand_layer_enabled"
                else -> "has_unread_messages"
            } to hasUnreadMessages
        )
    )

    /**
     * dummy 27 selects the reject dialog close, any other value the reject button hide. The score
     * is logged as its absolute value, so -3 and 3 both give 3, and a null score stays null.
     */
    constructor(
        motivationScore: Int?,
        currentSheet: ScreenName, dummy: Int
    ) : super(
        if (dummy != 27) "Order Offer - Reject Button - Hide" else "Order Offer - Reject Dialog - Close",
        mapOf(
            "motivation_score_delta" to motivationScore?.absoluteValue,
            "current_sheet" to currentSheet.toAnalyticsName(),
        )
    )

    constructor(address: String, addressPointType: AddressPointType) : super(
        "Order - Address Copy To Clipboard",
        mapOf(
            "address" to address,
            "point_type" to addressPointType.type
        )
    )

    constructor (queueInfo: RobotBelriNexInfo?): super("Main Screen - Queue Status - Collapse",
        BelriNexParams.buildQueueParams(queueInfo)
    )

    constructor(closeType: DashboardAction) : super(
        "Main Screen - Robot Select - Click No Payment Details",
        mapOf("close_type" to closeType.getTitle())
    )

    /**
     * actionType 25 logs a load click; any other value logs a delete click.
     */
    constructor (
        screenState: PhotoCheckViewState,
        photoType: String,
        checkType: PhotoCheckGroupType,
        actionType: Int
    ) : super(
        when(actionType){
            25 -> "Photo Control - Load Photos Screen - Load Photo Click"

            else -> "Photo Control - Load Photos Screen - Delete Photo Click"
        },
        screenState.toAnalyticsMap().apply {
            // put needs toAnalyticsMap to return a mutable map; these two keys replace any
            // same-named entries from the screen state.
            put("photo_type", photoType)
            put("check_type", CheckTypeNames.nameOf(checkType))
        }
    )

    /**
     * Only the last four digits of the number are logged, alongside the validity flag.
     */
    constructor (countryCode: String, phoneNumber: String, correctNumber: Boolean
    ) : super("Auth - Phone Screen - Phone Entered By Typing",
        mapOf(
            "country_code" to countryCode,
            "is_phone_valid" to correctNumber,
            "last_digits_phone_number" to phoneNumber.lastFourDigits()
        )
    )

    constructor(stationId: String) : super(
        "fuel_android-station_card_unavailable-show",
        mapOf("stationId" to stationId)
    )

    constructor(name: String?, documentId: String?) : super(
        "Main Menu - Documents - View - Sign Current Document",
        mapOf(
            "name" to name,
            "id" to documentId
        )
    )
}
