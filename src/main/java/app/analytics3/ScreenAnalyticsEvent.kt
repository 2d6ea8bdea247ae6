/*
 * Builds screen and flow analytics events in the same way as AnalyticsEvent2: each constructor
 * fixes an event name and a parameter map and passes them to VersionedEvent. Several constructors
 * take an Int kind that picks between events with the same parameter types, switching both the
 * name and the keys. One constructor fills the inherited parameters map after super instead of
 * passing a map. Others build their maps from helpers such as LayerParamsBuilder, BelriNexParams
 * and toAnalyticsMap, then add keys to the result.
 */
package app.analytics3

import analytics4.VersionedEvent
import analytics.params.flashlightStateName
import analytics.params.toAnalyticsMap
import app.common3.DialogAction
import app.common3.NavigatorApp
import camera.CameraFacing
import app.camera.BelriNexParams
import app.camera3.FlashMode
import app.driver.profile2.ProfileCar
import app.layers.params.LayerParamsBuilder
import app.order3.OrderStage
import app.model3.OptionBase
import com.google.gson.Gson
import auth.phone.lastFourDigits
import photocheck.model.PhotoCheckListData
import photocheck.state.PhotoCheckViewState
import polygons.PolygonType
import robot.state.RobotBelriNexInfo
import routeselection.RouteTimeAndDistance

class ScreenAnalyticsEvent : VersionedEvent {

    /**
     * Passes only the name and fills the inherited parameters map afterwards, so it relies on that
     * map accepting puts once super returns.
     */
    constructor(oldStatus: OrderStage, newStatus: OrderStage) : super("Order - Stage - Change") {
        parameters.put("stage_new", newStatus.orderStage)
        parameters.put("stage_prev", oldStatus.orderStage)
    }

    /**
     * orderStage is already a String here and may be null.
     */
    constructor(pickedNavigator: NavigatorApp, isInstalled: Boolean, orderStage: String?) : super(
        "Order - Navigator - Run",
        mutableMapOf(
            "navi" to pickedNavigator.navigator,
            "navi_installed" to isInstalled,
            "order_stage" to orderStage)
    )

    /**
     * Sends the DialogAction by its actionType value.
     */
    constructor(actionType: DialogAction) : super(
        "Order - Dialog - On The Way Confirmation",
        mutableMapOf(
            "action" to actionType.actionType)
    )

    /**
     * carIds is sent as its toString() text and chosenCarId by its code. The constructor is
     * internal, so only this module can build the event.
     */
    internal constructor(carIds: PhotoCheckListData, chosenCarId: OptionBase) : super(
        "Add Partner - Choose Car - Click",
        mutableMapOf(
            "cars_id_list " to carIds.toString(),
            "chosen_id" to chosenCarId.code)
    )

    /**
     * Same parameters as the route selection click in AnalyticsEvent2, under the Start Navigation
     * name. count_routes again adds one for the selected route.
     */
    constructor(toCollectionPoint: Boolean, selectedRouteTimeAndDistance: RouteTimeAndDistance, otherRoutesTimeAndDistance: List<RouteTimeAndDistance>) : super(
        "Order - Start Navigation",
        mutableMapOf(
            "to_point" to if (toCollectionPoint) { "to_collection_point" } else { "to_delivery_point" },
            "exp_time" to selectedRouteTimeAndDistance.time,
            "ext_dist" to selectedRouteTimeAndDistance.distance,
            "count_routes" to otherRoutesTimeAndDistance.size + 1,
            "other_routes_exp_time" to otherRoutesTimeAndDistance.map { it.time }.toIntArray(),
            "other_routes_exp_dist" to otherRoutesTimeAndDistance.map { it.distance }.toIntArray())
    )

    constructor(targetSum: Int, currentSum: Int) : super(
        "Robots - Dialog - Stay Online Suggest Show",
        mutableMapOf(
            "target_sum" to targetSum,
            "current_sum" to currentSum)
    )

    // kind 12 sends the list as signed document ids, any other value as cars
    constructor(items: List<*>, kind: Int) : super(
        if (kind != 12) "Auth - Car Choice - Show" else "Main Menu - Documents - Successful Sign",
        if (kind != 12) {
            // Each item is cast to ProfileCar, so a list holding any other type throws a
            // ClassCastException for this kind.
            mutableMapOf("cars" to items.map { "${(it as ProfileCar).id}: ${it.regNum}" })
        } else {
            // Kind 12 sends the list itself, uncast, together with its size, so three ids give
            // count 3.
            mutableMapOf(
                "count" to items.size,
                "doc_id" to items)
        }
    )

