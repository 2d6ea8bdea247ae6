/*
 * Builds analytics events that record screen actions such as closes, hides, shows and clicks. Each
 * constructor covers one event, or a small group of events that share a signature. It fixes the
 * event name and builds a parameter map, either inline with mapOf or through helpers such as
 * LayerParamsBuilder, OfferAnalyticsMapper and BelriNexParams, then passes both to VersionedEvent.
 * Events that share one signature take an integer key, and the private EventKey constants select
 * the name and sometimes the parameters.
 */
package analytics.event

import analytics.params.anyFilterContains
import analytics.params.flashlightStateName
import analytics.params.toAnalyticsMap
import analytics4.VersionedEvent
import app.address.SearchMode
import app.camera.BelriNexParams
import app.camera3.FlashMode
import app.common3.CallResponse
import app.common3.PushType
import app.layers.params.LayerParamsBuilder
import app.model3.OptionBase
import app.offer.analytics.OfferAnalyticsMapper
import app.order.offer.OrderOffer as OrderOffer2
import app.orderoffer2.Booster as Booster2
import camera.CameraFacing
import com.google.gson.Gson
import photocheck.model.PhotoCheckListWrapper
import photocheck.state.PhotoCheckViewState
import polygons.PolygonType
import robot.state.RobotBelriNexInfo
import screen.ScreenName
import screen.toAnalyticsName
import session.SessionDateFormatter

/**
 * Kotlin tells overloads apart by parameter types alone and rejects two constructors with the same
 * types. So a new event cannot reuse a signature already taken, such as (String, String?) or
 * (Boolean); it has to join that constructor behind a key, as the Int-keyed constructors do. Only
 * the camera settings constructor passes a third argument to the superclass; every other
 * constructor uses the two-argument call.
 */
class AnalyticsScreenEvent : VersionedEvent {

    /** Map Layers - Close event */
    constructor(gson: Gson, preferences: Map<PolygonType, Boolean>) : super(
        "Map Layers - Close",
        LayerParamsBuilder.buildLayersParams(gson, preferences)
    )

    /** Change Address - Cancel event */
    constructor(source: SearchMode) : super(
        "Change Address - Cancel",
        mapOf("source" to source.analyticsValue)
    )

    /** App - Close event */
    constructor(screen: String) : super(
        "App - Close",
        mapOf("screen" to screen)
    )
    /**
     * Push - Received event. The uuid may be null, but mapOf still stores the "uuid" key with a
     * null value, so this map always holds four entries. The same applies to nullable fields in
     * the other constructors, such as close_type or id_push.
     */
    constructor(screen: String, isLTE: Boolean, isOnline: Boolean, uuid: String?) : super(
        "Push - Received",
        mapOf("screen" to screen, "is_lte" to isLTE, "is_online" to isOnline, "uuid" to uuid)
    )

    /** Status Info - Hide event */
    constructor(type: String, reasonText: String, screenBelow: ScreenName) : super(
        "Status Info - Hide",
        mapOf(
            "type" to type,
            "reason_text" to reasonText,
            "current_sheet" to screenBelow.toAnalyticsName(),
        )
    )

    /** Auth - Profile Choice - Choose Profile event */
    constructor(chosenProfileId: String, profiles: List<String>) : super(
        "Auth - Profile Choice - Choose Profile",
        mapOf(
            "chosen_profile" to chosenProfileId,
            "profiles" to profiles
        )
    )

    /** Camera - Photo Taking Screen - Settings Change Click event */
    constructor(
        photoTitle: String,
        flash: FlashMode?,
        cameraMode: CameraFacing,
        clickType: String
    ) : super(
        "Camera - Photo Taking Screen - Settings Change Click",
        mapOf(
            "photo_title" to photoTitle,
            "flash" to flash.flashlightStateName(),
            "camera_mode" to cameraMode.title,
            "click_type" to clickType,
        ),
        2,
    )

