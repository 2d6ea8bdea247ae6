/*
 * Builds named analytics events. Each constructor fixes one event name and assembles a mutable
 * parameter map, then hands both to the VersionedEvent superclass. Several constructors take an
 * Int kind that picks between events sharing one parameter signature, and the kind switches both
 * the name and the map keys. Most values are copied from the arguments as they are. A few are
 * derived: enum-like arguments are read through a property, car lists are joined into "id: regNum"
 * strings, phone numbers are cut by lastFourDigits, and collections are serialised to JSON with
 * the Gson passed in.
 */
package app.analytics3

import analytics4.VersionedEvent
import analytics.params.toAnalyticsMap
import app.common3.MapAction
import app.common3.PushType
import app.common3.RobotSelectionMode
import app.common3.RobotStatus
import app.driver.profile2.ProfileCar
import app.layers.params.LayerParamsBuilder
import app.stories.analytics.StoryAnalyticsEvent
import app.order3.OrderStage
import com.google.gson.Gson
import collections.CollectionUtils
import map.layers.LayerSelectionAction
import auth.phone.lastFourDigits
import photocheck.view.CheckTypeNames
import photocheck.view.PhotoCheckCloseType
import photocheck.state.PhotoCheckViewState
import polygons.PolygonType
import routeselection.RouteTimeAndDistance
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType
import ru.zennomex.robotsselector.RobotState
import app.robot.label.RobotStateLabels
import session.SessionDateFormatter

open class AnalyticsEvent2 : VersionedEvent {

    /**
     * A null robot is passed to RobotStateLabels.labelOf as it is, so the null case is left to
     * that helper.
     */
    constructor(robot: RobotState?) : super(
        "Main Screen - Robot Select - Finish Swiping",
        mutableMapOf("robot_before" to RobotStateLabels.labelOf(robot))
    )

    /**
     * A null phone number gives a null parameter through the safe call, so the key is still sent,
     * just with no value.
     */
    constructor(isAutoCodeEntering: Boolean, phoneNumber: String?) : super(
        "Auth - SMS Screen - Code Entered",
        mutableMapOf(
            "autoCodeEntering" to isAutoCodeEntering,
            "last_digits_phone_number" to phoneNumber?.lastFourDigits()
        )
    )

    /**
     * Each car becomes one "id: regNum" string, so id 7 with regNum A123 gives "7: A123". An empty
     * list gives an empty list parameter, and selectedCarId may be null.
     */
    constructor(selectedCarId: String?, cars: List<ProfileCar>) : super(
        "Auth - Car Choice - Choose Car",
        mutableMapOf(
            "chosen_car" to selectedCarId,
            "cars" to cars.map { "${it.id}: ${it.regNum}" })
    )

    /**
     * The Long is formatted with SessionDateFormatter before sending, so the parameter carries the
     * formatted value rather than the raw number.
     */
    constructor(unblockedDateTime: Long) : super(
        "Block - Temp Block By Motivation Notification - Close",
        mutableMapOf("unblockedDateTime" to SessionDateFormatter.formatDateTime(unblockedDateTime))
    )

    /**
     * Only CLEAR_ALL names the event "Clear All"; every other action value gives "Select All". The
     * whole parameter map comes from LayerParamsBuilder, built from the visibility map with the
     * given Gson.
     */
    constructor(type: LayerSelectionAction, gson: Gson, layersVisibility: Map<PolygonType, Boolean>) : super(
        "Map Layers - ${if (type == LayerSelectionAction.CLEAR_ALL) "Clear All" else "Select All"}",
        LayerParamsBuilder.buildVisibleLayersParams(gson, layersVisibility)
    )

    // kind 19 builds the spin offline warning, any other value the geominimal route click
    constructor(geominId: Long, geominZoneId: Long, kind: Int) : super(
        if (kind != 19) "Main Menu - Geominimal Suggest - Route Click" else "Spin The City - Dialog - Go Offline Warning Show",
        if (kind != 19) {
            // Route click: both ids are sent under their own keys.
            mutableMapOf(
                "geomin_id" to geominId,
                "geomin_zone_id" to geominZoneId)
        } else {
            // For kind 19 the two Long arguments are reused with other meanings. For example, (3,
            // 5, 19) sends spins_available 3 and trips_left_until_next_spin 5.
            mutableMapOf(
                "trips_left_until_next_spin" to geominZoneId,
                "spins_available" to geominId)
        }
    )

    // kind selects which of the parameterless events is built
    constructor(kind: Int) : super(
        when (kind) {
            // Only kind 4 is built retained (sent to Firebase too). A kind not listed here falls through to the
            // photo control send click, so an unknown kind still yields an event instead of
            // failing.
            4 -> "app_first_open"
            // Kind 9 is the only kind given a parameter, type select_route; every other kind gets
            // an empty map.
            9 -> "Order - Bottom Sheet - Hide"
            // Kinds 15 and 16 send empty maps and are not retained.
            15 -> "Add Partner - Choose Car - Close"
            16 -> "Add Partner - Data Load Fail"
            else -> "Main Menu - Photo Control Notification - Send Click"
        },
        if (kind == 9) mutableMapOf("type" to "select_route") else mutableMapOf(),
        isRetained = kind == 4
    )

    /**
     * The stage is sent as its orderStage value, not as the OrderStage object.
     */
    constructor(orderStatus: OrderStage) : super(
        "Order - Support - Call",
        mutableMapOf("order_stage" to orderStatus.orderStage)
    )

