/*
 * Builds analytics events for screen opens, shows, clicks and similar moments. Each constructor
 * covers one event, or a group of events that share a signature. It fixes or selects the event
 * name and builds a parameter map inline or through helpers such as LayerParamsBuilder,
 * OfferAnalyticsMapper, RobotModeMapper and toAnalyticsMap, then passes both to VersionedEvent.
 * Shared signatures are split by an integer key from the private EventKey object, while the offer
 * dialog constructor picks its name from offer.isExpired. Some inputs become strings first, such
 * as BlockReason and CloseSource names lowercased with Locale.ROOT, while DialogButton goes into
 * the map as the object itself.
 */
package analytics.event

import analytics.params.toAnalyticsMap
import analytics4.VersionedEvent
import app.address.OpenMethod
import app.address.SearchMode
import app.layers.params.LayerParamsBuilder
import app.offer.analytics.OfferAnalyticsMapper
import app.order.offer.OrderOffer as OrderOffer2
import auth.phone.lastFourDigits
import camera.CameraFacing
import com.google.gson.Gson
import evdeno.BlockReason
import evdeno.CloseSource
import order.action.OrderAction
import photocheck.state.PhotoCheckViewState
import polygons.PolygonType
import robot.mode.RobotModeMapper
import ru.zennomex.driver.feature.stories.presentation.ui.StoryChangeReason
import ru.zennomex.robotsselector.RobotState
import screen.ScreenName
import screen.toAnalyticsName
import ui.dialog2.DialogButton
import documents3.DocumentLoadError
import java.util.Locale
import kotlin.math.absoluteValue

/**
 * This class is declared open, so it can be subclassed, unlike AnalyticsScreenEvent. Because no
 * two constructors may share parameter types, a new event matching an existing signature such as
 * (String, Int) or (Boolean, Int) must join it behind an EventKey value. motivationScoreDelta is
 * sent as its absolute value, so -3 and 3 both record 3 and null stays null. The single-Int
 * constructor passes only a name, with no parameter map.
 */
open class AnalyticsScreenOpenEvent : VersionedEvent {

    /** Map Layers - Open event */
    constructor(parameters: Map<PolygonType, Boolean>, gson: Gson) : super(
        "Map Layers - Open",
        LayerParamsBuilder.buildLayersParams(gson, parameters)
    )

    /** Change Address - Open event */
    constructor(source: SearchMode, openMethod: OpenMethod) : super(
        "Change Address - Open",
        mapOf(
            "source" to source.analyticsValue,
            "open_reason" to openMethod.analyticsValue,
        )
    )

    /** Main Screen - Edit Payment Data - Click event */
    constructor(typeClick: DialogButton) : super(
        "Main Screen - Edit Payment Data - Click",
        mapOf("button" to typeClick)
    )

    /** Order Offer - Reject Dialog - Click event */
    constructor(
        motivationScoreDelta: Int?,
        rejectReasonId: String,
        rejectReasonText: String,
        screenBelow: ScreenName,
    ) : super(
        "Order Offer - Reject Dialog - Click",
        mapOf(
            "motivation_score_delta" to motivationScoreDelta?.absoluteValue,
            "action_id" to rejectReasonId,
            "action_text" to rejectReasonText,
            "current_sheet" to screenBelow.toAnalyticsName(),
        )
    )

    /** Add Partner - Notification Error event
     * App - Launch - Got Data event
     * */
    constructor(screenOrText: String, eventKey: Int) : super(
        when (eventKey) {
            // Key 16 gives the partner error event with the string under "text". Any other key
            // gives the launch event with the string under "screen", so ("main", 0) yields
            // {"screen": "main"}. The name check and the parameter check below must change
            // together.
            EventKey.ADD_PARTNER_ERROR_EVENT -> "Add Partner - Notification Error"
            else -> "App - Launch - Got Data"
        },
        if (eventKey == EventKey.ADD_PARTNER_ERROR_EVENT) mapOf("text" to screenOrText) else mapOf("screen" to screenOrText),
    )

