/*
 * Card that shows the details of a delivery target: its name, a status row, package number chips,
 * label and value rows, and buttons for calling, entering a code, asking about the code and
 * closing. Callers fill it through setters and react through four lambda properties, which the
 * buttons invoke on click. While attached, a global layout listener on the activity content view
 * shows a bottom fade whenever the scroll view can still scroll down. playColorAnimation flashes
 * from a main tint to an accent tint and back, with both colors read lazily from two providers.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import animation.ViewAnimatorUpdateListener
import app.animation.ViewAnimationUpdater
import com.google.android.flexbox.FlexboxLayout
import app.ui.fill.ButtonView
import app.ui.drawable.CornerDrawable
import interpolation.ColorInterpolator
import app.model2.AddressDetails
import app.model2.DeliveryStatus
import app.orderdetails.AccentIconColorProvider
import app.orderdetails.PrimaryButtonColorProvider
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.WideSecondaryButtonView
import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import stories.page.ScrollVisibilityListener
import text2.StyledTextView
import app.sheet2.SheetDimens as Dimensions

class DeliveryDetailsCardView(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    /**
     * Click callbacks default to no-ops and may be reassigned at any time, because each button
     * listener reads the property at click time.
     */
    var onInputCodeButtonClickListener: () -> Unit = {}
    var onWhatCodeButtonClickListener: () -> Unit = {}
    var onCallButtonClickListener: () -> Unit = {}
    var onCloseButtonClickListener: () -> Unit = {}

    val statusImageView: SquircleImageView
    private val targetNameView: StyledTextView
    private val orderNumberView: StyledTextView
    private val orderStatusView: OrderStatusView
    private val statusActionView: StyledTextView
    internal val orderCommentView: OrderOfferCommentView
    val destinationDetailsContainer: ViewGroup
    private val makeCallButton: ButtonView
    val scrollView: NestedScrollView
    @JvmField val headerShadow: View?
    private val bottomFadingView: View
    val inputCodeButton: WidePrimaryButtonView
    private val whatCodeButton: WideSecondaryButtonView
    private val decorView: View
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Each provider serves as the lazy initializer, so it runs once, on the first read of the
     * matching color property.
     */
    private val mainInputCodeColorLazy = lazy(PrimaryButtonColorProvider(context = context))
    private val accentInputCodeColorLazy = lazy(AccentIconColorProvider(context = context))

    private val ordersNumberContainer: FlexboxLayout
    var cardState: AddressDetails? = null
    private var orderStatus: DeliveryStatus? = null
    private var statusCode: Int? = null

    private var colorAnimator: AnimatorSet? = null

    var isCollapsed = false
    var isVisibleFlag = false

    init {
        View.inflate(context, R.layout.wilhelm_view_order_details_card, this)
        val closeButton: View = findViewById(R.id.closeCardButton)
        statusImageView = findViewById(R.id.targetIconImageView)
        targetNameView = findViewById(R.id.targetNameTextView)
        orderNumberView = findViewById(R.id.orderNumberTextView)
        orderStatusView = findViewById(R.id.orderStatusView)
        statusActionView = findViewById(R.id.statusActionTextView)
        orderCommentView = findViewById(R.id.orderCommentView)
        destinationDetailsContainer = findViewById(R.id.destinationDetailsContainer)
        makeCallButton = findViewById(R.id.makeCallButton)
        scrollView = findViewById(R.id.scrollView)
        headerShadow = findViewById(R.id.headerShadow)
        bottomFadingView = findViewById(R.id.bottomFading)
        inputCodeButton = findViewById(R.id.inputCodeButton)
        whatCodeButton = findViewById(R.id.whatCodeButton)
        // The context must be an Activity or this cast throws; the layout listener is registered
        // on this content view rather than on the card.
        decorView = (context as Activity).window.decorView.findViewById(android.R.id.content)
        @Suppress("UNUSED_VARIABLE")
        val packageNumberFormat = context.getString(R.string.wilhelm_package_number_format)
        ordersNumberContainer = findViewById(R.id.ordersNumberContainer)
        ordersNumberContainer.clipToPadding = false
        // Adds 2dp of top padding, and clipToPadding false lets the chips draw into that padding
        // instead of being cut at its edge.
        ordersNumberContainer.updatePadding(top = ordersNumberContainer.paddingTop + extraPaddingTop)
        scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this))
        // On each layout of the window the bottom fading shows while the details can scroll further down.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            bottomFadingView.isVisible = scrollView.canScrollVertically(1)
        }

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeliveryDetailsCardView)
            typedArray.recycle()
        }

        closeButton.setOnClickListener { onCloseButtonClickListener() }
        makeCallButton.setOnClickListener { onCallButtonClickListener() }
        inputCodeButton.setOnClickListener { onInputCodeButtonClickListener() }
        whatCodeButton.setOnClickListener { onWhatCodeButtonClickListener() }
        // The input code button starts hidden until setInputCodeButtonVisible shows it.
        inputCodeButton.isVisible = false
    }

    private fun setStatusVisible(visible: Boolean) {
        orderStatusView.isVisible = visible
    }

    fun addDestinationDetail(description: String?, value: String) {
        destinationDetailsContainer.isVisible = true
        // The row is inflated with attachToRoot false so it takes the container's layout params
        // and is then added explicitly; rows accumulate, since nothing here removes earlier ones.
        val detailsView =
            LayoutInflater.from(context).inflate(R.layout.wilhelm_view_destination_details, destinationDetailsContainer, false)
                .apply {
                    findViewById<StyledTextView>(R.id.detailDescriptionView).text = description
                    findViewById<StyledTextView>(R.id.detailValueView).text = value
                }

        destinationDetailsContainer.addView(detailsView)
    }

    fun playColorAnimation() {
        // 33 is View.FOCUS_UP
        scrollView.fullScroll(View.FOCUS_UP)

        // Stops a running flash so two animation sets never drive the color at the same time.
        colorAnimator?.cancel()

        // Both colors are read on each call; the first call also runs the lazy providers.
        val toAccentColor = ValueAnimator.ofObject(ArgbEvaluator(), mainInputCodeButtonColor, accentInputCodeColor).apply {
            interpolator = ColorInterpolator()
            duration = ColorTransitionPhase.TO_ACCENT_COLOR.duration
            addUpdateListener(ViewAnimatorUpdateListener(this@DeliveryDetailsCardView))
        }

        val toMainColor = ValueAnimator.ofObject(ArgbEvaluator(), accentInputCodeColor, mainInputCodeButtonColor).apply {
            // This animator waits the stay-in-accent duration before fading back, so one flash
            // lasts the sum of the three phase durations.
            startDelay = ColorTransitionPhase.STAY_IN_ACCENT_COLOR.duration
            duration = ColorTransitionPhase.TO_MAIN_COLOR.duration
            addUpdateListener(ViewAnimationUpdater(this@DeliveryDetailsCardView))
        }

        val animatorSet = AnimatorSet().apply {
            // Sequential play starts the return only after the fade to accent has ended.
            playSequentially(toAccentColor, toMainColor)
        }
        animatorSet.start()

        colorAnimator = animatorSet
    }

    fun updateOrderStatus(status: DeliveryStatus?, code: Int) {
        // Repeated calls with the same pair are ignored. Both fields start null, so the first call
        // always goes through, even with a null status, because the stored null code differs from
        // any Int.
        if (orderStatus == status && statusCode == code) return
        orderStatus = status
        statusCode = code
        // Null and the two refund statuses hide the status row; the status view then keeps its
        // previous content.
        val isVisible = status !in arrayOf(null, DeliveryStatus.MAKE_REFUND, DeliveryStatus.MAKE_REFUND_COMPLETE)
        if (isVisible) {
            // The code is passed on as the number of packages left to deliver.
            orderStatusView.setOrderStatus(deliveryStatus = status, oneToManyPackagesLeftToDeliver = code)
        }
        setStatusVisible(isVisible)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach and removed on detach, so the fade check runs only while the card
        // is attached.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    fun setCallButtonVisible(isVisible: Boolean) {
        makeCallButton.isVisible = isVisible
    }

    fun setInputCodeButtonVisible(isVisible: Boolean) {
        inputCodeButton.isVisible = isVisible
    }

    fun setOrderNumberVisible(isVisible: Boolean) {
        orderNumberView.isVisible = isVisible
        ordersNumberContainer.isVisible = isVisible
    }

    fun setPackagesNumbers(packagesNumbers: List<String>) {
        val isNotEmpty = packagesNumbers.isNotEmpty()

        // Old chips are always removed, so an empty list clears the row before hiding it.
        ordersNumberContainer.removeAllViews()
        if (isNotEmpty) {
            // The plural form follows the list size; for example, two numbers pick the quantity-2
            // message and build two chips.
            orderNumberView.text = resources.getQuantityString(
                R.plurals.wilhelm_packages_numbers_message, packagesNumbers.size
            )
            packagesNumbers.forEach { number ->
                val padding = Dimensions.dpToPx(4)
                val paddingHorizontal = Dimensions.dpToPx(8)
                val radius = Dimensions.dpToPx(8)

                // Each chip gets 8dp side and 4dp vertical padding and a stroked border with 8dp
                // corners.
                val numberTextView = Subtitle1TextView(
                    context = context
                ).apply {
                    setPadding(
                        paddingHorizontal,
                        padding,
                        paddingHorizontal,
                        padding
                    )
                    text = number
                    color = TextColor.PRIMARY_1
                    background = CornerDrawable().apply {
                        setCornerRadius(radius)
                        setStrokeColor(ContextCompat.getColor(context, R.color.wilhelm_strokes_secondary))
                        style = Paint.Style.STROKE
                    }
                    // Called after color is assigned so the chosen text color takes effect.
                    applyColor()
                }

                ordersNumberContainer.addView(numberTextView)
            }
        }
        // Header and chip container are shown only when the list has at least one number.
        setOrderNumberVisible(isVisible = isNotEmpty)
    }

    fun setStatusActionText(text: String) {
        statusActionView.text = text
    }

    fun setStatusActionVisible(isVisible: Boolean) {
        statusActionView.isVisible = isVisible
    }

    fun setTargetName(name: String) {
        targetNameView.text = name
    }

    fun setWhatCodeButtonClickable(clickable: Boolean) {
        // Only clickability changes; the button's visibility and enabled state stay as they are.
        whatCodeButton.isClickable = clickable
    }

    fun setWhatCodeButtonVisible(isVisible: Boolean) {
        whatCodeButton.isVisible = isVisible
    }

    private val accentInputCodeColor: Int
        get() = accentInputCodeColorLazy.value.toInt()

    private val mainInputCodeButtonColor: Int
        get() = mainInputCodeColorLazy.value.toInt()

    companion object {

        @JvmField val extraPaddingTop = Dimensions.dpToPx(2)
    }
}
