/*
 * Shows one order in a bottom sheet and lets the driver accept it, open a navigator or read its
 * comments. onCreate takes either a regular Order or a hot DorraTor2 from the arguments. A regular
 * order is mapped into an OrderDetailStaticContentModel and pushed into the view model's
 * robotState; a hot order asks the view model to load its details and seeds timeState with a
 * placeholder. onViewCreated and initViews bind views, onActivityCreated subscribes the render
 * methods to the view model's LiveData, and onDestroyView drops all view references. A message
 * from closeEvent is kept until onDialogDismiss, which hands it to featureMediator.
 */
package app.order2

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.AppDialogFragment
import app.bottomsheet.ui.AppDialogParams
import app.bottomsheet.ui.DialogHelper
import app.di11.DriverAppComponent
import app.driver.support.DateFormatter
import app.driver.support.ScrollDirectionListener
import app.features4.FeatureFlags
import app.insets.TypefaceLoader
import app.listeners.CombinedListener
import app.livedata.observeData
import app.logging.AppLogger
import app.flow.state.OrderState
import order.navigator.ui.OrderNavigatorFragment
import app.navigator.ToNavigatorRouter
import app.order.changes2.DialogClickHandler
import app.order.detail.OrderDetailComments
import app.order.detail.OrderDetailDestinations
import app.order.detail.OrderDetailHeaderState
import app.order.detail.OrderDetailHint
import app.order.detail.OrderDetailLoadState
import app.order.detail.OrderDetailRideBooster
import app.order.detail.OrderDetailRiderOption
import app.order.detail.OrderDetailServerOption
import app.order.detail.OrderDetailStartPointAddress
import app.order.detail.OrderDetailState
import app.order.detail.OrderDetailStaticContentModel
import app.order.detail.OrderDetailTimeSlot
import app.order.view.CollectionTimeState
import app.order7.DorraTor2
import app.orderdetail.ui.RiderOptionAdapter
import app.orderdetail.ui.ServerOptionAdapter
import orderfilter.ColorResources
import app.reporting.ErrorReporter
import app.sheet2.applyWindowInsets
import app.sheet2.canScrollDown
import app.sheet2.hasEllipsis
import app.time.DateUtils2
import app.ui.ThemeUtils
import drawables.setDrawableTint
import app.ui.util.UiHelpers
import app.window.Toast2
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Calendar
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.api.v1.entity.offer.Order
import ru.zennomex.driver.api.v1.entity.offer.PaymentMethod

/**
 * Bottom sheet for a single order. Its views are nullable fields set in initViews and
 * onViewCreated and cleared in onDestroyView, so every render path reaches them with safe calls.
 * The view model and both option adapters outlive a destroyed view.
 */
class OrderDetailFragment : BottomSheetFragment(R.layout.fragment_order_detail_sheet) {

    /**
     * Assigned in onAttach. renderState reads its rideBoosterEnabled flag each time it runs.
     */
    lateinit var features: FeatureFlags

    /**
     * Dependencies are pulled from the application component before super.onAttach. onCreate needs
     * viewModelFactory already set, and onAttach always runs before onCreate. The cast throws if
     * the application or its component has a different type.
     */
    override fun onAttach(context: Context) {
        val app = context.applicationContext as App
        val appComponent = app.appComponent as DriverAppComponent
        val parentComponent = appComponent.parentComponent
        features = parentComponent.featureFlags
        featureMediator = appComponent.mediatorApi
        viewModelFactory = appComponent.viewModelStoreProvider.get()
        toNavigatorRouter = ToNavigatorRouter()
        super.onAttach(context)
    }

    /**
     * Message from the view model's closeEvent. It is kept until onDialogDismiss, which wraps it
     * in OrderState.OrderSelected; it stays null if the sheet closes without that event.
     */
    private var resultMessage: String? = null
    lateinit var featureMediator: CombinedListener
    /**
     * ORDER_LISTING_MODE for a regular order and PREORDER_LISTING_MODE for a hot one.
     * renderDorraTorTimeState uses it to choose how the pickup distance is worded.
     */
    private var orderMode = ORDER_LISTING_MODE

    internal lateinit var viewModel: OrderDetailViewModel
    private lateinit var toNavigatorRouter: ToNavigatorRouter
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private var serverCommentGroup: Group? = null
    private var riderOptionsGroup: Group? = null
    private var serverOptionsGroup: Group? = null
    var orderDetailsContent: View? = null
    var orderDetailsLoading: View? = null
    var orderDetailsError: View? = null
    private var balanceProblemImage: ImageView? = null
    private var stopsGroup: Group? = null
    private var endPointAddressGroup: Group? = null
    private var loadingContainer: View? = null
    private var failedToFetchView: TextView? = null

    private var expandCommentIcon: ImageView? = null
    private var startAddressCommentText: TextView? = null
    private var riderCommentText: TextView? = null
    private var serverCommentText: TextView? = null

    private var priceText: TextView? = null
    private var rideBoosterLayout: View? = null
    private var rideBoosterText: TextView? = null
    private var stopsText: TextView? = null
    private var tariffText: TextView? = null
    private var startPointAddressText: TextView? = null
    private var startAddressDistanceTime: TextView? = null
    private var endPointAddressText: TextView? = null
    private var endAddressDistanceText: TextView? = null
    private var orderAlertView: TextView? = null

    private var headerText: TextView? = null
    private var routeFabLayout: LinearLayout? = null
    private var routeFabText: TextView? = null

    private var acceptButton: Button? = null

    /**
     * Created lazily on first use and kept across view recreation. onViewCreated attaches them to
     * the new RecyclerViews each time.
     */
    private val serverOptionsAdapter: ServerOptionAdapter by lazy { ServerOptionAdapter() }
    private val riderOptionsAdapter: RiderOptionAdapter by lazy { RiderOptionAdapter() }