    /** Status Info - Show event */
    constructor(type: String, reasonText: String, screenBelow: ScreenName) : super(
        "Status Info - Show",
        mapOf(
            "type" to type,
            "reason_text" to reasonText,
            "current_sheet" to screenBelow.toAnalyticsName(),
        )
    )

    /** Camera - Photo Taking Screen - Take Photo event */
    constructor(
        photoTitle: String,
        isFlashOn: Boolean,
        cameraMode: CameraFacing,
        takePhotoButtonType: String?,
    ) : super(
        "Camera - Photo Taking Screen - Take Photo",
        mapOf(
            "photo_title" to photoTitle,
            "flash_on" to isFlashOn,
            "camera_mode" to cameraMode.title,
            "take_photo_button_type" to takePhotoButtonType,
        )
    )

    /** Order – Payment – Cashless No Money Click event */
    constructor(type: OrderAction) : super(
        "Order – Payment – Cashless No Money Click",
        mapOf("button" to when (type) {
            // This when is used as an expression with no else, so it must cover every OrderAction.
            // If OrderAction gains a new case, compilation fails here until that case gets a
            // branch.
            OrderAction.GET_CASH -> "get_cash"
            OrderAction.TRY_AGAIN -> "try_again"
            // FINISH_ORDER is reported as close_order rather than under its own name.
            OrderAction.FINISH_ORDER -> "close_order"
        })
    )

    /** Block - Block Notification - Close event */
    constructor(
        type: BlockReason,
        title: String,
        text: String,
        closeType: CloseSource,
    ) : super(
        "Block - Block Notification - Close",
        mapOf(
            "type" to type.name.lowercase(Locale.ROOT),
            "title" to title,
            "text" to text,
            "close_type" to closeType.name.lowercase(Locale.ROOT),
        )
    )

    /** Robot Select - Change Address - Click event */
    constructor(robotItem: RobotState, haveAddress: Boolean) : super(
        "Robot Select - Change Address - Click",
        mapOf(
            "mode" to RobotModeMapper.toMode(robotItem),
            "have_address" to haveAddress,
        )
    )

    /** Main Menu - Documents - Error event */
    constructor(type: DocumentLoadError) : super(
        "Main Menu - Documents - Error",
        mapOf("type" to type.value)
    )

    /** Order - Assign - Dialog Show event
     * Order - Suggest - Dialog Show event
     */
    constructor(
        deviceScreenBlocked: Boolean,
        screenType: String?,
        activeOrder: Boolean,
        offer: OrderOffer2<*>,
        preorderHeader: Boolean,
        preorderTime: String?,
        showPreorder: Boolean,
    ) : super(
        if (offer.isExpired) "Order - Suggest - Dialog Show" else "Order - Assign - Dialog Show",
        OfferAnalyticsMapper.buildOfferAnalyticsParams(
            offer = offer,
            deviceScreenBlocked = deviceScreenBlocked,
            screenType = screenType,
            activeOrder = activeOrder,
            preorderHeader = preorderHeader,
            preorderTime = preorderTime,
            showPreorder = showPreorder,
            staticsMapParams = mapOf("booster_type" to (offer.boosters.firstOrNull()?.title ?: "")),
        ),
    )

    /** register_quick_finish event
     * Welcome Screen - Enter Click event
     * Floating Button - Disable Forever Dialog - Show event
     * Add Partner - Choose Partner - Close event
     * Main Menu - No License Alert - Close Click event
     * */
    constructor(eventKey: Int): super(
        when (eventKey) {
            // Each listed key maps to exactly one name. Keys 11 and 16 of the object below reach
            // the else branch, as do any unknown values, so passing 11 here yields the no license
            // close click event, not the menu event.
            EventKey.REGISTER_QUICK_FINISH_EVENT -> "register_quick_finish"
            EventKey.CHOOSE_PARTNER_CLOSE_EVENT -> "Add Partner - Choose Partner - Close"
            EventKey.FLOATING_BUTTON_DIALOG_EVENT -> "Floating Button - Disable Forever Dialog - Show"
            EventKey.WELCOME_EVENT -> "Welcome Screen - Enter Click"

            else -> "Main Menu - No License Alert - Close Click"
        }
    )