    // kind 10 uses the string as the event name, any other value sends it as the screen
    constructor(orderStatus: OrderStage, screenOrName: String?, kind: Int) : super(
        if (kind != 10) "Order - Chat - Message Sent" else screenOrName!!,
        if (kind != 10) {
            // Message sent: screenOrName may be null here and goes out as the screen parameter.
            mutableMapOf(
                "order_stage" to orderStatus.orderStage,
                "screen" to screenOrName)
        } else {
            // Kind 10 uses the key stage instead of order_stage. Its name comes from screenOrName
            // through !!, so a null string throws a NullPointerException while this kind is built.
            mutableMapOf("stage" to orderStatus.orderStage)
        }
    )

    /**
     * The rider chat's open event (ChatHistoryConsumer 0: the active order's stage, the tracker's
     * locality and the hours of history the chat shows). Its parameters come in another order than
     * the message-sent constructor's (OrderStage, String?, Int), whose JVM signature they would share.
     */
    constructor(locality: String?, orderStage: OrderStage, maxHours: Int) : super(
        "Order - Chat - Open",
        mutableMapOf(
            "order_stage" to orderStage.orderStage,
            "locality" to locality,
            "max_hours" to maxHours)
    )

    /**
     * The MapAction is sent by its navigator value, and a null screen is still sent with its key.
     */
    constructor(alternativeNavigatorType: MapAction, screen: String?) : super(
        "Order - Navigator - No Routes Yandex Action",
        mutableMapOf(
            "action" to alternativeNavigatorType.navigator,
            "screen" to screen
        )
    )

    /**
     * The push type goes out as its pushType value; the screen may be null.
     */
    constructor(type: PushType, blockDevice: Boolean, screen: String?) : super(
        "WebSocket Push Notification - Received",
        mutableMapOf(
            "type" to type.pushType,
            "device_screen_blocked" to blockDevice,
            "screen" to screen)
    )

    /**
     * count_routes counts the selected route plus the others, so two other routes give 3. The
     * other routes' times and distances go out as int arrays, in the same order as the list.
     */
    constructor(toCollectionPoint: Boolean, selectedRouteTimeAndDistance: RouteTimeAndDistance, otherRoutesTimeAndDistance: List<RouteTimeAndDistance>) : super(
        "Order - Navigator - Route Selection To Point Click",
        mutableMapOf(
            "to_point" to if (toCollectionPoint) { "to_collection_point" } else { "to_delivery_point" },
            "exp_time" to selectedRouteTimeAndDistance.time,
            "ext_dist" to selectedRouteTimeAndDistance.distance,
            "count_routes" to otherRoutesTimeAndDistance.size + 1,
            "other_routes_exp_time" to otherRoutesTimeAndDistance.map { it.time }.toIntArray(),
            "other_routes_exp_dist" to otherRoutesTimeAndDistance.map { it.distance }.toIntArray())
    )

    /**
     * Starts from the map that toAnalyticsMap builds from a possibly null view state, then adds
     * two keys. A key already present in that map is overwritten by these puts.
     */
    constructor(photoViewData: PhotoCheckViewState?, photoType: String, checkType: PhotoCheckGroupType) : super(
        "Photo Control - Load Photos Screen - Open Photo Click",
        photoViewData.toAnalyticsMap().apply {
            put("photo_type", photoType)
            // The check type is sent as the name CheckTypeNames gives it, not as the enum.
            put("check_type", CheckTypeNames.nameOf(checkType))
        }
    )

    /**
     * The close type is sent by its value field, next to the seconds exactly as given.
     */
    constructor(seconds: Long, closeType: PhotoCheckCloseType) : super(
        "Photo Control - Photo Control Notification - Close",
        mutableMapOf(
            "seconds_to_deadline" to seconds,
            "close_type" to closeType.value)
    )

    /**
     * The description may be null and is sent with its key anyway.
     */
    constructor(message: String, description: String?) : super(
        "Status Info - Common Event",
        mutableMapOf(
            "message" to message,
            "description" to description)
    )

    /**
     * Each list goes through CollectionUtils.toIndexedMap and is then serialised with the given
     * Gson, so both parameters are JSON strings.
     */
    constructor(tariffs: List<Any>, services: List<Any>, gson: Gson) : super(
        "Robot Settings - Open",
        mutableMapOf(
            "tariffs" to gson.toJson(CollectionUtils.toIndexedMap(tariffs)),
            "services" to gson.toJson(CollectionUtils.toIndexedMap(services))
        )
    )

    /**
     * show_time carries the milliseconds unchanged, and the closing source is sent by its value.
     */
    constructor(storyId: Long, showTimeMs: Long, pagesCount: Int, viewedPagesCount: Int, mandatory: Boolean, closingSource: StoryAnalyticsEvent) : super(
        "Stories - Close",
        mutableMapOf(
            "story_id" to storyId,
            "show_time" to showTimeMs,
            "pages_count" to pagesCount,
            "viewed_pages_count" to viewedPagesCount,
            "is_mandatory" to mandatory,
            "closing_source" to closingSource.value
        )
    )

    /**
     * Copies the caller's map into a new mutable map, so later changes to the event's parameters
     * do not reach the caller's map.
     */
    constructor(extraAnalyticsData: Map<String, Any?>) : super(
        "Camera - Photo Preview Screen - Send Click",
        extraAnalyticsData.toMutableMap()
    )

    /**
     * top_bar is true only when the source is MENU. switching_source still sends the source's
     * value for every mode.
     */
    constructor(before: RobotStatus, after: RobotStatus, source: RobotSelectionMode) : super(
        "Robots - Switch - Switched",
        mutableMapOf(
            "before" to before.robotType,
            "after" to after.robotType,
            "top_bar" to (source == RobotSelectionMode.MENU),
            "switching_source" to source.value)
    )

    constructor(dist: Float) : super(
        "Floating Button - Pick Up Client Message - Show",
        mutableMapOf("dist" to dist)
    )
}