    /**
     * The fragment's own viewModelStore scopes the view model. Exactly one of ORDER or HOT_ORDER
     * is expected in the arguments; ORDER is checked first. For a regular order, every field is
     * translated once into view states here, so renderState only has to display them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[OrderDetailViewModel::class.java]
        val order: Order? = requireArguments().getParcelable(ORDER)
        if (order != null) {
            orderMode = ORDER_LISTING_MODE
            viewModel.apply {
                val oldOrder = viewModel.order
                // A view model that already holds an order reports an error and keeps its existing
                // state, so the mapping below runs only once per view model.
                if (oldOrder != null) {
                    ErrorReporter.reportError(
                        "Someone tried to set `order`, when it has already been set",
                        AppLogger
                    )
                } else {
                    viewModel.order = order
                    orderType = OrderType.REGULAR

                    // Checks run in order and the first match wins: no timestamp gives Hidden,
                    // then ASAP, today, tomorrow and the day after tomorrow. Any later date
                    // becomes OtherDate with full date and time.
                    val collDateTs = order.collDateTs
                    val collectionTime: CollectionTimeState = if (collDateTs == null) {
                        ErrorReporter.reportError("Order field CollDateTs is null, but should not be so", AppLogger)
                        CollectionTimeState.Hidden
                    } else if (order.isAsap) {
                        CollectionTimeState.Asap
                    } else if (DateUtils2.isToday(collDateTs)) {
                        CollectionTimeState.SameDay(DateFormatter.formatTime(order))
                    } else if (DateUtils2.isTomorrow(collDateTs)) {
                        CollectionTimeState.NextDay(DateFormatter.formatTime(order))
                    } else if (DateUtils2.isDayAfterTomorrow(collDateTs)) {
                        CollectionTimeState.Scheduled(DateFormatter.formatTime(order))
                    } else {
                        CollectionTimeState.OtherDate(DateFormatter.formatDateTime(order))
                    }

                    val problemWithBalance = order.isProblemWithBalance
                    val backgroundColorDay = order.backgroundColorDay
                    val backgroundColorNight = order.backgroundColorNight
                    // Colours are kept only when both the day and the night value are non-blank.
                    // Otherwise the missing values are reported as a NullPointerException to the
                    // logger, and the tariff carries only its name.
                    val tariff = if (!backgroundColorDay.isNullOrBlank() && !backgroundColorNight.isNullOrBlank()) {
                        OrderDetailHeaderState.TariffDetailState(
                            backgroundColorDay = backgroundColorDay,
                            backgroundColorNight = backgroundColorNight,
                            name = order.tariffName
                        )
                    } else {
                        AppLogger.report(
                            NullPointerException(
                                "BackgroundColorDay = $backgroundColorDay and backgroundColorNight = $backgroundColorNight"
                            )
                        )
                        OrderDetailHeaderState.TariffDetailState(name = order.tariffName)
                    }

                    // The header follows the collection time: Hidden gives NoTimeTariff, Asap
                    // gives CollapsedTariff, SameDay gives TitledTariff with a formatted title,
                    // and every other case gives DatedTariff. renderState shows "now" for
                    // CollapsedTariff, the title for TitledTariff, and hides the header for the
                    // rest.
                    val headerState: OrderDetailHeaderState = if (collectionTime == CollectionTimeState.Hidden) {
                        OrderDetailHeaderState.NoTimeTariff(tariff, problemWithBalance)
                    } else if (collectionTime == CollectionTimeState.Asap) {
                        OrderDetailHeaderState.CollapsedTariff(tariff, problemWithBalance)
                    } else if (collectionTime is CollectionTimeState.SameDay) {
                        var sameDayTitle = ""
                        val safeCollDateTs = order.collDateTs
                        if (safeCollDateTs != null) {
                            val now = Calendar.getInstance()
                            now.timeInMillis = System.currentTimeMillis()
                            val collDate = Calendar.getInstance()
                            // The timestamp holds seconds, so it is scaled to milliseconds for
                            // Calendar.
                            collDate.timeInMillis = (safeCollDateTs.seconds * 1000).toLong()
                            val today = now.get(Calendar.DAY_OF_MONTH)
                            val currentMonth = now.get(Calendar.MONTH)
                            val collDay = collDate.get(Calendar.DAY_OF_MONTH)
                            // Days between now and the collection date, assuming it is at most one month ahead
                            val daysBetween = if (currentMonth == collDate.get(Calendar.MONTH)) {
                                collDay - today
                            } else {
                                // Example across a month boundary: now is the 30th of a 31-day
                                // month and collection is on the 1st, so the result is 1 + (31 −
                                // 30) = 2.
                                collDay + (now.getActualMaximum(Calendar.DAY_OF_MONTH) - today)
                            }
                            // Zero days apart shows only the time; any other difference shows date
                            // and time.
                            val format = if (daysBetween == 0) DateFormatter.timeFormat else DateFormatter.dateTimeFormat
                            sameDayTitle = format.format(safeCollDateTs.toDate())
                        }
                        OrderDetailHeaderState.TitledTariff(sameDayTitle, tariff, problemWithBalance)
                    } else {
                        OrderDetailHeaderState.DatedTariff(tariff, problemWithBalance)
                    }

                    val startPointAddress = OrderDetailStartPointAddress(order.collAddressText, order.entrance)

                    // Each rider flag that is set adds one entry, in this fixed order. With no
                    // flags set the list stays empty, and renderState then hides the rider options
                    // group.
                    val riderOptions = ArrayList<OrderDetailRiderOption>()
                    if (order.isBabySeatRequired) {
                        riderOptions.add(OrderDetailRiderOption.BabySeat)
                    }
                    if (order.isWithAnimal) {
                        riderOptions.add(OrderDetailRiderOption.Animal)
                    }
                    if (order.isSmokingProhibited) {
                        riderOptions.add(OrderDetailRiderOption.NoSmoking)
                    }
                    if (order.isDedicatedLineAllowed) {
                        riderOptions.add(OrderDetailRiderOption.DedicatedLine)
                    }
                    if (order.isSkiTransportation) {
                        riderOptions.add(OrderDetailRiderOption.SkiTransportation)
                    }

                    val serverOptions = ArrayList<OrderDetailServerOption>()
                    if (order.isHold) {
                        serverOptions.add(OrderDetailServerOption.Hold)
                    }
                    if (order.isFixedMode) {
                        serverOptions.add(OrderDetailServerOption.FixedMode)
                    }
                    // The delivery-address menu chip is added only when the field equals 3.
                    if (order.deliveryAddrTypeMenu == 3) {
                        serverOptions.add(OrderDetailServerOption.DeliveryAddressMenu)
                    }
                    val coefficient = order.coefficient
                    if (coefficient != null) {
                        // The coefficient is a string. A value that does not parse, or is 1.0 or
                        // lower, adds no chip. For example, "1.50" parses to 1.5 and is shown as
                        // "1.5", while "1" is skipped.
                        val coefficientValue = coefficient.value.toDoubleOrNull()
                        if (coefficientValue != null && coefficientValue > 1.0) {
                            serverOptions.add(OrderDetailServerOption.Coefficient(coefficientValue.toString()))
                        }
                    }

                    val deliveryAddressText = order.deliveryAddressText
                    // A null delivery address is reported and falls back to LoadingDestinations,
                    // which renderState shows as an error text with the end-point group hidden.
                    val endPointState: OrderDetailDestinations = if (deliveryAddressText == null) {
                        ErrorReporter.reportError("Order field deliveryAddressText is null, but should not be so", AppLogger)
                        OrderDetailDestinations.LoadingDestinations
                    } else if (order.hasDestinationAddress()) {
                        // Trip time is in minutes and is split into hours and a remainder. For
                        // example, 135 gives 2 hours and 15 minutes.
                        val hoursInRide = order.expTripTime / MINUTES_TO_HOURS_RATIO
                        val minutesInRide = order.expTripTime % MINUTES_TO_HOURS_RATIO
                        OrderDetailDestinations.HasDestinations(
                            deliveryAddressText,
                            order.expDistance,
                            hoursInRide,
                            minutesInRide
                        )
                    } else {
                        OrderDetailDestinations.NoDestinations
                    }

                    val currentFixedTime = order.fixedTime
                    val fixedTime: String
                    val minutePrice: String
                    // A non-blank fixed time wins and leaves the minute price empty. Otherwise the
                    // minute price is used, and a null minute price is reported and becomes "".
                    if (currentFixedTime.isNullOrBlank()) {
                        fixedTime = ""
                        val minutePriceString = order.minutePriceString
                        if (minutePriceString == null) {
                            ErrorReporter.reportError("Order field minutePriceString is null, but should not be so", AppLogger)
                            minutePrice = ""
                        } else {
                            minutePrice = minutePriceString
                        }
                    } else {
                        fixedTime = currentFixedTime
                        minutePrice = ""
                    }
                    // The price text is the fixed time, or the minute price if the fixed time is
                    // blank.
                    val priceValue = fixedTime.ifBlank { minutePrice }
                    val paymentMethod = order.paymentMethod
                    // Any payment method other than BONUS, CARD or CORPORATE gives PrimaryHint,
                    // which renderState shows with a cash icon. Those three give SecondaryHint,
                    // shown with a card icon.
                    val paymentBlock: OrderDetailHint = if (paymentMethod != PaymentMethod.BONUS &&
                        paymentMethod != PaymentMethod.CARD &&
                        paymentMethod != PaymentMethod.CORPORATE
                    ) {
                        OrderDetailHint.PrimaryHint(priceValue)
                    } else {
                        OrderDetailHint.SecondaryHint(priceValue)
                    }

                    // A company balance problem is checked before the driver's own. LoadingState
                    // and EmptyState disable the accept button with the matching no-balance text;
                    // FailedState shows the normal accept text.
                    val acceptButtonState = if (order.isCompanyBalanceProblem) {
                        OrderDetailState.LoadingState
                    } else if (order.isOwnBalanceProblem) {
                        OrderDetailState.EmptyState
                    } else {
                        OrderDetailState.FailedState
                    }

                    val collComment = order.collComment
                    val userComment = order.userComment
                    val serverComment = order.serverComment
                    // Null or blank comments become "", so renderState can hide each comment view
                    // by checking for blank text alone.
                    val comments = OrderDetailComments(
                        if (collComment.isNullOrBlank()) "" else collComment,
                        if (userComment.isNullOrBlank()) "" else userComment,
                        if (serverComment.isNullOrBlank()) "" else serverComment
                    )

                    val rideBoosterValue = order.rideBooster?.text
                    // The booster is built only when the mapper's rideBoosterEnabled flag is on
                    // and the order carries non-blank booster text. The flag's value is cast to
                    // Boolean, and this throws if it holds another type.
                    val rideBooster = if (
                        (orderToOrderDetailMapper.features.rideBoosterEnabled.value as Boolean) &&
                        !rideBoosterValue.isNullOrBlank()
                    ) {
                        OrderDetailRideBooster(rideBoosterValue)
                    } else {
                        null
                    }

                    // Missing destinations count as zero stops, and renderState then hides the
                    // stops group.
                    val stops = order.destinations?.size ?: 0
                    robotState.value = OrderDetailStaticContentModel(
                        collectionTime,
                        headerState,
                        order.isBurnedForDriver,
                        startPointAddress,
                        stops,
                        endPointState,
                        comments,
                        riderOptions,
                        serverOptions,
                        paymentBlock,
                        acceptButtonState,
                        rideBooster
                    )
                    // Asap and same-day orders hand their time to loadEta. Every other time state
                    // is mapped straight into timeState with a null third argument.
                    with(robotState.value!!) {
                        if (time == CollectionTimeState.Asap || time is CollectionTimeState.SameDay) {
                            loadEta(time)
                        } else {
                            timeState.value = orderToOrderDetailMapper.map(order, time, null)
                        }
                    }
                }
            }
        } else {
            // Hot-order path. requireNotNull throws IllegalArgumentException when the arguments
            // carry neither key.
            orderMode = PREORDER_LISTING_MODE
            val dorraTor: DorraTor2 = requireNotNull(requireArguments().getParcelable(HOT_ORDER))
            viewModel.apply {
                val oldDorraTor = viewModel.dorraTor
                // As with regular orders, a view model that already holds a DorraTor2 is reported
                // and left as it is.
                if (oldDorraTor != null) {
                    AppLogger.report(
                        Exception("Someone tried to set `dorraTor`, when it has already been set")
                    )
                } else {
                    viewModel.dorraTor = dorraTor
                    orderType = OrderType.HOT
                    loadDorraTorDetails()
                    // The initial placeholder has an empty reason, so renderDorraTorTimeState
                    // shows no toast for it. A missing pickup distance becomes "", which renders
                    // the default distance text.
                    timeState.value = OrderDetailTimeSlot.OrderOutdated(
                        dorraTor.distanceToPickupAddress ?: "",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Binds lists, the route button, the accept button and the retry handlers. Work that depends
     * on measured sizes is deferred to the first pre-draw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val serverOptions = view.findViewById<RecyclerView>(R.id.serverOptions)
        serverOptions.adapter = serverOptionsAdapter
        // FlexboxLayoutManager wraps the option chips onto as many rows as they need.
        serverOptions.layoutManager = FlexboxLayoutManager(requireContext())

        val riderOptions = view.findViewById<RecyclerView>(R.id.riderOptions)
        riderOptions.adapter = riderOptionsAdapter
        riderOptions.layoutManager = FlexboxLayoutManager(requireContext())

        val routeFabTextView = view.findViewById<TextView>(R.id.routeFabText)
        routeFabText = routeFabTextView
        val routeFabLayoutView: LinearLayout = view.findViewById(R.id.routeFabLayout)
        routeFabLayout = routeFabLayoutView
        val contentScroll = view.findViewById<NestedScrollView>(R.id.contentScroll)
        // Runs once, just before the first draw, when scroll range and positions are known. The
        // route label starts visible only if the content cannot scroll further down.
        contentScroll.doOnPreDraw {

            routeFabTextView.isVisible = !contentScroll.canScrollDown()

            // Items disappear quickly (50 ms) and appear slowly (400 ms). The neighbours shift
            // over 300 ms with ease-in-out, so toggling the label animates the route button's
            // width.
            val transition = LayoutTransition().also {
                it.setDuration(LayoutTransition.DISAPPEARING, 50)
                it.setDuration(LayoutTransition.APPEARING, 400)
                it.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 300)
                it.setDuration(LayoutTransition.CHANGE_APPEARING, 300)
                it.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, AccelerateDecelerateInterpolator())
                it.setInterpolator(LayoutTransition.CHANGE_APPEARING, AccelerateDecelerateInterpolator())
            }
            routeFabLayoutView.layoutTransition = transition

            val shadow = view.findViewById<View>(R.id.headerShadow)

            contentScroll.setOnScrollChangeListener(routeFabTextView, shadow)
            // Runs after the label's first visibility is set, so an overlap with the price can
            // still hide it.
            hideRouteFab()
        }

        routeFabLayoutView.setOnClickListener {
            viewModel.fabClicked()
        }
        acceptButton = view.findViewById<Button>(R.id.acceptButton).apply {
            setOnClickListener {
                viewModel.accept()
            }
        }

        // Does nothing if expandCommentIcon has not been bound by this point.
        expandCommentIcon?.setOnClickListener {
            viewModel.onCommentMessageIconClicked()
        }

        // Tapping the failure text asks the view model to load the ETA again.
        // renderDorraTorTimeState shows this view only for an EmptyTimeSlot.
        failedToFetchView = view.findViewById<TextView>(R.id.failedToFetch).apply {
            setOnClickListener {
                viewModel.retryEtaLoading()
            }
        }

        orderDetailsContent = view.findViewById<View>(R.id.orderDetailsContent)
        orderDetailsLoading = view.findViewById<View>(R.id.orderDetailsLoading)
        orderDetailsError = view.findViewById<View>(R.id.orderDetailsError)

        // The error screen's retry button reloads the hot-order details, which
        // renderCarReclassification then shows through the loading and error states.
        view.findViewById<View>(R.id.orderDetailsErrorRetryButton).apply {
            setOnClickListener {
                viewModel.loadDorraTorDetails()
            }
        }
    }

    /**
     * Binds the remaining views and installs layout-dependent listeners. It then shifts the route
     * bullets and connecting lines so they line up with the first line of their text.
     */
    override fun initViews(view: View) {
        val container: View = view.findViewById(R.id.container)
        // The bottom padding is the padding captured at the start plus the system bottom inset.
        // Each new inset replaces the earlier one instead of adding to it.
        container.applyWindowInsets { currentView, insets, initialPadding: Rect ->
            currentView.updatePadding(
                bottom = initialPadding.bottom + insets.systemWindowInsetBottom
            )
            insets
        }
        val expandCommentMessageIcon: ImageView = view.findViewById(R.id.expandCommentMessageIcon)
        expandCommentIcon = expandCommentMessageIcon
        startAddressCommentText = view.findViewById<TextView>(R.id.startAddressComment).apply {
            // After layout, the expand icon is visible only when the start-address comment is cut
            // off with an ellipsis.
            doOnLayout {
                expandCommentMessageIcon.isVisible = hasEllipsis()
            }
        }
        riderCommentText = view.findViewById<TextView>(R.id.riderComment).apply {
            doOnLayout {
                val linesCount = lineCount
                // The rider comment background depends on the line count, which is only known
                // after layout. A layout with zero lines keeps the existing background.
                if (linesCount >= 1) {
                    updateCommentBackground(linesCount)
                }
            }
        }
        startPointAddressText = view.findViewById(R.id.startPointAddress)
        startAddressDistanceTime = view.findViewById(R.id.startAddressDistanceTime)
        balanceProblemImage = view.findViewById(R.id.balanceProblemImageView)
        headerText = view.findViewById(R.id.headerText)
        orderAlertView = view.findViewById(R.id.orderAlert)
        serverCommentGroup = view.findViewById(R.id.serverCommentGroup)
        serverCommentText = view.findViewById(R.id.serverComment)
        priceText = view.findViewById(R.id.price)
        rideBoosterLayout = view.findViewById(R.id.rideBoosterLayout)
        view.findViewById<ImageView>(R.id.rideBoosterImageView)
        rideBoosterText = view.findViewById(R.id.rideBoosterTextView)
        stopsGroup = view.findViewById(R.id.stopsGroup)
        stopsText = view.findViewById(R.id.stops)
        serverOptionsGroup = view.findViewById(R.id.serverOptionsGroup)
        riderOptionsGroup = view.findViewById(R.id.riderOptionsGroup)
        tariffText = view.findViewById(R.id.tariff)
        endPointAddressGroup = view.findViewById(R.id.endPointAddressGroup)
        endAddressDistanceText = view.findViewById(R.id.endAddressDistanceAndDuration)
        endPointAddressText = view.findViewById(R.id.endPointAddress)
        loadingContainer = view.findViewById(R.id.loadingContainer)

        // Offsets that align the bullets and lines with the first text line
        val originalPaddingStartPoint =
            (startPointAddressText!!.paddingTop + (startPointAddressText!!.textSize / 2.3f)).toInt().toFloat()
        val originalPaddingEndPoint =
            (startAddressDistanceTime!!.paddingTop + (startAddressDistanceTime!!.textSize / 2.9f)).toInt().toFloat()
        val bulletStartTimeAddress = view.findViewById<ImageView>(R.id.bulletStartDistanceTimeDuration)
        val line1 = view.findViewById<View>(R.id.verticalLine1)
        val bulletStart = view.findViewById<ImageView>(R.id.bulletStartPointAddress)
        val line2 = view.findViewById<View>(R.id.verticalLine2)
        val bulletStops = view.findViewById<ImageView>(R.id.bulletStops)
        val bulletEnd = view.findViewById<ImageView>(R.id.bulletEndPointAddress)
        val line3 = view.findViewById<View>(R.id.verticalLine3)
        val bulletEndTimeAddress = view.findViewById<ImageView>(R.id.bulletEndDistanceTimeDuration)
        bulletStartTimeAddress.translationY = originalPaddingEndPoint
        line1.translationY = originalPaddingEndPoint
        bulletStart.translationY = originalPaddingStartPoint
        line2.translationY = originalPaddingStartPoint
        bulletStops.translationY = originalPaddingStartPoint
        bulletEnd.translationY = originalPaddingStartPoint
        line3.translationY = originalPaddingEndPoint
        bulletEndTimeAddress.translationY = originalPaddingEndPoint
    }

