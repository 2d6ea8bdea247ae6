/*
 * Shows one order offer to the driver and turns the driver's taps into presenter calls. The offer
 * payload is either an API Offer or an OrderOffer, and onViewCreated converts it into one
 * view-state object for a view built in code. Taps from the view and from the reasons sheet are
 * not sent straight to the presenter: they set LiveData on two fragment-scoped view models, and
 * observers registered in onActivityCreated make the presenter calls. The countdown lives in
 * AnimationViewModel.progressState, which a ValueAnimator drives, and it survives recreation
 * through saved state plus elapsed realtime. Callbacks depend on the usual lifecycle order:
 * onAttach injects, onCreate reads screenBelow, onViewCreated binds, onActivityCreated wires the
 * observers, and onStart reveals the frame.
 */
package app.orderoffer

import app.model2.AddressPointType
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.order3.OrderRejectReason
import dates.parseDateTime
import app.contact.DeliveryItemType as DeliveryInfoItemType
import logging.AppLogger as ErrorLogger
import app.features4.FeatureFlags
import app.fragment.isRemovingPermanently as isRemovedPermanently
import livedata.observeData
import app.inject2.ActionLogger.logAppLevelResource as logMessage
import app.common.Money
import app.ui.animation.AnimationViewModel
import app.driver.cancel.CancelReasonViewModel
import app.order.offer.OrderOffer as OrderOfferData
import offerdi.OrderOfferComponent
import offerdi.OrderOfferComponentFactory
import offerdi.OrderOfferDependencies
import offerevents.OrderOfferShownEvent
import app.offer.mapping2.toAddressType as addressTypeOf
import app.orderoffer2.Booster as BoosterInfo
import app.orderoffer2.PhoneContact as DeliveryItemInfo
import app.orderoffer2.PaymentOption2 as ExtraPayment
import app.orderoffer2.Dimensions as MotivationPoints
import app.orderoffer2.OrderOfferView
import app.orderoffer2.OrderOffer2 as OrderOfferViewState
import app.orderoffer2.RideBooster as RideBoosterInfo
import app.orderoffer2.Waypoint as WaypointItem
import org.threeten.bp.format.DateTimeFormatter
import app.badges.OrderOption
import app.drasaza.RejectReasonsBottomSheet
import ru.zennomex.api.offers.v1.model.DeliveryItem
import ru.zennomex.api.offers.v1.model.DeliveryOption
import ru.zennomex.api.offers.v1.model.Offer
import ru.zennomex.api.offers.v1.model.OfferRequired
import ru.zennomex.driver.R
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.feature.orderoffer.DeliveryItemType as DeliveryItemKind
import ru.zennomex.driver.feature.orderoffer.OfferDisplayMode as OfferKind
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity
import ru.zennomex.driver.screen.order.offer.OrderOfferResult
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel
import screen.ScreenName
import analytics4.Tracker as Analytics
import analytics.event.AnalyticsScreenOpenEvent as CancelButtonClickedEvent
import trackingevents.OfferActionEvent
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the listener for the offer view's buttons and timer and for the reject-reasons sheet, so
 * every user action enters through one of the overrides below.
 */
