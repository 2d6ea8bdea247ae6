/*
 * Renders an order's details inside a bottom sheet and turns taps on its parts into callbacks.
 * Construction inflates the layout, and setupViews looks up each child view, installs forwarding
 * click handlers and applies styling. Callers then push an OrderDetailsBottomSheetModel through
 * updateContent, which either binds it into the current views with bindModel, or inflates a fresh
 * copy of the content, runs setupViews on it and slides it in over the old copy. bindModel fills
 * each block in turn and ends with updateHeaderAndRouteVisibility, which chooses whether the
 * header, the navigator distance panel or the route picker sits at the top of a collapsed sheet.
 * The cached* fields let bindModel skip blocks whose data equals the last bound value, and they
 * are cleared whenever new views are inflated.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.ui.drawable.CornerDrawable
import java.util.Date
import kotlin.math.roundToInt
import app.navigator.impl.SelectRouteScrollListener
import app.navigator.impl.trafficSituationContent
import app.navigator.impl.TrafficSituationModel
import app.badges.OrderOption
import app.model2.ActiveOrderClientBlockData
import app.model2.AddressBlockAddress
import app.model2.AddressBlockData
import app.model2.AddressBlockModel
import app.model2.ActiveOrderClientBlockData.ActiveOrderContactMethod
import app.orderdetails.BindOrderOptionsAction
import app.model2.BlockType
import app.model2.HeaderIconType
import app.model2.OrderDetailsBottomSheetModel
import app.model2.OrderOptionsBlockData
import app.model2.PaymentType
import app.model2.SearchMode
import app.model2.SelectRouteItem
import app.model2.SelectRouteModel
import app.model2.TariffPaymentBlockData
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.badges.BadgeView
import ru.zennomex.driver.wilhelm.design.system.badges.OrderOptionSimpleView
import ru.zennomex.driver.wilhelm.design.system.badges.OrderOptionsView
import ru.zennomex.driver.wilhelm.design.system.buttons.WideSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.DistanceAndDurationView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SelectRouteView
import ru.zennomex.driver.wilhelm.design.system.component.viewgroup.BottomSheetFragmentContentFrameLayout
import ru.zennomex.driver.wilhelm.design.system.text.Headline1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Headline4TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import scroll.OrderDetailsScrollListener
import app.sheet2.getOffsetTopInParent
import text2.StyledTextView
import app.sheet2.SheetDimens

/**
 * The bottom sheet sizes its peek height to fit this content (see init). Every public on*Listener
 * may be reassigned at any time, because the child views read these properties on each click
 * instead of capturing their values once.
 */