    /**
     * Private overload on NestedScrollView that installs a ScrollDirectionListener. Scrolling down
     * hides the route label and scrolling up shows it again. The header shadow is hidden at the
     * top and shown at the bottom.
     */
    private fun NestedScrollView.setOnScrollChangeListener(
        routeFab: TextView,
        shadow: View?
    ) {
        setOnScrollChangeListener(
            object : ScrollDirectionListener() {
                override fun onScrollDown() {
                    routeFab.isVisible = false
                }

                override fun onScrollUp() {
                    routeFab.isVisible = true
                }

                override fun onReachedTop() {
                    shadow?.isVisible = false
                }

                override fun onReachedBottom() {
                    shadow?.isVisible = true
                }
            }
        )
    }

    /**
     * Hides the route label when the route button starts less than ROUTE_OVERLAP_DELTA pixels to
     * the right of the price text's end. For example, price at x=100 with width 200 ends at 300; a
     * button at 304 gives delta 4, so the label is hidden. If either view is unbound, delta stays
     * 0 and the label is also hidden.
     */
    private fun hideRouteFab() {
        val price = priceText
        val fabLayout = routeFabLayout
        var delta = 0
        if (price != null && fabLayout != null) {
            val priceTextPosition = IntArray(2)
            val fabPosition = IntArray(2)
            price.getLocationOnScreen(priceTextPosition)
            fabLayout.getLocationOnScreen(fabPosition)
            delta = fabPosition[0] - (priceTextPosition[0] + price.measuredWidth)
        }
        if (delta < ROUTE_OVERLAP_DELTA) {
            routeFabText?.isVisible = false
        }
    }