    /** Order List - Open event */
    constructor(
        filters: List<String?>,
        orderListTotal: Int,
        assignedOrdersTotal: Int?
    ) : super(
        "Order List - Open",
        mapOf(
            "filter_near" to filters.anyFilterContains("nearest"),
            "filter_NW_district" to filters.anyFilterContains("5"),
            "filter_N_district" to filters.anyFilterContains("7"),
            "filter_NE_district" to filters.anyFilterContains("6"),
            "filter_W_district" to filters.anyFilterContains("9"),
            "filter_\u0421_district" to filters.anyFilterContains("4"),
            "filter_E_district" to filters.anyFilterContains("10"),
            "filter_SW_district" to filters.anyFilterContains("1"),
            "filter_S_district" to filters.anyFilterContains("3"),
            "filter_SE_district" to filters.anyFilterContains("2"),
            "filter_out_of_town" to filters.anyFilterContains("after_mkad"),
            "filter_airports" to filters.anyFilterContains("port"),
            "filter_tariff_standart" to filters.anyFilterContains("tg_3"),
            "filter_tariff_comfort" to filters.anyFilterContains("tg_4"),
            "filter_tariff_business" to filters.anyFilterContains("tg_5"),
            "filter_tariff_eco" to filters.anyFilterContains("tg_25"),
            "filter_tariff_comfort_plus" to filters.anyFilterContains("tg_13"),
            "filter_tariff_delivery" to filters.anyFilterContains("tg_27"),
            "order_list_total" to orderListTotal,
            "assigned_orders_total" to assignedOrdersTotal,
        )
    )

    /** Order - Suggest - Dialog Action event */
    constructor(
        action: CallResponse,
        deviceScreenBlocked: Boolean,
        screenType: String?,
        activeOrder: Boolean,
        timeFromSuggestedStatus: Long,
        preorderHeader: Boolean,
        preorderTime: String?,
        offer: OrderOffer2<*>,
        showPreorder: Boolean,
    ) : super(
        "Order - Suggest - Dialog Action",
        OfferAnalyticsMapper.buildOfferAnalyticsParams(
            offer = offer,
            deviceScreenBlocked = deviceScreenBlocked,
            screenType = screenType,
            activeOrder = activeOrder,
            preorderHeader = preorderHeader,
            preorderTime = preorderTime,
            showPreorder = showPreorder,
            staticsMapParams = mutableMapOf(
                "action" to action.action,
                "t_action" to timeFromSuggestedStatus,
            ),
        ),
    )

    /** Push Notification - Received */
    constructor(
        type: PushType,
        deviceBlocked: Boolean,
        deviceFullScreen: String?,
        idPush: String?,
    ) : super(
        "Push Notification - Received",
        mapOf(
            "type" to type.pushType,
            "device_screen_blocked" to deviceBlocked,
            "screen" to deviceFullScreen,
            "id_push" to idPush,
        )
    )

    /** Order – Payment – Cashless No Money Order Closed Dialog Show event
     * Order - Bottom Sheet - Show event
     * Main Menu - No License Alert - Tariffs Click event
     *  */
    constructor(eventKey: Int) : super(
        when (eventKey) {
            // Key 7 names the cashless dialog. Any key that is neither 7 nor 8 falls to the else
            // branch, so 17 or 0 both give the tariffs click event with an empty map.
            EventKey.CASHLESS_ORDER_CLOSED_EVENT -> "Order \u2013 Payment \u2013 Cashless No Money Order Closed Dialog Show"
            // The parameter argument below repeats this key check. Only the bottom sheet event
            // gets the map {"type": "select_route"}; the other two keys pass none. Change both
            // places together.
            EventKey.BOTTOM_SHEET_SHOW_EVENT -> "Order - Bottom Sheet - Show"
            else -> "Main Menu - No License Alert - Tariffs Click"
        },
        if (eventKey == EventKey.BOTTOM_SHEET_SHOW_EVENT) mapOf("type" to "select_route") else emptyMap(),
    )

    /** Robot Select - Home Change - Open event */
    constructor(haveAddress: Boolean) : super(
        "Robot Select - Home Change - Open",
        mapOf("have_address" to haveAddress),
    )