    // kind 16 builds the photo control screen event, any other value the main menu one
    constructor(seconds: Long, kind: Int) : super(
        if (kind != 16) "Main Menu - Photo Control Notification - Show" else "Photo Control - Photo Control Notification - Show",
        mutableMapOf("seconds_to_deadline" to seconds)
    )

    /**
     * The whole map comes from BelriNexParams.buildQueueParams, which receives the info even when
     * it is null.
     */
    constructor(belriNexInfo: RobotBelriNexInfo?) : super(
        "Main Screen - Queue Status - Expand",
        BelriNexParams.buildQueueParams(belriNexInfo)
    )

    /**
     * A null flash mode is still named through flashlightStateName, and the camera facing goes out
     * by its title.
     */
    constructor(photoTitle: String, flashMode: FlashMode?, cameraMode: CameraFacing) : super(
        "Camera - Photo Taking Screen - Open",
        mutableMapOf(
            "photo_title" to photoTitle,
            "flash" to flashMode.flashlightStateName(),
            "camera_mode" to cameraMode.title),
        2
    )

    // kind 18 builds the spin dialog event, any other value the geominimal suggest
    constructor(geominId: Long, geominZoneId: Long, kind: Int) : super(
        if (kind != 18) "Main Menu - Geominimal Suggest - Show" else "Spin The City - Dialog - Show Got Data",
        if (kind != 18) {
            mutableMapOf(
                "geomin_id" to geominId,
                "geomin_zone_id" to geominZoneId)
        } else {
            // Kind 18 reads geominId as the spin count, so has_spins_available is true only for a
            // positive count: 0 gives false and 2 gives true.
            mutableMapOf(
                "has_spins_available" to (geominId > 0),
                "trips_left_until_next_spin" to geominZoneId,
                "spins_available" to geominId)
        }
    )

    /**
     * Starts from the visible-layers map and adds the changed layer as a JSON string holding its
     * id and its title.
     */
    constructor(gson: Gson, polygonType: PolygonType, layersVisibility: Map<PolygonType, Boolean>) : super(
        "Map Layers - Change Layer",
        LayerParamsBuilder.buildVisibleLayersParams(gson, layersVisibility).apply {
            put("changed_layer_id_and_title", gson.toJson(mutableMapOf(
                "id" to polygonType.id, "name" to LayerParamsBuilder.layerTitle(polygonType)
            )))
            // Read from the visibility map as passed in. True gives activate, while false or a
            // layer missing from the map gives deactivate.
            put("switch_to", if (layersVisibility[polygonType] == true)
                "activate"
            else
                "deactivate")
        }
    )

    // kind selects which of the parameterless events is built
    constructor(kind: Int) : super(
        when (kind) {
            // isRetained (sent to Firebase too) is set for every kind except 8, 13 and 22. So the
            // first_purchase fallback, reached by any other kind, is always retained. Only kind 8 carries a property.
            8 -> "Order - Bottom Sheet - Show"
            13 -> "Add Partner - Data Confirmation - Close"
            22 -> "Status Info - First Demo Ride - Click"
            else -> "first_purchase"
        },
        if (kind == 8) mutableMapOf("type" to "searching_routes") else mutableMapOf(),
        isRetained = kind != 8 && kind != 13 && kind != 22
    )

    // kind 19 builds the story trigger event, any other value the wrong code error
    constructor(value: String?, kind: Int) : super(
        if (kind != 19) "Auth - SMS Screen - Wrong Code Error" else "Stories - Open By Trigger",
        if (kind != 19) {
            // A null value gives a null last_digits_phone_number instead of dropping the key.
            mutableMapOf("last_digits_phone_number" to value?.lastFourDigits())
        } else {
            // Kind 19 sends the string unchanged as the trigger name.
            mutableMapOf("trigger_name" to value)
        }
    )

    /**
     * The parameter map is whatever toAnalyticsMap builds from the view state, which may be null.
     */
    constructor(photoViewData: PhotoCheckViewState?) : super(
        "Photo Control - Load Photos Screen - Send All Photos Click",
        photoViewData.toAnalyticsMap()
    )

    // kind 23 builds the home address event, any other value the cashless dialog click
    constructor(flag: Boolean, kind: Int) : super(
        if (kind != 23) "Order \u2013 Payment \u2013 Cashless No Money Order Closed Dialog Click" else "Robot Select - Home Change Address - Click",
        if (kind != 23) {
            // Cashless dialog: true means the closed button, false the cancel button.
            mutableMapOf("button" to if (flag) "closed" else "cancel")
        } else {
            // Kind 23 sends the flag unchanged as have_address.
            mutableMapOf("have_address" to flag)
        }
    )
}