    /**
     * Subscribes to the view model with viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are added again for a new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.carReclassificationState.observeData(
            owner = viewLifecycleOwner,
            observer = {
                view?.post {
                    renderCarReclassification(it)
                }
            }
        )

        viewModel.robotState.observeData(
            owner = viewLifecycleOwner,
            observer = {
                renderState(it)
            }
        )

        viewModel.timeState.observeData(
            owner = viewLifecycleOwner,
            observer = {
                renderDorraTorTimeState(it)
            }
        )

        viewModel.apply {
            assignedOrder.observeData(viewLifecycleOwner) {
                showAssignOrderNotification(it.errorMessage)
            }

            // The message is stored before the sheet closes, so onDialogDismiss can pass it on.
            closeEvent.observeData(viewLifecycleOwner) {
                resultMessage = it
                closeBottomSheet()
            }

            titleText.observeData(viewLifecycleOwner) {
                // Each titleText value opens a comment dialog with that text. The dialog can be
                // cancelled by the user.
                CommentMessageDialog()
                    .apply {
                        arguments = bundleOf("ARG_COMMENT_MESSAGE" to it)
                        isCancelable = true
                    }.let { DialogHelper.showDialogOnly(it, activity, fragmentManager, CommentMessageDialog.TAG) }
            }

            // An order id opens the navigator for that order inside this sheet's child fragment
            // manager. removeNavigator is called first.
            subtitleText.observeData(viewLifecycleOwner) { orderId ->
                val router = toNavigatorRouter
                router.removeNavigator(childFragmentManager)
                val navigatorFragment = OrderNavigatorFragment().apply {
                    arguments = bundleOf("order_id" to orderId)
                }
                router.showNavigator(childFragmentManager, navigatorFragment)
            }

            // A geo point opens the navigator aimed at its latitude and longitude, in the same way
            // as the order-id case.
            buttonText.observeData(viewLifecycleOwner) { geoPoint ->
                val router = toNavigatorRouter
                router.removeNavigator(childFragmentManager)
                val navigatorFragment = OrderNavigatorFragment().apply {
                    arguments = bundleOf(
                        "target_latitude" to geoPoint.latitude,
                        "target_longitude" to geoPoint.longitude
                    )
                }
                router.showNavigator(childFragmentManager, navigatorFragment)
            }

            // A price event closes the sheet; a loading failure shows a short error toast.
            priceState.observe(viewLifecycleOwner) { closeBottomSheet() }
            loadingState.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Exactly one of content, error and loading is visible for each of the three load states.
     */
    private fun renderCarReclassification(mode: OrderDetailLoadState) {
        when (mode) {
            OrderDetailLoadState.LOADED -> {
                orderDetailsContent?.isVisible = true
                orderDetailsError?.isVisible = false
                orderDetailsLoading?.isVisible = false
            }

            OrderDetailLoadState.ERROR -> {
                orderDetailsContent?.isVisible = false
                orderDetailsError?.isVisible = true
                orderDetailsLoading?.isVisible = false
            }

            OrderDetailLoadState.IN_PROGRESS -> {
                orderDetailsContent?.isVisible = false
                orderDetailsError?.isVisible = false
                orderDetailsLoading?.isVisible = true
            }
        }
    }