    /** Add Partner - Data Confirmation - Open */
    constructor(idChosenPartner: Int, idChosenCar: Int) : super(
        "Add Partner - Data Confirmation - Open",
        mapOf(
            "chosen_partner_id" to idChosenPartner,
            "chosen_car_id" to idChosenCar
        ))

    /** Add Partner - Choose Partner - Click */
    internal constructor(photoCheckList: PhotoCheckListWrapper, optionChosen: OptionBase) : super(
        "Add Partner - Choose Partner - Click",
        mapOf(
            "cars_id_list " to photoCheckList.toString(),
            "chosen_id" to optionChosen.code
        )
    )

    /** Photo Control - Load Photos Screen - Error Show event */
    constructor(
        photoCheckViewState: PhotoCheckViewState?,
        errorMessage: String?
    ) : super(
        "Photo Control - Load Photos Screen - Error Show",
        photoCheckViewState?.toAnalyticsMap() ?: mutableMapOf("error_message" to errorMessage)
    )

    /** Main Screen - Queue Status - Show event */
    constructor(queueInfo: RobotBelriNexInfo?) : super(
        "Main Screen - Queue Status - Show",
        BelriNexParams.buildQueueParams(queueInfo),
    )

    /** Order - Assign - Dialog Show event */
    constructor(
        screenBlocked: Boolean,
        screenSource: String?,
        preOrderForMeActive: Boolean,
        boosterToShow: Booster2?
    ) : super(
        "Order - Assign - Dialog Show",
        mapOf(
            "active_order" to preOrderForMeActive,
            "device_screen_blocked" to screenBlocked,
            "screen" to screenSource,
            "booster_type" to (boosterToShow?.title ?: ""),
        )
    )

    /** Spin The City - Prize Dialog - Show event */
    constructor(availableSpins: Long, tripsLeftUntilNextSpin: Long) : super(
        "Spin The City - Prize Dialog - Show",
        mapOf(
            "trips_left_until_next_spin" to tripsLeftUntilNextSpin,
            "spins_available" to availableSpins
        )
    )

    /** Block - Temp Block By Motivation Notification - Show event
     * Stories - Show event (the first value is then the story id)
     */
    constructor(unblockingTime: Long, eventKey: Int) : super(
        when (eventKey) {
            // Only key 17 gives the stories event. Every other key, 0 included, gives the block
            // notification event, so the meaning of the Long argument depends on the key.
            EventKey.STORIES_SHOW_EVENT -> "Stories - Show"
            else -> "Block - Temp Block By Motivation Notification - Show"
        },
        when (eventKey) {
            // This repeats the key check in the name argument, and the two must stay in step. For
            // key 17 the raw Long is sent as story_id, so 42 becomes {"story_id": 42}. Otherwise
            // the Long is treated as a time and formatted by SessionDateFormatter under
            // unblockedDateTime.
            EventKey.STORIES_SHOW_EVENT -> mapOf("story_id" to unblockingTime)
            else -> mapOf("unblockedDateTime" to SessionDateFormatter.formatDateTime(unblockingTime))
        },
    )

    /**
     * Camera - Close event
     * */
    constructor(screen: String, closeType: String?) : super(
        "Camera - Close",
        mapOf(
            "screen" to screen,
            "close_type" to closeType,
        )
    )

    /**
     * EventKey is private, so code outside this class cannot name these constants and must pass
     * the bare integers. The values are compared only inside this class.
     */
    private object EventKey {
        // Checked only by the single-Int constructor.
        const val CASHLESS_ORDER_CLOSED_EVENT = 7
        // The only key in this class that also produces a non-empty parameter map.
        const val BOTTOM_SHEET_SHOW_EVENT = 8
        // Checked only by the (Long, Int) constructor. If 17 is passed to the single-Int
        // constructor, no branch matches it and the tariffs click event is produced.
        // AnalyticsScreenOpenEvent's own key object uses 17 for a different event.
        const val STORIES_SHOW_EVENT = 17
    }
}