class OrderDetailsBottomSheetView(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetFragmentContentFrameLayout(context, attrs, 0) {

    /**
     * Tells onCommentClickListener where a comment came from. COMMON is the order-wide comment
     * view; ADDRESS is a comment tapped inside either address block.
     */
    enum class CommentSource {
        COMMON,
        ADDRESS,
    }

    /**
     * All lateinit view references are assigned in setupViews. After an animated update they point
     * at the newly inflated views, not at the ones sliding out.
     */
    lateinit var headerBlock: View

    lateinit var headerTextView: TextView

    lateinit var headerImageView: ImageView

    lateinit var headerTimerView: StyledTextView

    lateinit var addressBlockView: AddressBlockView

    lateinit var destinationAddressBlockView: AddressBlockView

    lateinit var targetDivider: View

    lateinit var activeOrderClientView: ActiveOrderClientView

    lateinit var badgeDivider: View

    lateinit var orderOptionsView: OrderOptionsView

    lateinit var priceDivider: View

    lateinit var priceLayout: ViewGroup

    lateinit var priceNotSetTextView: TextView

    lateinit var priceTextView: TextView

    lateinit var priceAmountContainer: View

    lateinit var rideBoosterDivider: View

    lateinit var rideBoosterLayout: View

    lateinit var rideBoosterTextView: TextView

    lateinit var priceAmountContainerTopSpaceView: View

    lateinit var waitingBlockLayout: View

    lateinit var freeWaitingTextView: TextView

    lateinit var paidWaitingBlockLayout: View

    lateinit var paidWaitingPriceTextView: Headline1TextView

    lateinit var rubleTimerTextView: Headline4TextView

    lateinit var scrollView: NestedScrollView

    lateinit var paymentMethodOrderOption: OrderOptionSimpleView

    lateinit var tariffBadgeView: BadgeView

    lateinit var headerShadow: View

    lateinit var addressBlockWaitingButton: WideSecondaryButtonView

    lateinit var destinationBlockWaitingButton: WideSecondaryButtonView

    lateinit var orderCommentTitleTextView: TextView

    lateinit var orderCommentView: OrderOfferCommentView

    /**
     * Root of the swappable content. updateContentWithAnimation captures it as the view to slide
     * out and remove, before setupViews points it at the new content.
     */
    lateinit var contentLayout: LinearLayout

    lateinit var distanceAndDurationView: DistanceAndDurationView

    lateinit var selectRouteView: SelectRouteView

    lateinit var destinationAddressBlockWithWaitingButton: View

    lateinit var addressBlockViewWithWaitingButton: View

    /**
     * Works only as a button: setupViews makes it non-focusable and routes taps to
     * onAddressSearchClickListener. bindModel shows it only in SearchMode.SEARCH.
     */
    private lateinit var addressSearchView: SearchView

    lateinit var headersBlockLayout: ViewGroup

    lateinit var bottomPadding: View

    // Кэшированные значения для отслеживания изменений
    private var cachedOrderOptions: OrderOptionsBlockData? = null

    /**
     * Last active-client block bound. bindModel compares it with != (equals); when the new block
     * is equal, it skips the client view, its visibility and the paid-waiting buttons.
     */
    private var cachedActiveOrderClient: ActiveOrderClientBlockData? = null

    /**
     * Last tariff/payment block bound. An equal block skips both setTariff and setPayment.
     */
    private var cachedTariffPayment: TariffPaymentBlockData? = null

    /**
     * Last icon set by setHeaderIcon, so an unchanged icon does not reload its drawable.
     */
    private var cachedHeaderIconType: HeaderIconType? = null

    /**
     * Set from outside. The navigator panel shows real values only when this and both
     * navigatorState numbers are non-null; otherwise it shows a loading shimmer.
     */
    var trafficSituationModel: TrafficSituationModel? = null

    /**
     * Route-picker state set from outside. While it is null, the picker is never shown.
     */
    var selectRouteModel: SelectRouteModel? = null

    /**
     * Collapsed flag from the previous updateHeaderAndRouteVisibility call. It stays null until
     * that first call, so the first bind never animates the header swap.
     */
    private var lastBottomSheetCollapsed: Boolean? = null

    /**
     * True between the start and end of the header transition. This stops a second collapse from
     * beginning another transition while one is still playing.
     */
    private var headersTransitionRunning = false

    /**
     * Height in pixels for the bottomPadding spacer. Changing it shows no effect until
     * updateBottomPadding runs.
     */
    var bottomPaddingHeight: Int = 0

    /**
     * Holds, in order, the navigator flag, the duration to finish in seconds and the distance to
     * finish in meters. updateHeaderAndRouteVisibility uses the flag to choose the navigator panel
     * and the two numbers to fill it.
     */
    var navigatorState: Triple<Boolean, Long?, Int?> = Triple(false, null, null)

    var onTargetPhoneClickListener: () -> Unit = {}

    var onTargetChatClickListener: () -> Unit = {}

    /**
     * Receives the comment text together with its CommentSource.
     */
    var onCommentClickListener: (String, CommentSource) -> Unit = { _, _ -> }

    /**
     * Receives the tapped address and its point type from either address block.
     */
    var onAddressClickListener: (address: String, addressType: AddressPointType) -> Unit = { _, _ -> }

    var onHeaderClickListener: () -> Unit = {}

    var onPaidWaitingClickListener: () -> Unit = {}

    /**
     * Called with the route item tapped in selectRouteView.
     */
    var onSelectRouteItemClickListener: (SelectRouteItem) -> Unit = {}

    var onScrollChangeListener: () -> Unit = {}

    var onAddressSearchClickListener: () -> Unit = {}

    /**
     * Builds a new AutoTransition on each call, lasting HEADER_STATES_TRANSITION_DURATION_MS. Its
     * listener keeps headersTransitionRunning true while it plays.
     */
    private fun getHeadersBlocksTransition(): Transition = AutoTransition().apply {
        duration = HEADER_STATES_TRANSITION_DURATION_MS
        addListener(object : TransitionListenerAdapter() {
            // начало перехода
            override fun onTransitionStart(transition: Transition) {
                headersTransitionRunning = true
            }

            // окончание перехода
            override fun onTransitionEnd(transition: Transition) {
                headersTransitionRunning = false
            }
        })
    }

    /**
     * Inflates the full layout into this view and binds the child references. It then asks the
     * bottom sheet behavior to size the peek height to the content.
     */
    init {
        inflate(context, R.layout.wilhelm_view_order_details_bottom_sheet, this)
        setupViews(this)
        heightMeasuringType = WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS
    }

    /**
     * Looks up each child inside view, wires the forwarding click listeners and applies fixed
     * styling. It runs once for this view at construction, and again for each newly inflated
     * content copy during animated updates, so every step here must hold up when repeated.
     */
    private fun setupViews(view: View) {
        headerBlock = view.findViewById(R.id.headerBlock)
        headerTextView = view.findViewById(R.id.headerTextView)
        headerImageView = view.findViewById(R.id.headerImageView)
        headerTimerView = view.findViewById(R.id.headerTimerView)
        addressBlockView = view.findViewById(R.id.addressBlockView)
        destinationAddressBlockView = view.findViewById(R.id.destinationAddressBlockView)
        targetDivider = view.findViewById(R.id.targetDivider)
        activeOrderClientView = view.findViewById(R.id.deliveryTargetView)
        badgeDivider = view.findViewById(R.id.badgeDivider)
        orderOptionsView = view.findViewById(R.id.orderOptionsView)
        priceDivider = view.findViewById(R.id.priceDivider)
        priceLayout = view.findViewById(R.id.priceLayout)
        // The price and waiting children are looked up inside their own containers, not in the
        // whole view.
        priceNotSetTextView = priceLayout.findViewById(R.id.priceNotSetTextView)
        priceTextView = priceLayout.findViewById(R.id.priceTextView)
        priceAmountContainer = priceLayout.findViewById(R.id.priceAmountContainer)
        rideBoosterDivider = view.findViewById(R.id.rideBoosterDivider)
        rideBoosterLayout = view.findViewById(R.id.rideBoosterLayout)
        rideBoosterTextView = view.findViewById(R.id.rideBoosterTextView)
        priceAmountContainerTopSpaceView = view.findViewById(R.id.priceAmountContainerTopSpaceView)
        waitingBlockLayout = view.findViewById(R.id.waitingBlockLayout)
        freeWaitingTextView = waitingBlockLayout.findViewById(R.id.freeWaitingTextView)
        paidWaitingBlockLayout = waitingBlockLayout.findViewById(R.id.paidWaitingBlockLayout)
        paidWaitingPriceTextView = paidWaitingBlockLayout.findViewById(R.id.paidWaitingPriceTextView)
        scrollView = view.findViewById(R.id.scrollView)
        val scrollContainer = view.findViewById<LinearLayout>(R.id.scrollContainer)
        paymentMethodOrderOption = view.findViewById(R.id.paymentMethod)
        tariffBadgeView = view.findViewById(R.id.tariffName)
        headerShadow = view.findViewById(R.id.headerShadow)
        addressBlockWaitingButton = view.findViewById(R.id.addressBlockWaitingButton)
        destinationBlockWaitingButton = view.findViewById(R.id.destinationBlockWaitingButton)
        orderCommentTitleTextView = view.findViewById(R.id.orderCommentTitleTextView)
        orderCommentView = view.findViewById(R.id.orderCommentView)
        contentLayout = view.findViewById(R.id.content)
        rubleTimerTextView = view.findViewById(R.id.rubleTimerTextView)
        distanceAndDurationView = view.findViewById(R.id.distanceAndDurationView)
        // The lambda reads onSelectRouteItemClickListener on each click, so a later reassignment
        // still takes effect.
        selectRouteView = view.findViewById<SelectRouteView>(R.id.selectRouteView).apply {
            onItemClickListener = { onSelectRouteItemClickListener(it) }
        }
        destinationAddressBlockWithWaitingButton =
            view.findViewById(R.id.destinationAddressBlockWithWaitingButton)
        addressBlockViewWithWaitingButton = view.findViewById(R.id.addressBlockViewWithWaitingButton)
        addressSearchView = view.findViewById(R.id.addressSearchView)
        headersBlockLayout = view.findViewById(R.id.headersBlockLayout)
        bottomPadding = view.findViewById(R.id.bottomPadding)

        // The tariff badge gets an outline in the primary text color and 8 dp corners.
        tariffBadgeView.apply {
            textColor = TextColor.PRIMARY_1
            strokeColor = ContextCompat.getColor(context, R.color.wilhelm_texts_primary_1)
            cornersRadius = SheetDimens.dpToPx(8)
        }

        // The header block and this view each get their own drawable instance with the same look.
        fun newDrawable() =
            CornerDrawable().apply {
                val radius = context
                    .resources
                    .getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_bottom_sheet)
                setCornerRadii(radius, radius)
                setFillColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
            }
        headerBlock.background = newDrawable()
        // This sets this view's own background on every setupViews call, whatever view was passed
        // in.
        background = newDrawable()

        // Each forwarding lambda below calls the matching public property at click time; none of
        // them keeps an earlier value.
        activeOrderClientView.onPhoneClickListener = {
            onTargetPhoneClickListener.invoke()
        }
        activeOrderClientView.onChatClickListener = {
            onTargetChatClickListener.invoke()
        }
        // The waiting buttons on the pickup block and on the destination block both trigger the
        // same paid-waiting callback.
        addressBlockWaitingButton.setOnClickListener {
            onPaidWaitingClickListener()
        }
        destinationBlockWaitingButton.setOnClickListener {
            onPaidWaitingClickListener()
        }
        addressBlockView.onCommentClickListener = { commentText ->
            onCommentClickListener(commentText, CommentSource.ADDRESS)
        }
        destinationAddressBlockView.onCommentClickListener = { commentText ->
            onCommentClickListener(commentText, CommentSource.ADDRESS)
        }
        // Passes the comment view's current text, which is whatever bindModel last set.
        orderCommentView.setOnClickListener {
            onCommentClickListener(orderCommentView.text, CommentSource.COMMON)
        }
        addressBlockView.onAddressClickListener = { address, addressType ->
            onAddressClickListener(address, addressType)
        }
        destinationAddressBlockView.onAddressClickListener = { address, addressType ->
            onAddressClickListener(address, addressType)
        }
        headerBlock.setOnClickListener {
            onHeaderClickListener()
        }
        // The listener receives this view. updateContentWithAnimation removes it before setupViews
        // installs a new one on the new content.
        scrollView.setOnScrollChangeListener(OrderDetailsScrollListener(this))
        addressSearchView.apply {
            isFocusable = false
            setHint(context.getString(R.string.wilhelm_address_search_hint))
            setOnClickListener { onAddressSearchClickListener() }
        }
        // Applies the current bottomPaddingHeight to the spacer just looked up.
        updateBottomPadding()
    }

    /**
     * Writes bottomPaddingHeight into the spacer's existing layout params. Assigning layoutParams
     * again is what requests a new layout.
     */
    fun updateBottomPadding() {
        bottomPadding.layoutParams = bottomPadding.layoutParams.apply {
            height = bottomPaddingHeight
        }
    }

    /**
     * Entry point for new data. With animateUpdate true, a freshly inflated content copy slides
     * in; with false, the model is bound into the current views.
     */
    fun updateContent(model: OrderDetailsBottomSheetModel, animateUpdate: Boolean) {
        // Если нужно анимированное обновление
        if (animateUpdate) {
            updateContentWithAnimation(model)
            return
        }

        // Если анимация не нужна, просто обновляем напрямую
        bindModel(model)
    }

    /**
     * Inflates a new copy of the content, binds it, and slides it in from the right while the old
     * copy slides left; the old copy is then removed. The caches are cleared so that bindModel
     * fills every block of the new views. The old views' listeners are replaced with no-ops, so
     * taps on them during the slide reach no callback.
     */
    private fun updateContentWithAnimation(model: OrderDetailsBottomSheetModel) {
        val oldOrderContent = contentLayout

        // Создаем новый контент
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.wilhelm_view_order_details_bottom_sheet_content, this, false
        )

        // Сбрасываем кэш, так как создается новый контент
        cachedOrderOptions = null
        cachedActiveOrderClient = null
        cachedTariffPayment = null
        cachedHeaderIconType = null

        // Сбрасываем обработчики, привязанные к компонентам
        activeOrderClientView.onPhoneClickListener = {}
        activeOrderClientView.onChatClickListener = {}
        addressBlockWaitingButton.setOnClickListener(null)
        destinationBlockWaitingButton.setOnClickListener(null)
        addressBlockView.onCommentClickListener = {}
        destinationAddressBlockView.onCommentClickListener = {}
        addressBlockView.onAddressClickListener = { _, _ -> }
        destinationAddressBlockView.onAddressClickListener = { _, _ -> }
        orderCommentView.setOnClickListener(null)
        headerBlock.setOnClickListener(null)
        scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        // The content was inflated with attachToRoot false, so it is attached here, on top of the
        // old content.
        addView(contentView)

        // Инициализация вью новой вью заказа
        setupViews(contentView)

        // Привязка к модели
        bindModel(model)

        // Начинаем анимацию перехода от старого контента к новому
        val slideDistance = CONTENT_SLIDE_DISTANCE
        // Progress runs from 0 to CONTENT_SLIDE_DISTANCE. Halfway through, the old content sits at
        // minus half the distance and the new one at plus half; at the end they sit at minus the
        // full distance and at 0.
        val animator = ValueAnimator.ofFloat(0f, slideDistance)
        animator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float

            oldOrderContent.translationX = -progress

            contentView.translationX = slideDistance - progress
        }

        // После окончания анимации удаляем старый контент
        animator.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removes the outgoing copy and sets the new one at its resting offset of 0.
                    removeView(oldOrderContent)
                    contentView.translationX = 0f
                }
            }
        )

        animator.duration = CONTENT_SLIDE_ANIMATION_DURATION
        animator.start()
    }

    /**
     * Pushes a full model into the current views, block by block. Header, address, price, waiting,
     * comment and ride-booster fields are written on every call. The active-client, order-options
     * and tariff/payment blocks are skipped when they equal their cached value. The method ends
     * with updateHeaderAndRouteVisibility, which may hide the header it just bound.
     */
    fun bindModel(model: OrderDetailsBottomSheetModel) {
        // header block
        val headerBlock = model.headerBlockData
        setHeaderText(headerBlock.title)
        setHeaderIcon(icon = headerBlock.iconType)
        setHeaderIconColor(headerBlock.iconTint)
        setHeaderIconVisibility(isVisible = headerBlock.showIcon)
        setHeaderTimer(headerBlock.timer)
        setHeaderTimerColor(headerBlock.timerColor)
        setHeaderTimerVisibility(isVisible = headerBlock.showTimer)

        // address block
        val addressBlockData = model.addressBlockData
        // The pickup block shows in SEARCH and ADDRESS modes and hides in NONE. The search field
        // shows only in SEARCH.
        setAddressBlockVisibility(isVisible = addressBlockData.blockVisibility != SearchMode.NONE)
        addressSearchView.visibility = if (addressBlockData.blockVisibility == SearchMode.SEARCH) {
            VISIBLE
        } else GONE
        // The pickup block receives both points. buildDestinationAddress returns null when the
        // order has no destination.
        setupAddressBlock { addressBlockView ->
            with(addressBlockView) {
                bindAddressModel(AddressBlockModel(
                    pickUpPointAddress = buildPickupAddress(addressBlockData),
                    destinationAddress = buildDestinationAddress(addressBlockData)
                ))
            }
        }

        val addressBlockDataDestinationAddress = model.addressBlockData

        // The second address block appears only in ADDRESS mode. It shows the destination alone, as
        // its single point.
        setDestinationAddressBlockVisibility(
            isVisible = addressBlockDataDestinationAddress.blockVisibility == SearchMode.ADDRESS
        )
        setupDestinationAddressBlock { addressBlockView ->
            with(addressBlockView) {
                bindAddressModel(AddressBlockModel(
                    pickUpPointAddress = buildDestinationAddress(addressBlockDataDestinationAddress),
                    destinationAddress = null
                ))
            }
        }

        // active order client block
        val activeOrderClientBlock = model.activeOrderClientBlockData
        // An equal block skips this whole section, so the visibility and contact buttons keep
        // their earlier state.
        if (cachedActiveOrderClient != activeOrderClientBlock) {
            cachedActiveOrderClient = activeOrderClientBlock

            setActiveOrderClientVisibility(
                isVisible = activeOrderClientBlock.showBlock
            )
            setupActiveOrderClient { targetView ->
                with(targetView) {
                    setText(activeOrderClientBlock.text)
                    val contactMethods = activeOrderClientBlock.contactMethods
                    // A null contact-method list hides both buttons, because contains on a null
                    // list yields null, which is not equal to true.
                    setPhoneButtonVisible(contactMethods?.contains(ActiveOrderContactMethod.CallContactMethod) == true)
                    setChatButtonVisible(contactMethods?.contains(ActiveOrderContactMethod.ChatContactMethod) == true)
                }
            }

            // One flag drives the waiting buttons on both address blocks.
            setPaidWaitingButtonVisibility(visible = activeOrderClientBlock.isPaidWaitingButtonVisible)
        }

        // price block
        val priceBlockData = model.priceBlockData
        setPriceBlockVisibility(isVisible = priceBlockData.showBlock)
        // With a price, the amount shows and the spacer above it hides. Without one, the not-set
        // text and the spacer show instead.
        when (priceBlockData.showPrice) {
            true -> {
                priceNotSetTextView.visibility = GONE
                priceAmountContainer.visibility = VISIBLE
                priceAmountContainerTopSpaceView.visibility = GONE
            }

            false -> {
                priceNotSetTextView.visibility = VISIBLE
                priceAmountContainer.visibility = GONE
                priceAmountContainerTopSpaceView.visibility = VISIBLE
            }
        }

        // The amount text is written even when it is hidden.
        setPriceAmount(priceAmount = priceBlockData.priceAmount)

        val waitingBlockData = model.waitingBlockData
        if (waitingBlockData != null) {
            setWaitingBlockVisibility(isVisible = waitingBlockData.showBlock)
            // This chooses between free and paid waiting. setFreeWaitingText below then sets the
            // free text's visibility again from its blankness alone, and that later call decides
            // the final result.
            if (waitingBlockData.toggleFreeWaitingBlock) {
                freeWaitingTextView.visibility = VISIBLE
                paidWaitingBlockLayout.visibility = GONE
            } else {
                freeWaitingTextView.visibility = GONE
                paidWaitingBlockLayout.visibility = VISIBLE
            }
            setFreeWaitingText(waitingBlockData.freeWaitingText)
            setPaidWaitingPrice(
                paidWaitingPrice = waitingBlockData.paidWaitingPrice,
                color = waitingBlockData.paidWaitingPriceColor
            )
        } else {
            // With no waiting data, the block is hidden and its fields are reset. The zero price
            // is shown by setPaidWaitingPrice as a bare 0.
            setWaitingBlockVisibility(false)
            setFreeWaitingText("")
            setPaidWaitingPrice(0, TextColor.PRIMARY_1)
        }

        // order options block
        val orderOptionsBlock = model.orderOptionsBlockData
        // Re-bound only when the block changes. When the options are null or empty, only the
        // visibility is updated, and the options view keeps whatever was last bound into it.
        if (cachedOrderOptions != orderOptionsBlock) {
            cachedOrderOptions = orderOptionsBlock

            setOrderOptionsVisibility(isVisible = orderOptionsBlock.showBlock)

            if (!orderOptionsBlock.options.isNullOrEmpty()) {
                // setupOrderOptions invokes BindOrderOptionsAction with orderOptionsView.
                setupOrderOptions(BindOrderOptionsAction(orderOptionsBlock))
            }
        }

        // tariff payment block
        val tariffPaymentBlock = model.tariffPaymentBlockData
        if (cachedTariffPayment != tariffPaymentBlock) {
            cachedTariffPayment = tariffPaymentBlock

            setTariff(tariffName = tariffPaymentBlock.tariffName)
            setPayment(paymentMethod = tariffPaymentBlock.paymentMethod)
        }

        // comment
        val comment = model.orderComment
        // A null or blank comment hides both the title and the view. Any non-null comment, even a
        // blank one, is still written as the text; null leaves the previous text in place.
        val showComment = comment != null && comment.isNotBlank()
        orderCommentTitleTextView.isVisible = showComment
        orderCommentView.isVisible = showComment
        comment?.let { orderCommentView.text = it }

        // header && route view
        updateHeaderAndRouteVisibility(model)

        // ride booster block
        val rideBooster = model.rideBooster?.text
        // A null booster, a null text or a blank text hides both the divider and the layout.
        val showRideBooster = !rideBooster.isNullOrBlank()
        rideBoosterDivider.isVisible = showRideBooster
        rideBoosterLayout.isVisible = showRideBooster
        rideBoosterTextView.text = rideBooster
    }

    /**
     * Decides what sits at the top of the sheet. The navigator panel wins when the sheet is
     * collapsed, navigatorState's flag is set and the peek block is NAVIGATOR. Otherwise the route
     * picker shows when the sheet is collapsed, selectRouteModel is non-null and the peek block is
     * SELECT_ROUTE. In all other cases the header shows, and exactly one of the three ends up
     * visible.
     */
    fun updateHeaderAndRouteVisibility(model: OrderDetailsBottomSheetModel) {
        val navigatorEnabled = model.isNavigatorEnabled
        val isCollapsed = model.isBottomSheetCollapsed
        // The swap is animated only on a change from expanded to collapsed with the navigator on.
        // The first call, while lastBottomSheetCollapsed is still null, is never animated, and
        // neither is a collapse while a transition is running.
        if (navigatorEnabled && lastBottomSheetCollapsed == false && isCollapsed && !headersTransitionRunning) {
            TransitionManager.beginDelayedTransition(headersBlockLayout, getHeadersBlocksTransition())
        }
        // Recorded before the branches, so the next call compares against this one even when the
        // early return below is taken.
        lastBottomSheetCollapsed = isCollapsed
        if (model.isBottomSheetCollapsed && navigatorState.first && model.bottomSheetPeekData.type == BlockType.NAVIGATOR) {
            val navigatorView = distanceAndDurationView
            // Destructured by position: the second element is the duration and the third is the
            // distance.
            val (_, durationToFinish, distanceToFinish) = navigatorState
            val trafficModel = trafficSituationModel

            if (distanceToFinish != null && durationToFinish != null && trafficModel != null) {
                // остановка индикатора загрузки
                navigatorView.shimmerFrameLayout.stopShimmer()
                navigatorView.setLoading(false)
                val navigatorResources = navigatorView.resources
                // Distance rounding: 8 stays 8 m. 247 gives 24.7, rounded to 25, so 250 m. 863
                // gives 17.26, rounded to 17, so 850 m. 4321 gives 4.321 in the decimal kilometer
                // format. 12345 gives 12 by integer division, in the whole-kilometer format.
                navigatorView.distanceToFinishTextView.text = when {
                    distanceToFinish <= 10 -> navigatorResources.getString(
                        R.string.wilhelm_distance_to_finish_meter,
                        distanceToFinish
                    )
                    distanceToFinish < 300 -> navigatorResources.getString(
                        R.string.wilhelm_distance_to_finish_meter,
                        (distanceToFinish.toFloat() / 10).roundToInt() * 10
                    )
                    distanceToFinish <= 1000 -> navigatorResources.getString(
                        R.string.wilhelm_distance_to_finish_meter,
                        (distanceToFinish.toFloat() / 50).roundToInt() * 50
                    )
                    distanceToFinish <= 10000 -> navigatorResources.getString(
                        R.string.wilhelm_distance_to_finish_km_float,
                        distanceToFinish.toFloat() / 1000
                    )
                    else -> navigatorResources.getString(
                        R.string.wilhelm_distance_to_finish_km_int,
                        distanceToFinish / 1000
                    )
                }
                // Whole minutes, truncated: 3000 s gives 50.
                val minutes = (durationToFinish / 60).toInt()
                // Under 60 s, the raw seconds show. Above 60 minutes, whole hours show, so 4000 s
                // is 66 minutes and shows 1 hour. Exactly 3600 s is 60 minutes and stays in the
                // minute format.
                navigatorView.durationToFinishTextView.text = when {
                    durationToFinish < 60L -> navigatorResources.getString(
                        R.string.wilhelm_duration_to_finish_second,
                        durationToFinish
                    )
                    minutes > 60 -> navigatorResources.getString(
                        R.string.wilhelm_duration_to_finish_hour,
                        minutes / 60
                    )
                    else -> navigatorResources.getString(
                        R.string.wilhelm_duration_to_finish_minute,
                        minutes
                    )
                }
                // Arrival time is now plus the duration, with seconds scaled to milliseconds (600
                // s adds 600000 ms). It is then formatted with the panel's own time format.
                val arrivalTimeMillis = durationToFinish * 1000 + System.currentTimeMillis()
                navigatorView.timeToFinishTextView.text = navigatorView.timeFormat.format(Date(arrivalTimeMillis))
                navigatorView.trafficSituationView.setContent(trafficSituationContent(trafficModel))
            } else {
                // запуск индикатора загрузки
                navigatorView.shimmerFrameLayout.startShimmer()
                navigatorView.setLoading(true)
            }

            headerBlock.isVisible = false
            selectRouteView.isVisible = false
            distanceAndDurationView.isVisible = true
        } else {
            val selectRoute = selectRouteModel
            // Route-picker branch. It returns early after showing the picker, so the header lines
            // at the end run only when neither special panel applies.
            if (model.isBottomSheetCollapsed && selectRoute != null && model.bottomSheetPeekData.type == BlockType.SELECT_ROUTE) {
                val routeView = selectRouteView
                // While routes load, only the shimmer shows.
                if (selectRoute.inProgress) {
                    routeView.shimmerView.visibility = VISIBLE
                    routeView.titleTextView.visibility = GONE
                    routeView.routesRecyclerView.visibility = GONE
                    routeView.shimmerView.startShimmer()
                } else {
                    routeView.shimmerView.stopShimmer()
                    routeView.shimmerView.visibility = GONE
                    routeView.titleTextView.visibility = VISIBLE
                    routeView.routesRecyclerView.visibility = VISIBLE
                    // The route list is submitted again on every bind, and the differ works out
                    // what changed.
                    routeView.adapter.differ.submitList(selectRoute.routeItems, null)
                    // The scroll listener is replaced only when the route model changes by equals.
                    // It starts from the selected item, or from index 0 when no item is selected.
                    if (selectRoute != routeView.routeState) {
                        routeView.routeState = selectRoute
                        val selectedIndex = selectRoute.routeItems.indexOfFirst { it.isSelected }
                        routeView.routesRecyclerView.setRecyclerListener(
                            SelectRouteScrollListener(routeView, if (selectedIndex == -1) 0 else selectedIndex)
                        )
                    }
                }
                selectRouteView.isVisible = true
                headerBlock.isVisible = false
                distanceAndDurationView.isVisible = false
                return
            }
            headerBlock.isVisible = true
            selectRouteView.isVisible = false
            distanceAndDurationView.isVisible = false
        }
    }

    /**
     * Returns the top edge of the price divider's visible rectangle, in the global coordinates
     * that getGlobalVisibleRect reports.
     */
    fun getPriceGlobalTopPosition(): Int {
        val rect = Rect()
        priceDivider.getGlobalVisibleRect(rect)
        return rect.top
    }

    private fun setHeaderText(text: String) {
        headerTextView.text = text
    }

    /**
     * Returns early when the icon matches the cached one, so the drawable is not reloaded.
     * Animated updates clear the cache, so the new image view still gets its drawable.
     */
    private fun setHeaderIcon(icon: HeaderIconType) {
        if (cachedHeaderIconType == icon) return
        cachedHeaderIconType = icon

        val imageRes = when (icon) {
            HeaderIconType.PIN -> R.drawable.wilhelm_pin
            HeaderIconType.TIMER -> R.drawable.wilhelm_timer
        }
        headerImageView.setImageDrawable(
            ContextCompat.getDrawable(context, imageRes)
        )
    }

    /**
     * colorRes is a color resource id; it is resolved here and applied as a tint.
     */
    private fun setHeaderIconColor(colorRes: Int) {
        headerImageView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    private fun setHeaderIconVisibility(isVisible: Boolean) {
        headerImageView.isVisible = isVisible
    }

    private fun setHeaderTimer(timer: String?) {
        headerTimerView.text = timer
    }

    /**
     * The TextColor is stored on the view and takes effect only after applyColor runs.
     */
    private fun setHeaderTimerColor(color: TextColor) {
        headerTimerView.color = color
        headerTimerView.applyColor()
    }

    private fun setHeaderTimerVisibility(isVisible: Boolean) {
        headerTimerView.isVisible = isVisible
    }

    private fun setAddressBlockVisibility(isVisible: Boolean) {
        addressBlockView.isVisible = isVisible
    }

    private fun setupAddressBlock(action: (AddressBlockView) -> Unit) = action(addressBlockView)

    private fun setDestinationAddressBlockVisibility(isVisible: Boolean) {
        destinationAddressBlockView.isVisible = isVisible
    }

    private fun setupDestinationAddressBlock(action: (AddressBlockView) -> Unit) = action(destinationAddressBlockView)

    /**
     * The divider follows the client view, so both show or hide together.
     */
    private fun setActiveOrderClientVisibility(isVisible: Boolean) {
        targetDivider.isVisible = isVisible
        activeOrderClientView.isVisible = isVisible
    }

    /**
     * The badge divider shows and hides together with the options view.
     */
    private fun setOrderOptionsVisibility(isVisible: Boolean) {
        badgeDivider.isVisible = isVisible
        orderOptionsView.isVisible = isVisible
    }

    private fun setupOrderOptions(action: (OrderOptionsView) -> Unit) = action(orderOptionsView)

    /**
     * The price divider shows and hides together with the price layout.
     */
    private fun setPriceBlockVisibility(isVisible: Boolean) {
        priceDivider.isVisible = isVisible
        priceLayout.isVisible = isVisible
    }

    private fun setPriceAmount(priceAmount: String?) {
        priceTextView.text = priceAmount
    }

    private fun setWaitingBlockVisibility(isVisible: Boolean) {
        waitingBlockLayout.isVisible = isVisible
    }

    /**
     * Visibility follows the text: null or blank hides the free-waiting text, whatever made it
     * visible earlier.
     */
    private fun setFreeWaitingText(freeWaitingText: String?) {
        freeWaitingTextView.text = freeWaitingText
        freeWaitingTextView.isVisible = !freeWaitingText.isNullOrBlank()
    }

    /**
     * Zero is shown as a plain 0. Any other amount goes through the wilhelm_plus_pattern string,
     * so 150 is passed in as the string 150. The ruble timer text gets the same color, so the two
     * always match.
     */
    fun setPaidWaitingPrice(paidWaitingPrice: Int, color: TextColor) {
        paidWaitingPriceTextView.text = if (paidWaitingPrice == 0) {
            paidWaitingPrice.toString()
        } else {
            context.getString(
                R.string.wilhelm_plus_pattern,
                paidWaitingPrice.toString()
            )
        }
        paidWaitingPriceTextView.color = color
        paidWaitingPriceTextView.applyColor()

        rubleTimerTextView.color = color
        rubleTimerTextView.applyColor()
    }

    /**
     * Public hook that runs setupAction on the current client view.
     */
    fun setupActiveOrderClient(
        setupAction: (ActiveOrderClientView) -> Unit
    ) = setupAction(activeOrderClientView)

    /**
     * Maps each PaymentType to its order-option badge. The when must cover every PaymentType
     * value.
     */
    private fun setPayment(paymentMethod: PaymentType) {
        val orderOption = when (paymentMethod) {
            PaymentType.CARD -> OrderOption.CardPaymentOption()
            PaymentType.CASH -> OrderOption.CashPaymentOption()
        }
        paymentMethodOrderOption.setOption(orderOption)
    }

    /**
     * refresh runs after the text changes, so the badge redraws with the new name.
     */
    private fun setTariff(tariffName: String) {
        tariffBadgeView.text = tariffName
        tariffBadgeView.refresh()
    }

    /**
     * Both waiting buttons share one visibility.
     */
    private fun setPaidWaitingButtonVisibility(visible: Boolean) {
        addressBlockWaitingButton.isVisible = visible
        destinationBlockWaitingButton.isVisible = visible
    }

    /**
     * Keeps at most four characters: 12345 becomes 1234, while 12 and null come back unchanged.
     */
    fun truncateToFour(entrance: String?): String? {
        return if (entrance != null && entrance.length > 4) {
            entrance.substring(0, 4)
        } else {
            entrance
        }
    }

    private fun ensureTitle(title: String?): String =
        if (title.isNullOrEmpty()) {
            context.getString(R.string.wilhelm_client)
        } else {
            title
        }

    /**
     * Returns null when there is no destination. Otherwise it copies the name and comment, cuts
     * the entrance to four characters and defaults the text color to PRIMARY_1. Unlike
     * buildPickupAddress, it sets no colorResId.
     */
    fun buildDestinationAddress(addressBlockData: AddressBlockData): AddressBlockAddress? {
        val destinationAddress = addressBlockData.destinationAddress
        if (destinationAddress == null) {
            return null
        }
        return AddressBlockAddress(
            name = destinationAddress.name,
            comment = destinationAddress.comment,
            entrance = truncateToFour(destinationAddress.entrance),
            textColor = destinationAddress.addressTextColor ?: TextColor.PRIMARY_1
        )
    }

    /**
     * Always returns an address, even when there is no pickup data. In that case the name, comment
     * and entrance are null, and the icon tint and text color fall back to the primary text color.
     */
    fun buildPickupAddress(addressBlockData: AddressBlockData): AddressBlockAddress {
        val pickupAddress = addressBlockData.pickupAddress
        return AddressBlockAddress(
            name = pickupAddress?.name,
            comment = pickupAddress?.comment,
            entrance = truncateToFour(pickupAddress?.entrance),
            colorResId = pickupAddress?.iconTintColorRes ?: R.color.wilhelm_texts_primary_1,
            textColor = pickupAddress?.addressTextColor ?: TextColor.PRIMARY_1
        )
    }

    /**
     * Adds the pickup block's offset inside this view to the pickup bottom reported by the block.
     * The result is the distance from this view's top down to the pickup part.
     */
    fun getAddressBlockHeight(pickupPointVisible: Boolean = true): Int {
        val addressBlockOffsetTop = getOffsetTopInParent(this, addressBlockView)
        return addressBlockOffsetTop + addressBlockView.getPickupBottom(pickupPointVisible)
    }

    companion object {

        /**
         * Duration of the swap between header, navigator panel and route picker, used by
         * getHeadersBlocksTransition.
         */
        private const val HEADER_STATES_TRANSITION_DURATION_MS = 200L

        /**
         * Расстояние, на которое смещается контент при анимации.
         */
        @JvmField
        val CONTENT_SLIDE_DISTANCE = SheetDimens.intToPxFloat(40)

        /**
         * Длительность анимированного перехода.
         */
        private const val CONTENT_SLIDE_ANIMATION_DURATION = 300L

        private val BOTTOM_PADDING_PX = SheetDimens.dpToPx(16)
    }
}