class OrderOfferFragment : BaseOrderOfferFragment(), OrderOfferView.Listener, RejectReasonsBottomSheet.RejectReasonsListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView. While it is null, dismissOffer runs its
     * action at once, and the requireNotNull calls in onStart and onTimerFinished throw.
     */
    var orderOfferView: OrderOfferView? = null
    /**
     * Treated as milliseconds, because the restore step adds elapsed realtime milliseconds to it.
     * It is copied into progressState for unassigned offers in onActivityCreated and written out
     * again in onSaveInstanceState.
     */
    var timerProgress: Int = 0

    /**
     * Injected in onAttach. It is used only by the OrderOffer branch of onViewCreated, to map
     * pickup and destination address types.
     */
    @Inject
    lateinit var orderOfferMapper: OrderOfferMapper

    /**
     * Feature flags that gate landmarks and metro names, expected duration, the preorder tab, ride
     * boosters and the render flags passed to bind.
     */
    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var analytics: Analytics

    override fun onAcceptClicked() {
        // Accepting only flags enabledState after the view has hidden the offer, so the presenter
        // sees the acceptance after the dismissal and never before it.
        dismissOffer {
            // The enabledState observer calls presenter.onOfferAccepted().
            orderOfferActionsViewModel.enabledState.value = true
        }
    }

    /**
     * The runnable goes through dismissOffer, so it runs inside a posted block once the view marks
     * the offer as shown. If no view exists, it runs at once.
     */
    override fun runSafely(runnable: Runnable) = dismissOffer(runnable::run)

    override fun onRejectCancelled() {
        // Only records a log entry; no state changes when the driver backs out of the reasons
        // sheet.
        logMessage(R.string.log_order_offer_cancel_reject)
    }

    override fun onTimerFinished() {
        // Flags the offer as shown when the countdown ends. It throws if the view has already been
        // destroyed.
        requireNotNull(orderOfferView).isOrderOfferShown = true
    }

    /**
     * Each tick restarts the countdown through updateTimer, which replaces the animator kept in
     * the view model.
     */
    override fun onTimerTick(timerProgress: Int) =
        updateTimer(timerProgress)

    /**
     * Returns the milliseconds already played from progressState, or 0 before any value has been
     * set.
     */
    override fun getOfferTimeMillis(): Long =
        orderOfferActionsViewModel.progressState.value?.toLong() ?: 0L

    override fun showProgress(show: Boolean) {

        // The progress overlay belongs to OrderOfferActivity. Under any other host, the call logs
        // an error and changes nothing.
        val activity = (activity as? OrderOfferActivity)
            ?: run {
                ErrorLogger.e(Throwable("[activity] is not instance of [orderOfferActivity]."))
                return
            }

        activity.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // Only logs which state was requested; no button is enabled or disabled here.
        logMessage(
            if (enabled) {
                R.string.log_order_offer_button_accept_enabled
            } else {
                R.string.log_order_offer_button_accept_disabled
            }
        )
    }

    fun dismissOffer(action: () -> Unit) {

        // The action event is tracked on every call, including the no-view path, before anything
        // is dismissed.
        analytics.track(
            OfferActionEvent(
                orderOffer.orderMotivationChange?.lostPointsWhenRejectedByDriver,
                screenBelow
            )
        )

        // The local copy keeps a non-null reference for the posted blocks even if onDestroyView
        // clears the field before they run.
        val requiredOrderOfferView = orderOfferView

        if (requiredOrderOfferView == null) {
            action.invoke()
            return
        }

        // Blocks posted to the same view run in the order they were posted, so the flag is set
        // before the action's block runs.
        requiredOrderOfferView.post {
            requiredOrderOfferView.isOrderOfferShown = true
        }

        requiredOrderOfferView.post {
            requiredOrderOfferView.isOrderOfferShown = true
            // The action runs last, inside the second posted block and after the flag has been set
            // again.
            action.invoke()
        }
    }

    override fun onRejectClicked() {
        // Also reached through the closeEvents observer when the offer has no cancel reasons.
        dismissOffer {
            // The visibleState observer calls presenter.cancelOffer(null).
            orderOfferActionsViewModel.visibleState.value = true
        }
    }

    override fun onRejectReasonSelected(reason: OrderRejectReason) {
        // Copies the chosen reason's id and text into the API cancel reason type the presenter
        // receives.
        val cancelReason = OrderCancelReason(reason.reasonId, reason.reasonText)
        // The selectedReason observer dismisses the offer, then calls presenter.cancelOffer() with this value.
        orderOfferCancelButtonViewModel.selectedReason.value = cancelReason
    }

    override fun onHintClosed() {
        val viewModel = orderOfferCancelButtonViewModel

        // Tracking uses the view model's own analytics and the offer stored as its router, not
        // this fragment's fields.
        viewModel.analytics.track(
            CancelButtonClickedEvent(
                viewModel.router.orderMotivationChange?.lostPointsWhenRejectedByDriver,
                this.screenBelow
            )
        )

        // Без причин отмены закрываем сразу, иначе показываем список причин.
        val cancelReasons = viewModel.router.cancelReasons
        // Null and empty lists both close straight away. closeEvents leads to onRejectClicked and
        // reasons to RejectReasonsHandler, which shows the reasons sheet.
        if (cancelReasons.isNullOrEmpty()) {
            viewModel.closeEvents.value = Unit
        } else {
            viewModel.reasons.value = cancelReasons
        }
    }

    /**
     * progress is the total countdown length in milliseconds. The listener stores the animator's
     * elapsed currentPlayTime, not the animated value, so progressState grows from the seeded time
     * towards progress. Example: progress 30000 with a stored play time of 10000 seeds the
     * animator 10 s in, and progressState then climbs from 10000 to 30000 over the remaining time.
     */
    private fun updateTimer(progress: Int) {

        // The progressMaxState observer forwards this value to the view's setTimerMax.
        orderOfferActionsViewModel.progressMaxState.value = progress

        ValueAnimator.ofInt(progress, 0).apply {

            // The duration equals progress, so a progress of 0 gives a zero-length animator.
            duration = progress.toLong()
            interpolator = LinearInterpolator()
            // The play time is seeded from the stored elapsed time, so a restarted countdown
            // continues instead of starting again from zero.
            currentPlayTime = orderOfferActionsViewModel.progressState.value?.toLong() ?: 0L
            addUpdateListener { orderOfferActionsViewModel.progressState.value = it.currentPlayTime.toInt() }

        }.also { orderOfferActionsViewModel.animatorHolder.animator = it }.start()
    }

    override fun onOfferRejected(orderOfferResult: OrderOfferResult) {
        // Looks for a callback in this order: target fragment, parent fragment, activity. The
        // first match wins.
        val callback = (targetFragment as? OrderOfferCallback)
            ?: (parentFragment as? OrderOfferCallback)
            ?: (activity as? OrderOfferCallback)

        if (callback == null) {
            // With no callback, the error is logged and the result is dropped.
            ErrorLogger.e(Throwable("[OnCollapsedListener] not found."))
        }

        callback?.onOfferResult(orderOfferResult)
    }

    override fun onAssignedClicked() {
        // onStart calls this through the listener and then attaches the view again straight away.
        presenter.detachView()
    }

    /**
     * Fragment-scoped; it holds the countdown state and the accept and reject triggers that the
     * observers below consume.
     */
    private lateinit var orderOfferActionsViewModel: AnimationViewModel
    /**
     * Fragment-scoped; it holds the reasons, the close events and the selected reason for the
     * reject flow.
     */
    private lateinit var orderOfferCancelButtonViewModel: CancelReasonViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in OrderOfferActivity
     * shares the same instance.
     */
    lateinit var orderOfferViewModel: OrderOfferViewModel
    /**
     * Set in onCreate from the "screen_below" argument. Every analytics event sends it.
     */
    lateinit var screenBelow: ScreenName

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter is attached before any observer that calls it is registered.
        presenter.attachView(this)

        if (savedInstanceState != null) {

            // Both timestamps come from elapsedRealtime, which keeps counting through deep sleep,
            // so time spent asleep counts towards the timer.
            val elapsedRealtime: Long = SystemClock.elapsedRealtime() -
                savedInstanceState.getLong(ELAPSED_REAL_TIME_ARG)

            // Example: progress 5000 saved at realtime 100000 and restored at 103000 gives an
            // elapsed time of 3000, so timerProgress becomes 8000.
            timerProgress =
                savedInstanceState.getInt(TIMER_PROGRESS_VALUE_ARG) + elapsedRealtime.toInt()
        }

        // Because the view model is scoped to this fragment, progressState and the animator holder
        // outlive view recreation.
        orderOfferActionsViewModel = ViewModelProvider(this, viewModelFactory)
            .get(AnimationViewModel::class.java)
            .apply {

                // Assigned offers leave progressState untouched.
                if (!orderOffer.isAssigned) {

                    // Начинаем новый таймер, только если [orderUuid] изменился.
                    if (orderUuid != orderOffer.comment) this.progressState.value = 0

                    // Stores the offer's comment field as the key that the next comparison checks.
                    orderUuid = orderOffer.comment
                    this.progressState.value = timerProgress
                }

                // Any value emitted on visibleState cancels the offer with no reason; the value
                // itself is ignored.
                visibleState.observe(viewLifecycleOwner, Observer {
                    presenter.cancelOffer(null)
                })

                // Any value emitted on enabledState accepts the offer; the value itself is
                // ignored.
                enabledState.observe(viewLifecycleOwner, Observer {
                    presenter.onOfferAccepted()
                })

                progressMaxState.observe(viewLifecycleOwner, Observer {
                    orderOfferView?.setTimerMax(it)
                })

                // Every progress update goes to TimerProgressUpdater, which receives this
                // fragment.
                progressState.observeData(viewLifecycleOwner, TimerProgressUpdater(this@OrderOfferFragment))
            }

        orderOfferCancelButtonViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CancelReasonViewModel::class.java)

        orderOfferCancelButtonViewModel.apply {

            // The offer becomes the router, from which onHintClosed reads cancel reasons and the
            // motivation change.
            router = orderOffer
        }

        orderOfferCancelButtonViewModel.apply {

            // Each observer is tied to the view lifecycle, so no event reaches a destroyed view.
            reasons.observeData(viewLifecycleOwner, RejectReasonsHandler(this@OrderOfferFragment))
            // A close event goes through onRejectClicked, so this path also dismisses first and
            // then sets visibleState.
            closeEvents.observeData(viewLifecycleOwner) { onRejectClicked() }
            selectedReason.observeData(viewLifecycleOwner, SelectReasonHandler(this@OrderOfferFragment))
        }

        // Tracked every time onActivityCreated runs, which includes recreation.
        analytics.track(
            OrderOfferShownEvent(
                orderOffer.orderMotivationChange?.lostPointsWhenRejectedByDriver,
                screenBelow
            )
        )

        orderOfferViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrderOfferViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement HasComponentDependencies and supply
        // OrderOfferDependencies; otherwise the casts throw. Injection here fills features,
        // analytics and the mapper before onViewCreated reads them.
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as OrderOfferDependencies
        (context.applicationContext as HasComponentDependencies<*>).componentHolder
            .getComponent(OrderOfferComponent::class.java, OrderOfferComponentFactory(dependencies))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The stored ordinal maps back to ScreenName. A missing bundle, a missing key or -1 falls
        // back to OTHER. Example: ordinal 2 selects ScreenName.values()[2]. An ordinal outside the
        // enum's range throws.
        screenBelow = arguments
            ?.run { getInt("screen_below", -1).takeIf { it != -1 } }
            ?.let { ScreenName.values()[it] }
            ?: ScreenName.OTHER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = OrderOfferView(requireContext())

    override fun onDestroyView() {
        // The reference is cleared before super, so any call made after this point sees a null
        // view.
        orderOfferView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // The component lookup runs only when isRemovedPermanently() is true, and it uses the same
        // dependency casts as onAttach.
        if (isRemovedPermanently()) {
            val applicationContext = requireContext().applicationContext
            val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
                .applicationDependency as OrderOfferDependencies
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder
                .getComponent(OrderOfferComponent::class.java, OrderOfferComponentFactory(dependencies))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // При восстановлении будем рисовать таймер так, как будто приложение не спало.
        outState.putInt(TIMER_PROGRESS_VALUE_ARG, timerProgress)
        outState.putLong(ELAPSED_REAL_TIME_ARG, SystemClock.elapsedRealtime())
    }

    override fun onStart() {
        super.onStart()

        // Requires both the view and the view's own orderOffer; a missing one throws here.
        requireNotNull(orderOfferView).apply {

            // Read from the view's orderOffer property, not the fragment's. It decides which set
            // of buttons is shown.
            val orderDelivery: Boolean =
                requireNotNull(this.orderOffer).isDelivery

            post {
                showOfferFrame()
            }

            // Example: when the offer is already shown and is a delivery, the accept and reject
            // buttons become GONE, and the assigned hint and button become VISIBLE. A non-delivery
            // gets the opposite.
            if (isOrderOfferShown) {

                visibility = View.VISIBLE

                bottomSheetLayout.visibility = View.VISIBLE

                acceptButtonView.visibility = if (!orderDelivery) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                rejectButtonView.visibility = if (!orderDelivery) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                orderAssignedHintContainer.visibility = if (orderDelivery) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                orderAssignedButton.visibility = if (orderDelivery) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The fragment is the listener, so this calls onAssignedClicked, which detaches
                // the presenter view; the view is attached again right after.
                listener?.onAssignedClicked()
                presenter.attachView(this@OrderOfferFragment)

            } else {

                post {
                    showOfferFrame()
                }

                post {
                    isOrderOfferShown = true
                }
            }

            post {
                showOfferFrame()
            }

            // Set synchronously after either branch, so the flag is true once onStart returns.
            isOrderOfferShown = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails fast if onCreateView ever returns a different root.
        orderOfferView = (view as? OrderOfferView)
            ?: throw IllegalStateException("[rootView] is not instance of [OrderOfferView].")

        // The payload's runtime type selects the mapping branch; any type other than Offer or
        // OrderOffer throws below.
        val source = orderOffer.payload

        val offer: OrderOfferViewState =
            when (source) {
                is Offer -> {
                    val offerKind = when (source.required?.orderOfferType) {
                        // A missing type counts as REGULAR.
                        null, OfferRequired.OrderOfferTypeEnum.REGULAR -> OfferKind.REGULAR
                        OfferRequired.OrderOfferTypeEnum.REPLACE_CURRENT -> OfferKind.REPLACE_CURRENT
                        OfferRequired.OrderOfferTypeEnum.NEXT -> OfferKind.NEXT
                        OfferRequired.OrderOfferTypeEnum.BURN -> OfferKind.BURN
                    }

                    // Missing text fields become "", while an expected duration that is missing or
                    // switched off stays null.
                    val timeToPickup = source.optional?.timeToPickupAddress ?: ""
                    val expectedDuration = source.optional?.expectedDuration
                        ?.takeIf { features.orderOfferTimeToDestination.value }
                    val distanceToPickup = source.optional?.distanceToPickupAddress ?: ""

                    val motivation = source.optional?.motivationChange
                        ?.let {
                            // Example: gainPoints 5 and lostPointsOfferRejected 3 give
                            // MotivationPoints(5, -3). With no motivation data this branch uses
                            // (1, 0).
                            MotivationPoints(
                                it.gainPoints.toLong().toInt(),
                                -it.lostPointsOfferRejected.toLong().toInt()
                            )
                        }
                        ?: MotivationPoints(1, 0)

                    // With no coefficient, this branch uses 1.0.
                    val coefficient = source.optional?.coefficient?.toFloat() ?: 1.0F

                    val pickupAddress = source.required?.pickupAddress?.address ?: ""
                    val pickupLandmark = source.required?.pickupAddress?.landmark
                        ?.takeIf { features.orderOfferLandmarks.value }
                    // The pickup type is mapped even when it is null, while the destination type
                    // is mapped only when present.
                    val pickupAddressType = addressTypeOf(source.required?.pickupAddress?.type)

                    val detailsEnabled: Boolean = features.showOrderOfferPreorderTab.value

                    // A missing list stays null, and every waypoint gets the DEFAULT point type.
                    val waypoints = source.required?.waypoints
                        ?.map { WaypointItem(it.address, AddressPointType.DEFAULT) }

                    val destinationAddress = source.required?.destinationAddress?.address
                    val destinationLandmark = source.required?.destinationAddress?.landmark
                        ?.takeIf { features.orderOfferLandmarks.value }
                    val destinationAddressType = source.required?.destinationAddress?.type
                        ?.let { addressTypeOf(it) }

                    val comment = source.required?.orderComment

                    // Опции доставки имеют приоритет над опциями заказа.
                    val options: List<OrderOption> =
                        source.required?.deliveryInfo?.deliveryOptions
                            ?.mapNotNull { option ->
                                when (option.type) {
                                    // Options with no type are dropped. Both cash variants map to
                                    // one option, and both card variants map to one option.
                                    null -> null
                                    DeliveryOption.TypeEnum.CASH, DeliveryOption.TypeEnum.PAYMENT_METHOD_CASH -> OrderOption.CashPaymentOption()
                                    DeliveryOption.TypeEnum.CASHLESS, DeliveryOption.TypeEnum.PAYMENT_METHOD_CARD -> OrderOption.CardPaymentOption()
                                    DeliveryOption.TypeEnum.DELIVERY -> OrderOption.DeliveryOption()
                                    DeliveryOption.TypeEnum.DOOR_TO_DOOR -> OrderOption.D2dDeliveryOption()
                                    // B2C is the only option that carries a description; a missing
                                    // description becomes "".
                                    DeliveryOption.TypeEnum.B2C ->
                                        OrderOption.DeliveryOption(description = option.description ?: "")
                                }
                            }
                            ?: source.required?.orderOptions
                                ?.mapNotNull { orderOption ->
                                    when (orderOption) {
                                        null -> null
                                        OfferRequired.OrderOptionsEnum.PAYMENT_METHOD_CASH -> OrderOption.CashPaymentOption()
                                        OfferRequired.OrderOptionsEnum.PAYMENT_METHOD_CARD -> OrderOption.CardPaymentOption()
                                        OfferRequired.OrderOptionsEnum.ANIMAL -> OrderOption.AnimalOption()
                                        OfferRequired.OrderOptionsEnum.BABY_SEAT -> OrderOption.BabySeatOption()
                                        OfferRequired.OrderOptionsEnum.CONDITIONER -> OrderOption.ConditionerOption()
                                        OfferRequired.OrderOptionsEnum.LUGGAGE -> OrderOption.LuggageOption()
                                        OfferRequired.OrderOptionsEnum.WITH_MEETING -> OrderOption.MeetingOption()
                                        OfferRequired.OrderOptionsEnum.NEED_CHEQUE -> OrderOption.NeedCheckOption()
                                        OfferRequired.OrderOptionsEnum.WIFI -> OrderOption.WifiOption()
                                        OfferRequired.OrderOptionsEnum.DEDICATED_LINE_ALLOWED -> OrderOption.DedicatedLaneOption()
                                        OfferRequired.OrderOptionsEnum.SKI_TRANSPORTATION -> OrderOption.SkiTransportationOption()
                                        OfferRequired.OrderOptionsEnum.AIRPORT -> OrderOption.AirportOption()
                                    }
                                }
                            ?: emptyList()

                    // Items with no type are skipped, and any type outside the three handled ones
                    // throws. Names here are always "".
                    val deliveryItems: List<DeliveryItemInfo> =
                        source.required?.deliveryInfo?.deliveryItems
                            ?.mapNotNull { item ->
                                item.type?.let { type ->
                                    val kind = when (type) {
                                        DeliveryItem.TypeEnum.READY_FOOD -> DeliveryItemKind.READY_FOOD
                                        DeliveryItem.TypeEnum.BOX -> DeliveryItemKind.BOX
                                        DeliveryItem.TypeEnum.PRODUCTS -> DeliveryItemKind.PRODUCTS
                                        else -> throw IllegalStateException("[DeliveryItemType] not supported: $type.")
                                    }
                                    DeliveryItemInfo("", kind)
                                }
                            }
                            ?: emptyList()

                    // A missing booster list becomes empty.
                    val boosters: List<BoosterInfo> = source.optional?.orderOfferBoosters
                        ?.map { BoosterInfo(it.iconUrl, it.title) }
                        ?: emptyList()

                    // A missing assigned flag counts as false.
                    val assigned: Boolean = source.required?.isIsAssigned ?: false

                    // Gives zero or one entry: a long-distance payment is added only when the
                    // amount is above 0.
                    val extraPayments = listOfNotNull(
                        source.optional?.serveExtraPayments
                            ?.takeIf { it.toLong() > 0L }
                            ?.let { ExtraPayment.LongDistance(Money(it.toLong())) }
                    )

                    // The preorder pickup date is shown as a 24-hour HH:mm string, or null when
                    // absent.
                    val preorderTime = source.required?.preorderPickupDate
                        ?.let { parseDateTime(it) }
                        ?.let { DateTimeFormatter.ofPattern("HH:mm").format(it) }

                    val rideBooster =
                        if (features.rideBoosterEnabled.value) {
                            // The ride booster is shown only when the rideBoosterEnabled flag is
                            // on.
                            source.optional?.rideBooster?.let { RideBoosterInfo(it.text) }
                        } else {
                            null
                        }

                    // The arguments are positional, so their order must match the view state's
                    // constructor. The tenth slot is null in both branches.
                    OrderOfferViewState(
                        offerKind, timeToPickup, expectedDuration, distanceToPickup, motivation, coefficient,
                        pickupAddress, pickupLandmark, pickupAddressType, null, detailsEnabled, waypoints,
                        destinationAddress, destinationLandmark, destinationAddressType, comment, options,
                        deliveryItems, boosters, assigned, extraPayments, preorderTime, rideBooster
                    )
                }
                is OrderOffer -> {
                    // Flags are read once here and applied to the fields below.
                    val addressHintsEnabled: Boolean = features.orderOfferLandmarks.value
                    val expectedDurationEnabled: Boolean = features.orderOfferTimeToDestination.value
                    val detailsEnabled: Boolean = features.showOrderOfferPreorderTab.value

                    // The when covers all four types with no else, so it is exhaustive over
                    // OrderOfferType.
                    val offerKind = when (source.orderOfferType) {
                        OrderOfferType.REGULAR -> OfferKind.REGULAR
                        OrderOfferType.REPLACE_CURRENT -> OfferKind.REPLACE_CURRENT
                        OrderOfferType.NEXT -> OfferKind.NEXT
                        OrderOfferType.BURN -> OfferKind.BURN
                    }

                    val eta = source.order.etaText ?: ""
                    val expectedDuration = if (expectedDurationEnabled) source.order.expDurationText else null
                    val distanceToDriver = source.order.distanceToDriverLabel ?: ""

                    // Lost points are negated as in the Offer branch, but with no motivation data
                    // this branch uses (0, 0).
                    val motivation = source.order.orderMotivationChange
                        ?.let { MotivationPoints(it.gainPoints, -it.lostPointsWhenRejectedByDriver) }
                        ?: MotivationPoints(0, 0)

                    // The coefficient arrives as text; a missing or unparseable value becomes 1.0.
                    val coefficient = source.order.coefficient?.value?.toFloatOrNull() ?: 1.0F

                    val pickupAddress = source.order.collAddressText ?: ""
                    // The metro name fills the landmark slot of the view state.
                    val pickupMetro = if (addressHintsEnabled) source.order.collMetroName else null
                    val pickupAddressType = orderOfferMapper.mapAddressType(source.order.collAddrTypeMenu)

                    val waypoints = source.order.destinations
                        ?.map { WaypointItem(it.addressText, AddressPointType.DEFAULT) }

                    val destinationAddress = source.order.deliveryAddressText
                    val destinationMetro = if (addressHintsEnabled) source.order.deliveryMetroName else null
                    // An ABSENT type id is always mapped. Otherwise a blank destination text gives
                    // null, and anything else is mapped. Example: an AIRPORT id with empty text
                    // gives null.
                    val destinationAddressType =
                        if (source.order.deliveryAddrTypeMenu == AddressPointType.ABSENT.id) {
                            orderOfferMapper.mapAddressType(source.order.deliveryAddrTypeMenu)
                        } else if (source.order.deliveryAddressText.isNullOrBlank()) {
                            null
                        } else {
                            orderOfferMapper.mapAddressType(source.order.deliveryAddrTypeMenu)
                        }

                    val order = source.order
                    // The order comment wins when non-empty; otherwise ourComment is used, and it
                    // may be null.
                    val comment = if (!order.orderComment.isNullOrEmpty()) order.orderComment else order.ourComment

                    // Options are added in a fixed order, with payment first. A null payment
                    // method counts as cash.
                    val options = ArrayList<OrderOption>()
                    val paymentMethod = source.order.paymentMethod
                    if (paymentMethod != null && !paymentMethod.isCash()) {
                        options.add(OrderOption.CardPaymentOption())
                    } else {
                        options.add(OrderOption.CashPaymentOption())
                    }
                    if (source.order.isDeliveryTariff) {
                        if (source.order.isD2dDelivery) {
                            options.add(OrderOption.D2dDeliveryOption())
                        } else {
                            options.add(OrderOption.DeliveryOption())
                        }
                    }
                    if (source.order.isWithAnimal) {
                        options.add(OrderOption.AnimalOption())
                    }
                    if (source.order.isBabySeatRequired) {
                        options.add(OrderOption.BabySeatOption())
                    }
                    // These integer flags count only when they are exactly 1.
                    if (source.order.conditioner == 1) {
                        options.add(OrderOption.ConditionerOption())
                    }
                    if (source.order.luggage == 1) {
                        options.add(OrderOption.LuggageOption())
                    }
                    if (source.order.meeting == 1) {
                        options.add(OrderOption.MeetingOption())
                    }
                    if (source.order.needCheck == 1) {
                        options.add(OrderOption.NeedCheckOption())
                    }
                    // Only "Y" and "N" add an option; any other value adds neither.
                    if (source.order.noSmoking == "Y") {
                        options.add(OrderOption.NonSmokingDriverOption())
                    }
                    if (source.order.noSmoking == "N") {
                        options.add(OrderOption.SmokingRiderOption())
                    }
                    if (source.order.needWiFi == 1) {
                        options.add(OrderOption.WifiOption())
                    }
                    if (source.order.isDedicatedLineAllowed) {
                        options.add(OrderOption.DedicatedLaneOption())
                    }
                    if (source.order.isSkiTransportation) {
                        options.add(OrderOption.SkiTransportationOption())
                    }
                    // The airport option comes from the destination address type, not from an
                    // order flag.
                    if (source.order.deliveryAddrTypeMenu == AddressPointType.AIRPORT.id) {
                        options.add(OrderOption.AirportOption())
                    }
                    // A present B2C block always adds a delivery option, with its comment as the
                    // description.
                    if (source.order.deliveryInfoB2C != null) {
                        options.add(
                            OrderOption.DeliveryOption(description = source.order.deliveryInfoB2C?.comment ?: "")
                        )
                    }

                    // Items with a null or UNKNOWN type are skipped, the three known types are
                    // mapped, and anything else throws. The name comes from the item's number, or
                    // "" when it is missing.
                    val b2cItems = source.order.deliveryInfoB2C?.deliveryItems
                    val deliveryItems: List<DeliveryItemInfo> =
                        if (b2cItems.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            val items = ArrayList<DeliveryItemInfo>()
                            for (item in b2cItems) {
                                val name = item.number ?: ""
                                val type = item.type
                                val itemInfo =
                                    if (type != null && type != DeliveryInfoItemType.UNKNOWN) {
                                        val kind = when (type) {
                                            DeliveryInfoItemType.READY_FOOD -> DeliveryItemKind.READY_FOOD
                                            DeliveryInfoItemType.PRODUCTS -> DeliveryItemKind.PRODUCTS
                                            DeliveryInfoItemType.BOX -> DeliveryItemKind.BOX
                                            else -> throw IllegalStateException("[DeliveryItemType] not supported: $type.")
                                        }
                                        DeliveryItemInfo(name, kind)
                                    } else {
                                        null
                                    }
                                if (itemInfo != null) {
                                    items.add(itemInfo)
                                }
                            }
                            items
                        }

                    val boosters: List<BoosterInfo> = source.orderOfferBoosters
                        ?.map { BoosterInfo(it.iconUrl, it.title) }
                        ?: emptyList()

                    val assigned: Boolean = source.order.isAssigned

                    val extraPayments = ArrayList<ExtraPayment>()
                    // Added only for a pickup extra payment above 0, converted to Long for Money.
                    if (source.order.pickupExtraPayment > 0) {
                        extraPayments.add(ExtraPayment.LongDistance(Money(source.order.pickupExtraPayment.toLong())))
                    }

                    val preorderOrder = source.order
                    // A preorder time exists only for orders that are not ASAP. It is formatted as
                    // HH:mm in the device's default locale.
                    val preorderDate = if (!preorderOrder.isAsap) preorderOrder.collDateTs?.toDate() else null
                    val preorderTime = preorderDate
                        ?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

                    val rideBooster =
                        if (features.rideBoosterEnabled.value) {
                            // Gated by the same rideBoosterEnabled flag as the Offer branch.
                            source.order.rideBooster?.let { RideBoosterInfo(it.text) }
                        } else {
                            null
                        }

                    OrderOfferViewState(
                        offerKind, eta, expectedDuration, distanceToDriver, motivation, coefficient,
                        pickupAddress, pickupMetro, pickupAddressType, null, detailsEnabled, waypoints,
                        destinationAddress, destinationMetro, destinationAddressType, comment, options,
                        deliveryItems, boosters, assigned, extraPayments, preorderTime, rideBooster
                    )
                }
                else -> throw IllegalStateException("[orderOffer] is not supported.")
            }

        orderOfferView!!.apply {

            setAnalytics(analytics)
            setFitsSystemWindows(true)

            // The payment-layout render flag is read from the orderOfferLandmarks flag.
            val orderOfferPaymentLayoutEnabled: Boolean =
                features.orderOfferLandmarks.value

            val newPriorityMotivationDialogEnabled: Boolean =
                features.newPriorityMotivationDialog.value

            bind(offer, OrderOfferView.RenderFlags(
                orderOfferPaymentLayoutEnabled,
                newPriorityMotivationDialogEnabled
            ))

            // The listener is set after bind, so taps reach this fragment only once the view has
            // its data.
            setListener(this@OrderOfferFragment)
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0

        /**
         * The two keys below are written together in onSaveInstanceState and read together in
         * onActivityCreated.
         */
        private const val TIMER_PROGRESS_VALUE_ARG = "timer_progress_value_arg"
        private const val ELAPSED_REAL_TIME_ARG = "elapsed_real_time_arg"

        fun newInstance(
            order: OrderOfferData<*>,
            screenBelow: ScreenName
        ): OrderOfferFragment =
            OrderOfferFragment().apply {
                arguments = Bundle().apply {
                    // The "screen_below" value is stored as an enum ordinal. onCreate reads it
                    // back by index, so reordering ScreenName changes what a stored value means.
                    putParcelable("order_offer", order)
                    putInt("screen_below", screenBelow.ordinal)
                }
            }
    }
}
