/*
 * Renders an order offer as a rounded bottom sheet with accept, reject and assigned buttons, and
 * passes button taps to a Listener. The host sets a Listener and a Tracker, calls bind with an
 * OrderOffer2 and RenderFlags, then calls showOfferFrame to reveal the view, and drives the accept
 * button's countdown through setTimerMax and setTimerProgress. bind hands the offer to one setup
 * method per section, and each setup method shows or hides its own views. setupDeliveryItems and
 * setupPreorderTime share the banner layout and the sheet's fill color. The last bound offer is
 * kept, so binding the same instance again does nothing.
 */
package app.orderoffer2

import analytics.event.RobotSetEvent
import analytics4.Tracker
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import app.model2.AddressBlockAddress
import app.model2.AddressBlockModel
import app.model2.AddressPointType
import app.ui.drawable.CornerDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import dimens.dpToPx
import product.isUnicProduct
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.orderoffer.BoostersView
import ru.zennomex.driver.feature.orderoffer.DeliveryItemType
import ru.zennomex.driver.feature.orderoffer.OfferDisplayMode
import ru.zennomex.driver.wilhelm.design.system.badges.OrderOfferBonusesView
import ru.zennomex.driver.wilhelm.design.system.badges.OrderOptionsView
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.TimerButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView
import ru.zennomex.driver.wilhelm.design.system.component.OrderOfferDurationInfoView
import ru.zennomex.driver.wilhelm.design.system.component.OrderShortInfoView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

class OrderOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField var listener: Listener? = null
    private var analytics: Tracker? = null
    var isOrderOfferShown: Boolean = false

    /**
     * Switches read only by bind: multiWaypoints lists every waypoint instead of a single count
     * row, and showBonuses lets a long-distance payment replace the surge coefficient.
     */
    class RenderFlags(
        val multiWaypoints: Boolean,
        val showBonuses: Boolean,
    )

    interface Listener {
        fun onAcceptClicked()
        fun onRejectClicked()
        fun onAssignedClicked()
        fun onHintClosed()
    }

    companion object {
        /**
         * A single interpolator shared by all instances for the scroll-shadow fades.
         */
        private val SCROLL_SHADOW_INTERPOLATOR = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout must
     * be inflated here, before the findViewById properties below run, or they would find nothing.
     */
    init {
        inflate(context, R.layout.order_offer_view, this)
    }

    val bottomSheetLayout = findViewById<View>(R.id.bottomSheetLayout)
    private val deliveryItemsLayout = findViewById<View>(R.id.deliveryItemsLayout)
    private val deliveryItemsView = findViewById<View>(R.id.deliveryItemsView)
    private val deliveryItemsTextView = findViewById<AppCompatTextView>(R.id.deliveryItemsTextView)
    private val scrollView = findViewById<NestedScrollView>(ru.alneria.sdk.R.id.scrollView)
    private val scrollShadowUpperView = findViewById<View>(R.id.scrollShadowUpperView)
    val rejectButtonView = findViewById<DefaultSecondaryButtonView>(R.id.rejectButtonView)
    val acceptButtonView = findViewById<TimerButtonView>(R.id.acceptButtonView)
    val orderAssignedButton = findViewById<WidePrimaryButtonView>(R.id.orderAssignedButton)
    val orderAssignedHintContainer = findViewById<ViewGroup>(R.id.orderAssignedHintContainer)
    private val boostersView = findViewById<BoostersView>(R.id.boostersView)
    private val orderShortInfoView = findViewById<OrderShortInfoView>(R.id.orderShortInfoView)
    private val orderDurationInfoView = findViewById<OrderOfferDurationInfoView>(R.id.orderDurationInfoView)
    private val orderOfferBonusesView = findViewById<OrderOfferBonusesView>(R.id.orderOfferBonusesView)
    private val addressBlockView = findViewById<AddressBlockView>(R.id.addressBlockView)
    private val orderOfferCommentView = findViewById<OrderOfferCommentView>(R.id.orderOfferCommentView)
    private val rideBoosterLayout = findViewById<View>(R.id.rideBoosterLayout)
    private val rideBoosterTextView = findViewById<TextView>(R.id.rideBoosterTextView)
    private val dividerView = findViewById<View>(R.id.dividerView)
    private val orderOptionsView = findViewById<OrderOptionsView>(R.id.orderOptionsView)
    /**
     * The last instance passed to bind, compared by identity to skip rebinding.
     */
    var orderOffer: OrderOffer2? = null
    /**
     * Pending Glide request for the booster icon, kept so the next bind can cancel it.
     */
    private var boosterIconTarget: FutureTarget<PictureDrawable>? = null

    init {
        // Starts INVISIBLE rather than GONE, so the view is still laid out and the reject button
        // has a measured height before showOfferFrame reveals it.
        this.visibility = View.INVISIBLE
        this.setBackgroundResource(R.color.order_offer_background)

        // Only this outer drawable is recolored later by setBottomSheetLayoutBackgroundColor; the
        // inner sheet keeps the primary background.
        bottomSheetLayout.background = CornerDrawable().also {
            it.setCornerRadii(dpToPx(16), dpToPx(16))
            it.setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
        }

        findViewById<View>(R.id.innerBottomSheetLayout).background = CornerDrawable().also {
            it.setCornerRadii(dpToPx(16), dpToPx(16))
            it.setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
        }

        if (acceptButtonView.context.isUnicProduct) {
            acceptButtonView.textColor = TextColor.PRIMARY_1
        }
        acceptButtonView.setOnClickListener { listener?.onAcceptClicked() }

        // Any scroll away from the top fades the upper shadow in over 200 ms, and returning to
        // scrollY 0 fades it out. Starting a new alpha animation replaces one that is still
        // running, so quick scrolls do not stack animations.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) {
                scrollShadowUpperView.animate()
                    .alpha(1F)
                    .setDuration(200)
                    .setInterpolator(SCROLL_SHADOW_INTERPOLATOR)
                    .start()
            } else {
                scrollShadowUpperView.animate()
                    .alpha(0F)
                    .setDuration(200)
                    .setInterpolator(SCROLL_SHADOW_INTERPOLATOR)
                    .start()
            }
        })
    }

    /** Shows the offer, its sheet placed below the reject button. */
    fun showOfferFrame() {
        // The margin update is posted, so the view becomes visible first and the sheet's position
        // is corrected on the next pass of the message queue.
        setBottomSheetLayoutParams()
        visibility = View.VISIBLE
    }

    // Places the bottom sheet below the reject button, margins included.
    fun setBottomSheetLayoutParams() {
        // Posting defers the read until pending layout work is done, because before the first
        // layout rejectButtonView.height is still 0. Example: a 48 px button with 8 px top and
        // bottom margins gives a 64 px top margin.
        post {
            bottomSheetLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = rejectButtonView.height + rejectButtonView.marginTop + rejectButtonView.marginBottom
            }
        }
    }

    /**
     * Does nothing if the background is not a CornerDrawable, because of the safe cast.
     */
    private fun setBottomSheetLayoutBackgroundColor(@ColorRes backgroundColor: Int) {
        (bottomSheetLayout.background as? CornerDrawable)
            ?.setFillColor(ContextCompat.getColor(context, backgroundColor))
    }

    private fun setupBoosters(orderOffer: OrderOffer2) {
        // Cancels the previous offer's icon load so a late result cannot land on this offer's
        // booster.
        boosterIconTarget?.let { Glide.with(boostersView.context).clear(it) }
        boosterIconTarget = null
        // Only the first booster is shown; a null or empty list hides the whole booster row.
        with(orderOffer.boosters?.firstOrNull()) {
            if (this == null) {
                boostersView.root.isVisible = false
            } else {
                boostersView.root.isVisible = true
                boostersView.titleView.text = title
                // The loading state is set before the request is submitted; BoosterIconListener
                // receives the view to react to the result.
                boostersView.setLoading(true)
                boosterIconTarget = Glide.with(boostersView.context)
                    .`as`(PictureDrawable::class.java)
                    .load(iconUrl)
                    .listener(BoosterIconListener(boostersView))
                    .submit()
            }
        }
    }

    private fun setupCommentAndDivider(orderOffer: OrderOffer2) {
        val text = orderOffer.dropoffDetails
        // The comment and the divider are mutually exclusive: a blank or null dropoff text hides
        // the comment and shows the divider.
        if (text.isNullOrBlank()) {
            orderOfferCommentView.isVisible = false
            dividerView.isVisible = true
        } else {
            orderOfferCommentView.text = text
            orderOfferCommentView.isVisible = true
            dividerView.isVisible = false
        }
    }

    private fun setupDeliveryItems(orderOffer: OrderOffer2) {
        val deliveryItems = orderOffer.contacts
        // With no contacts, the same banner layout is given to the preorder time instead.
        if (deliveryItems.isNullOrEmpty()) {
            setupPreorderTime(orderOffer)
        } else {
            // Two or more contacts always use MULTI_DELIVERY; exactly one uses that contact's own
            // type. Example: 3 contacts give MULTI_DELIVERY, its color, its drawable and its
            // title.
            val deliveryItemType = if (deliveryItems.size > 1) {
                DeliveryItemType.MULTI_DELIVERY
            } else {
                deliveryItems.first().type
            }
            val deliveryItemBackgroundRes = deliveryItemType.getBackgroundColorResId()
            val deliveryItemImageRes = deliveryItemType.drawableResId
            val deliveryItemText = resources.getString(deliveryItemType.titleResId)
            setBottomSheetLayoutBackgroundColor(deliveryItemBackgroundRes)
            deliveryItemsView.setBackgroundResource(deliveryItemImageRes)
            deliveryItemsTextView.text = deliveryItemText
            deliveryItemsLayout.isVisible = true
        }
    }

    private fun setupDurationAndShortInfo(orderOffer: OrderOffer2) {
        val pickupTimeText = orderOffer.timeToPickupAddress
        val distanceText = orderOffer.distanceToPickupAddress
        val destinationText = orderOffer.pickupAddressTitle
        // The duration view needs both a pickup time and a pickup address title; the short view is
        // shown only when the duration view is not and time plus distance is not blank. Example:
        // time "5 min" with a blank title shows the short view.
        val showDurationInfoView = !destinationText.isNullOrBlank() && !pickupTimeText.isNullOrBlank()
        val showShortInfoView = (pickupTimeText + distanceText).isNotBlank() && !showDurationInfoView

        orderShortInfoView.isVisible = showShortInfoView
        orderDurationInfoView.isVisible = showDurationInfoView

        // The hidden view is not filled in, except that the short view is also written whenever
        // the duration view is off, even if it stays hidden.
        if (showDurationInfoView) {
            orderDurationInfoView.timeToPickupText.text = orderOffer.timeToPickupAddress
            orderDurationInfoView.timeToDestinationText.text = orderOffer.pickupAddressTitle
        } else {
            orderShortInfoView.title = pickupTimeText
            orderShortInfoView.subtitle = distanceText
            orderShortInfoView.timeTextView.text = orderShortInfoView.formatTimeText()
        }
    }

    private fun setupOptions(orderOffer: OrderOffer2) {
        orderOptionsView.setOptions(orderOffer.options, isPaymentRequire = true)
    }

    private fun setupOrderAssigned(orderOffer: OrderOffer2) {
        // isDelivery selects assigned mode: the accept button is hidden, and the assigned button
        // and its hint are shown.
        val isOrderAssigned = orderOffer.isDelivery
        acceptButtonView.isVisible = !isOrderAssigned
        if (isOrderAssigned) {
            orderAssignedButton.setOnClickListener { listener?.onAssignedClicked() }
        }
        orderAssignedHintContainer.isVisible = isOrderAssigned
        orderAssignedButton.isVisible = isOrderAssigned
    }

    private fun setupPreorderTime(orderOffer: OrderOffer2) {
        val preorderTime = orderOffer.comment
        val isPremium = orderOffer.isPremium
        // The preorder banner needs both a non-null comment and a premium offer; otherwise the
        // shared banner layout is hidden.
        if (preorderTime == null || !isPremium) {
            deliveryItemsLayout.isVisible = false
        } else {
            val text = resources.getString(R.string.order_offer_preorder_to, preorderTime)
            setBottomSheetLayoutBackgroundColor(R.color.wilhelm_pastels_corn)
            deliveryItemsView.setBackgroundResource(R.drawable.wilhelm_timer)
            deliveryItemsTextView.text = text
            deliveryItemsLayout.isVisible = true
        }
    }

    private fun setupRejectButton(orderOffer: OrderOffer2) {
        // The motivation height is used as a number: 0 gives plain reject text with no image, any
        // other value adds a 24 dp round image with a 4 dp margin and formats the value into the
        // text.
        val motivation = orderOffer.motivation.height
        if (motivation == 0) {
            rejectButtonView.endImage = null
            val text = rejectButtonView.resources.getString(R.string.order_offer_reject_button_without_motivation)
            rejectButtonView.text = text
        } else {
            rejectButtonView.endImage = ContextCompat.getDrawable(rejectButtonView.context, R.drawable.wilhelm_motivation_round)
            rejectButtonView.imageSize = dpToPx(24)
            rejectButtonView.endImageMargin = dpToPx(4)

            val text = rejectButtonView.resources.getString(R.string.order_offer_reject_button_with_motivation_pattern, motivation)
            rejectButtonView.text = text
        }
        // Called after both branches so the button redraws with whatever image and text were just
        // set.
        rejectButtonView.updateBackground()
        rejectButtonView.setOnClickListener { listener?.onHintClosed() }
    }

    private fun setupRideBooster(orderOffer: OrderOffer2) {
        val text = orderOffer.vehicle?.text
        // The text is assigned even when blank or null, so a hidden row never keeps an earlier
        // offer's text.
        rideBoosterLayout.isVisible = !text.isNullOrBlank()
        rideBoosterTextView.text = text
    }

    private fun setupType(orderOffer: OrderOffer2) {
        // Only REPLACE_CURRENT changes the accept label; every other mode uses the plain accept
        // text.
        val text = if (orderOffer.type == OfferDisplayMode.REPLACE_CURRENT) {
            resources.getString(R.string.order_offer_accept_button_replace_order)
        } else {
            resources.getString(R.string.order_offer_accept_button_accept_order)
        }

        acceptButtonView.text = text
        acceptButtonView.updateTextView()
    }

    /**
     * Builds the pickup row from the offer's pickup details, text and point type; both branches of
     * bind use it.
     */
    fun buildOrderInfo(orderOffer: OrderOffer2): AddressBlockAddress {
        return AddressBlockAddress(
            landmark = orderOffer.pickupAddressDetails,
            name = orderOffer.pickupAddressText,
            resId = orderOffer.pickupAddressType.drawableResId
        )
    }

    fun bind(orderOffer: OrderOffer2, flags: RenderFlags) {
        // Identity, not equality, is checked: an equal but new instance is bound again, while the
        // same instance returns at once. The field is set before any setup runs.
        if (this.orderOffer === orderOffer) {
            return
        }
        this.orderOffer = orderOffer

        setupType(orderOffer)
        setupDeliveryItems(orderOffer)
        setupBoosters(orderOffer)
        setupDurationAndShortInfo(orderOffer)
        orderOfferBonusesView.apply {
            setMotivation(orderOffer.motivation.width)
            // Without showBonuses the surge coefficient is always shown. With it, the first
            // LongDistance payment becomes an extra-payment badge and an event is sent if a
            // Tracker was set; with no such payment, the view falls back to the surge coefficient.
            if (!flags.showBonuses) {
                setCoefficient(orderOffer.surge)
            } else {
                val longDistancePayment = orderOffer
                    .payments
                    .filterIsInstance<PaymentOption2.LongDistance>()
                    .firstOrNull()

                if (longDistancePayment != null) {
                    setSecondaryBadge(
                        OrderOfferBonusesView.SecondaryBadge.ExtraPaymentBadge(
                            amount = longDistancePayment.payment
                        )
                    )
                    // Sent on every bind that shows the badge; the identity check above keeps a
                    // repeated bind of the same offer from sending it again.
                    analytics?.dispatchEvent(RobotSetEvent(longDistancePayment.payment.formatPlain()))
                } else {
                    setCoefficient(orderOffer.surge)
                }
            }
        }

        // A null contact list is treated as empty, so the size checks below never see null.
        val deliveryItems = orderOffer.contacts.orEmpty().apply { t11.a_2.a.a("deliveryItems: $this") }
        addressBlockView.bindAddressModel(
            when {
                // Two or more contacts collapse into one destination row named by plural count.
                // Example: 4 contacts give the plural title for 4, and no stops or separate
                // destination are shown.
                deliveryItems.size > 1 -> {
                    AddressBlockModel(
                        pickUpPointAddress = buildOrderInfo(orderOffer),
                        destinationPoints = deliveryItems.run {
                            if (isEmpty()) {
                                null
                            } else {
                                AddressBlockAddress(
                                    name = resources.getQuantityString(
                                        R.plurals.order_offer_delivery_points_title,
                                        size,
                                        size
                                    )
                                )
                            }
                        }
                    )
                }
                else -> {
                    // With zero or one contact, the address block is built from waypoints and the
                    // dropoff instead of contacts.
                    AddressBlockModel(
                        pickUpPointAddress = buildOrderInfo(orderOffer),
                        stopsAddresses = orderOffer.waypoints?.takeIf { it.isNotEmpty() }?.run {
                            if (flags.multiWaypoints) {
                                map {
                                    AddressBlockAddress(
                                        name = it.name,
                                        resId = it.type.drawableResId
                                    )
                                }
                            } else {
                                listOf(
                                    AddressBlockAddress(
                                        name = resources.getQuantityString(
                                            R.plurals.order_offer_waypoints,
                                            this.size,
                                            this.size
                                        ),
                                        resId = AddressPointType.DEFAULT.drawableResId
                                    )
                                )
                            }
                        },
                        destinationAddress = orderOffer.dropoffAddressType?.let { addressType ->
                            if (addressType == AddressPointType.ABSENT) {
                                AddressBlockAddress(
                                    name = resources.getString(R.string.order_offer_as_directed),
                                    resId = addressType.drawableResId
                                )
                            } else {
                                AddressBlockAddress(
                                    landmark = orderOffer.note,
                                    name = orderOffer.dropoffAddressText,
                                    resId = addressType.drawableResId
                                )
                            }
                        }
                    )
                }
            }
        )

        // These remaining sections do not depend on the address block, so they run after it.
        setupCommentAndDivider(orderOffer)
        setupOptions(orderOffer)
        setupRejectButton(orderOffer)
        setupOrderAssigned(orderOffer)
        setupRideBooster(orderOffer)
    }

    fun setAnalytics(analytics: Tracker) {
        this.analytics = analytics
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The accept button's countdown: setTimerMax sets the range and setTimerProgress the current
     * position inside it.
     */
    fun setTimerMax(max: Int) {
        acceptButtonView.max = max
    }

    fun setTimerProgress(progress: Int) {
        acceptButtonView.progress = progress
    }
}