    /**
     * In GradientDrawable's cornerRadii, each corner takes an x,y pair, in the order top-left,
     * top-right, bottom-right, bottom-left. Only the top-left uses the fixed corner size. The
     * other three use the small radius for a single line and the large radius for more lines.
     */
    private fun updateCommentBackground(linesCount: Int) {
        val bgColor =
            ColorResources.getColor(requireContext(), R.color.order_details_comment)
        val defaultCorner =
            resources.getDimension(R.dimen.order_detail_user_comment_left_corner)
        val rightCorner =
            resources.getDimension(
                if (linesCount == 1) R.dimen.order_detail_not_large_corners
                else R.dimen.order_detail_large_corners
            )
        val drawables = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            cornerRadii = floatArrayOf(
                defaultCorner, defaultCorner, rightCorner, rightCorner,
                rightCorner, rightCorner, rightCorner, rightCorner
            )
        }
        riderCommentText?.background = drawables
    }

    /**
     * Applies every static part of the order to the views. Some branches only hide views (header
     * text, stops, option groups) and never show them again, so visibility depends on the layout's
     * initial values.
     */
    private fun renderState(
        robotState: OrderDetailStaticContentModel
    ) {
        val headerState = robotState.headerState
        // The tariff's day or night colour is picked by the current theme. A missing or unparsable
        // colour becomes 0, which is transparent black.
        val backgroundColor = if (ThemeUtils.isNightMode(requireContext())) {
            headerState.tariff.backgroundColorNight
        } else {
            headerState.tariff.backgroundColorDay
        }
        val tariffNameColor = if (!backgroundColor.isNullOrEmpty()) {
            try {
                Color.parseColor(backgroundColor)
            } catch (exception: IllegalArgumentException) {
                AppLogger.error(exception, "Input color parsing exception, color: $backgroundColor")
                0
            }
        } else {
            0
        }
        if (headerState is OrderDetailHeaderState.CollapsedTariff) {
            headerText?.setText(R.string.now)
        } else if (headerState is OrderDetailHeaderState.TitledTariff) {
            headerText?.text = getString(R.string.today_time_template, headerState.title)
        } else {
            headerText?.isVisible = false
        }
        val tariff = requireNotNull(tariffText)
        tariff.text = headerState.tariff.name
        val textColorDay = headerState.tariff.textColorDay
        val textColorNight = headerState.tariff.textColorNight
        val tariffCurrentTextColor = if (!textColorNight.isNullOrBlank() && !textColorDay.isNullOrBlank()) {
            if (ThemeUtils.isNightMode(requireContext())) {
                parseColorOrNull(textColorNight)
            } else {
                parseColorOrNull(textColorDay)
            }
        } else {
            null
        }
        // Server text colours are used only when both are present and the chosen one parses.
        // Otherwise the text is dark or light depending on the luminance of the badge colour,
        // alpha dropped. For example, "#FFFFFF" has luminance 1.0 and gets dark text, while 0
        // becomes "#000000" and gets light text.
        val currentColor = if (tariffCurrentTextColor == null) {
            val tariffTextColorLight =
                ColorResources.getColor(requireContext(), R.color.tariff_text_color_light)
            val tariffTextColorDark =
                ColorResources.getColor(requireContext(), R.color.tariff_text_color_dark)
            val textColor = String.format("#%06X", 0xFFFFFF and tariffNameColor)
            if (ColorUtils.calculateLuminance(Color.parseColor(textColor)) > TARIFF_LUMINANCE_THRESHOLD)
                tariffTextColorDark
            else tariffTextColorLight
        } else tariffCurrentTextColor
        tariff.setTextColor(currentColor)
        // The background is wrapped and mutated before tinting, so the tint does not spread to
        // other drawables loaded from the same resource.
        val background =
            DrawableCompat.wrap(tariff.background).mutate()
                .apply {
                    setTint(tariffNameColor)
                }
        tariff.background = background
        balanceProblemImage?.isVisible =
            headerState.visible
        orderAlertView?.isVisible = robotState.isBurning
        with(robotState.commentsState) {
            fun TextView?.setVisibleIfHasText(text: String) {
                this?.isVisible = text.isNotBlank()
            }
            startAddressCommentText.setVisibleIfHasText(startPointComment)
            riderCommentText.setVisibleIfHasText(riderComment)
            serverCommentGroup?.isVisible = serverComment.isNotBlank()
            startAddressCommentText?.text = startPointComment
            riderCommentText?.text = riderComment
            serverCommentText?.text = serverComment
        }
        val startPointAddress = robotState.startPointAddress
        val doorNumber = startPointAddress.doorNumber
        // A positive door number adds a badge after the address. The badge is drawn into a bitmap
        // and appended as an image span; zero or a negative number shows the address alone.
        if (doorNumber > 0) {
            val builder = SpannableStringBuilder("${startPointAddress.address} ")
            // The door number badge is drawn into a bitmap and appended as an image span
            val textView = TextView(requireActivity())
            textView.apply {
                text = doorNumber.toString()
                typeface = TypefaceLoader.loadTypeface(requireContext(), TypefaceLoader.RobotoFont.MEDIUM)
                setTextColor(
                    ColorResources.getColor(
                        requireActivity(),
                        R.color.order_details_start_point_door
                    )
                )
                setPadding(
                    resources.getDimensionPixelSize(
                        R.dimen.icon_bounded_to_text_left_padding
                    ),
                    resources.getDimensionPixelSize(
                        R.dimen.icon_bounded_to_text_top_padding
                    ),
                    resources.getDimensionPixelSize(
                        R.dimen.icon_bounded_to_text_right_padding
                    ),
                    resources.getDimensionPixelSize(
                        R.dimen.icon_bounded_to_text_bottom_padding
                    )
                )
                this.background =
                    ColorResources.getDrawable(requireActivity(), R.drawable.bg_icon_border)
            }
            // The door icon is sized to the badge text height and tinted with the same colour as
            // the number.
            val size = textView.textSize.toInt()
            val drawable = ColorResources.getDrawable(requireActivity(), R.drawable.ic_door)!!.mutate()
                .apply {
                    setBounds(0, 0, size, size)
                    setDrawableTint(
                        ColorResources.getColor(requireActivity(), R.color.order_details_start_point_door)
                    )
                }
            textView.apply {
                compoundDrawablePadding =
                    resources.getDimensionPixelSize(R.dimen.icon_bounded_to_text_compount_drawable_padding)
                setCompoundDrawables(drawable, null, null, null)
                // UNSPECIFIED specs let the off-screen TextView take its natural size. The view
                // must be measured and laid out before draw, or the bitmap would have no size and
                // the text would have no bounds.
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            val textViewWidth = textView.measuredWidth
            val textViewHeight = textView.measuredHeight
            val bitmap =
                Bitmap.createBitmap(textViewWidth, textViewHeight, Bitmap.Config.ARGB_8888)
            with(textView) {
                layout(0, 0, textViewWidth, textViewHeight)
                draw(Canvas(bitmap))
            }
            UiHelpers.appendSpan(builder, ImageSpan(requireActivity(), bitmap))
            startPointAddressText?.text = builder
        } else {
            startPointAddressText?.text = startPointAddress.address
        }
        // The plural is chosen by stop count, and the count is also the format argument.
        if (robotState.stops > 0) {
            stopsText?.text = resources.getQuantityString(R.plurals.stops_format, robotState.stops, robotState.stops)
        } else {
            stopsGroup?.isVisible = false
        }
        // A non-empty list is submitted to the adapter. An empty one only hides the group and
        // leaves the adapter's earlier list in place.
        if (robotState.riderOptionsList.isEmpty()) {
            riderOptionsGroup?.isVisible = false
        } else {
            riderOptionsAdapter.submitList(robotState.riderOptionsList)
        }
        if (robotState.serverOptionsList.isEmpty()) {
            serverOptionsGroup?.isVisible = false
        } else {
            serverOptionsAdapter.submitList(robotState.serverOptionsList)
        }
        // Chooses the template by which parts are non-zero. Zero hours gives distance plus
        // minutes, zero minutes gives distance plus hours, and otherwise both are shown. For
        // example, 2 h 0 min uses the hours-only template.
        fun formatDuration(distance: String, hours: Int, minutes: Int): String {
            return if (hours == 0) {
                getString(R.string.distance_time_duration_min_template, distance, minutes)
            } else if (minutes == 0) {
                getString(R.string.distance_time_duration_hours_template, distance, hours)
            } else {
                getString(R.string.distance_time_duration_hours_min_template, distance, hours, minutes)
            }
        }
        when (val endPointState = robotState.endPointState) {
            OrderDetailDestinations.LoadingDestinations -> {
                endPointAddressGroup?.isVisible = false
                endAddressDistanceText?.setText(R.string.error)
            }
            OrderDetailDestinations.NoDestinations -> {
                endPointAddressGroup?.isVisible = false
                endAddressDistanceText?.setText(R.string.by_request)
            }
            is OrderDetailDestinations.HasDestinations -> {
                val durationString = formatDuration(
                    endPointState.distance.toString(),
                    endPointState.hoursInRide,
                    endPointState.minutesInRide
                )
                endPointAddressText?.text = endPointState.address
                endAddressDistanceText?.text = durationString
            }
            is OrderDetailDestinations.HasDestinationsForDorraTor -> {
                endPointAddressText?.text = endPointState.address
                endAddressDistanceText?.text =
                    endPointState.expectedDistanceAndDuration
            }
        }
        val orderDetailPaymentBlock = robotState.paymentBlock
        priceText?.apply {
            text = orderDetailPaymentBlock.text
            // The icon is placed at the end of the price text, with its intrinsic bounds.
            if (orderDetailPaymentBlock is OrderDetailHint.PrimaryHint) {
                val cashIcon = VectorDrawableCompat.create(resources, R.drawable.ic_cash, null)
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, cashIcon, null)
            } else if (orderDetailPaymentBlock is OrderDetailHint.SecondaryHint) {
                val cardIcon = VectorDrawableCompat.create(resources, R.drawable.ic_credit_card, null)
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, cardIcon, null)
            }
        }
        acceptButton?.apply {
            when (robotState.acceptButtonState) {
                OrderDetailState.LoadingState -> {
                    setText(R.string.accept_order_company_no_balance)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.balance_problem_order_button_text
                        )
                    )
                    isEnabled = false
                }
                OrderDetailState.EmptyState -> {
                    setText(R.string.accept_order_own_no_balance)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.balance_problem_order_button_text
                        )
                    )
                    isEnabled = false
                }
                // This branch sets only the text and its colour; the enabled state is left as it
                // was.
                OrderDetailState.FailedState -> {
                    setText(R.string.accept_order)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.normal_order_button_text
                        )
                    )
                }
            }
        }
        // When the flag is off, the booster views are not touched. When it is on, the booster
        // shows only for non-blank text.
        if (features.rideBoosterEnabled.value as Boolean) {
            with(robotState.rideBooster?.text) {
                rideBoosterLayout?.isVisible = isNullOrBlank().not()
                rideBoosterText?.text = this
            }
        }
    }

    /**
     * Renders the time or distance line under the pickup address. UnknownTimeSlot shows the
     * loading container and EmptyTimeSlot shows the tappable failure text; only the remaining
     * states show the line itself.
     */
    private fun renderDorraTorTimeState(timeState: OrderDetailTimeSlot) {
        fun formatDuration(distance: String, hours: Int, minutes: Int): String {
            return if (hours == 0) {
                getString(R.string.distance_time_duration_min_template, distance, minutes)
            } else if (minutes == 0) {
                getString(R.string.distance_time_duration_hours_template, distance, hours)
            } else {
                getString(R.string.distance_time_duration_hours_min_template, distance, hours, minutes)
            }
        }
        val isFailed = timeState is OrderDetailTimeSlot.EmptyTimeSlot
        val loadingVisibility =
            timeState is OrderDetailTimeSlot.UnknownTimeSlot || isFailed
        val loadedContentVisibility = loadingVisibility.not()
        loadingContainer?.isVisible = loadingVisibility && !isFailed
        failedToFetchView?.isVisible = isFailed
        startAddressDistanceTime?.isVisible = loadedContentVisibility
        when (timeState) {
            is OrderDetailTimeSlot.OrderOutdated -> {
                if (timeState.reasonMessage.isNotBlank()) {
                    Toast2.makeText(
                        requireContext(),
                        timeState.reasonMessage,
                        Toast.LENGTH_SHORT
                    ).toast.show()
                }
                startAddressDistanceTime?.text = if (timeState.distanceByAir.isBlank()) {
                    if (orderMode == ORDER_LISTING_MODE)
                        getString(R.string.distance_approximate_long_km_template, defaultValue)
                    else getString(R.string.distance_default)
                } else {
                    if (orderMode == ORDER_LISTING_MODE) getString(
                        R.string.distance_approximate_long_template,
                        timeState.distanceByAir
                    ) else timeState.distanceByAir
                }
            }
            is OrderDetailTimeSlot.TodayTimeSlot ->
                startAddressDistanceTime?.text =
                    getString(R.string.today_time_template, timeState.time)
            is OrderDetailTimeSlot.TomorrowTimeSlot ->
                startAddressDistanceTime?.text =
                    getString(R.string.tomorrow_time_template, timeState.time)
            is OrderDetailTimeSlot.AfterTomorrowTimeSlot ->
                startAddressDistanceTime?.text =
                    getString(R.string.after_tomorrow_time_template, timeState.time)
            is OrderDetailTimeSlot.AnyDateTimeSlot ->
                startAddressDistanceTime?.text =
                    getString(R.string.order_for_date_template, timeState.date)
            is OrderDetailTimeSlot.DistanceTimeSlot ->
                startAddressDistanceTime?.text =
                    formatDuration(
                        timeState.distanceByAir,
                        timeState.overallMinutes / MINUTES_TO_HOURS_RATIO,
                        timeState.overallMinutes % MINUTES_TO_HOURS_RATIO
                    )
            else -> Unit
        }
    }

    /**
     * Parses a colour string, logging the failure and returning null for any exception.
     * renderState then falls back to the luminance-based text colour.
     */
    @ColorInt
    private fun parseColorOrNull(
        input: String
    ): Int? = try {
        input.toColorInt()
    } catch (exception: Exception) {
        AppLogger.error(Throwable(exception), "Unable to parse color %s", input)
        null
    }

    /**
     * Clears every view reference, so a fragment kept without a view does not hold the old
     * hierarchy. A view field added to this class needs clearing here too.
     */
    override fun onDestroyView() {
        orderDetailsContent = null
        orderDetailsLoading = null
        orderDetailsError = null
        acceptButton = null
        balanceProblemImage = null
        endPointAddressGroup = null
        endPointAddressText = null
        endAddressDistanceText = null
        expandCommentIcon = null
        failedToFetchView = null
        headerText = null
        loadingContainer = null
        tariffText = null
        orderAlertView = null
        priceText = null
        rideBoosterLayout = null
        rideBoosterText = null
        riderCommentText = null
        riderOptionsGroup = null
        routeFabText = null
        routeFabLayout = null
        serverCommentGroup = null
        serverCommentText = null
        serverOptionsGroup = null
        startAddressCommentText = null
        startAddressDistanceTime = null
        startPointAddressText = null
        stopsGroup = null
        stopsText = null
        super.onDestroyView()
    }

    /**
     * Shows a dialog with the error message and an OK button handled by DialogClickHandler for
     * this fragment. It is added to the child fragment manager under a fixed tag.
     */
    private fun showAssignOrderNotification(errorMessage: String?) {
        val dialogParams = AppDialogParams().apply {
            message = errorMessage
            neutralText = getString(R.string.ok)
            neutralListener = DialogClickHandler(this@OrderDetailFragment)
        }
        AppDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable("dialog_param", dialogParams)
                }
            }.let { DialogHelper.showDialogOnly(it, activity, childFragmentManager, "ru.zennomex.driver.FRAGMENT_TAG_ORDER_ASSIGNED") }
    }

    /**
     * Forwards the stored close message, if there is one, as an OrderSelected result before the
     * base class handles the dismiss.
     */
    override fun onDialogDismiss() {
        resultMessage?.let {
            featureMediator.onResult(OrderState.OrderSelected(it))
        }
        super.onDialogDismiss()
    }

    companion object {
        /**
         * Argument keys. onCreate expects exactly one of them and checks ORDER first.
         */
        private const val ORDER = "ARG_ORDER"
        private const val HOT_ORDER = "ARG_HOT_ORDER"
        private const val ORDER_LISTING_MODE = 1
        private const val PREORDER_LISTING_MODE = 2
        /**
         * Luminance runs from 0 to 1. Badge colours above half get dark tariff text.
         */
        private const val TARIFF_LUMINANCE_THRESHOLD = .5
        /**
         * Minimum gap in screen pixels between the price text's end and the route button before
         * the route label is hidden.
         */
        private const val ROUTE_OVERLAP_DELTA = 8
        const val defaultValue = 0
        /**
         * Minutes per hour, used to split trip and ETA durations into hours and minutes.
         */
        private const val MINUTES_TO_HOURS_RATIO = 60
    }
}