    /** Photo Control - Load Photos Screen - Show event */
    constructor(photoCheckViewState: PhotoCheckViewState) : super(
        "Photo Control - Load Photos Screen - Show",
        photoCheckViewState.toAnalyticsMap(),
    )

    /** Main Screen - Robot Select - Click To Change event */
    constructor(robotItem: RobotState) : super(
        "Main Screen - Robot Select - Click To Change",
        mapOf("click_mode" to RobotModeMapper.toMode(robotItem))
    )

    /** Order Offer - Reject Button - Click event */
    constructor(motivationScoreDelta: Int?, screenBelow: ScreenName) : super(
        "Order Offer - Reject Button - Click",
        mapOf(
            "motivation_score_delta" to motivationScoreDelta?.absoluteValue,
            "current_sheet" to screenBelow.toAnalyticsName(),
        )
    )

    /** App - Launch event
     * Main Screen - Menu - Open Click event
     */
    constructor(indicatorOrFirstTime: Boolean, eventKey: Int) : super(
        when (eventKey) {
            // Only key 11 gives the menu event. Any other key, including 16, gives App - Launch.
            EventKey.MENU_OPEN_EVENT -> "Main Screen - Menu - Open Click"
            else -> "App - Launch"
        },
        when (eventKey) {
            // This must match the name check above. Key 11 sends the flag as menu_indicator and
            // every other key sends it as first_time, so (true, 0) gives {"first_time": true}.
            EventKey.MENU_OPEN_EVENT -> mapOf("menu_indicator" to indicatorOrFirstTime)
            else -> mapOf("first_time" to indicatorOrFirstTime)
        }
    )

    /** Order - Assigned event */
    constructor(urgent: Boolean, activeOrder: Boolean) : super(
        "Order - Assigned",
        mapOf(
            "active_order" to activeOrder,
            "urgent" to urgent,
        )
    )

    /** Stories - Switch Page event */
    constructor(
        currentStoryId: Long,
        tapReason: StoryChangeReason,
        currentStoriesPageId: Long,
        nextStoriesPageId: Long,
    ) : super(
        "Stories - Switch Page",
        mapOf(
            "story_id" to currentStoryId,
            "event_source" to tapReason.value,
            "current_page_id" to currentStoriesPageId,
            "next_page_id" to nextStoriesPageId,
        ))

    /** Auth - Phone Screen - Phone Entered By Suggest event */
    constructor(countryCode: String, username: String) : super(
        "Auth - Phone Screen - Phone Entered By Suggest",
        mapOf(
            "country_code" to countryCode,
            "last_digits_phone_number" to username.lastFourDigits()
        )
    )

    /** Auth - Profile Choice - Show event */
    constructor(profiles: List<String>) : super(
        "Auth - Profile Choice - Show",
        mapOf("profiles" to profiles)
    )

    /**
     * EventKey is private, so callers outside the class pass bare integers. Each key counts only
     * in the constructor that checks it: 6, 9, 14 and 17 in the single-Int constructor, 11 in
     * (Boolean, Int), and 16 in (String, Int).
     */
    private object EventKey {
        const val REGISTER_QUICK_FINISH_EVENT = 6
        const val WELCOME_EVENT = 9
        // Matched only by the (Boolean, Int) constructor. The single-Int constructor treats 11 as
        // unknown.
        const val MENU_OPEN_EVENT = 11
        const val FLOATING_BUTTON_DIALOG_EVENT = 14
        // Matched only by the (String, Int) constructor.
        const val ADD_PARTNER_ERROR_EVENT = 16
        // The value 17 is also used by STORIES_SHOW_EVENT in AnalyticsScreenEvent. The two key
        // objects are separate, so a key means something only to the class that defines it.
        const val CHOOSE_PARTNER_CLOSE_EVENT = 17
    }

}
