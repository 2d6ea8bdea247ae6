/*
 * Shows an order route as a vertical list: a pickup row, any stop rows, a destination row and a
 * further destination-points row, each with address, landmark, entrance button and comment.
 * bindAddressModel fills these rows from an AddressBlockModel and rebuilds the stop rows. When the
 * set of sections present changes, it also reconnects the connector lines through a ConstraintSet.
 * It ends with updateVisibility, which hides rows with blank text and posts icon alignment to run
 * after layout. Views are found in onFinishInflate, so the lateinit fields are unset until that
 * has run. Comment taps and long presses on addresses are passed to the listener properties.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import app.model2.AddressBlockModel
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.fill.ButtonView
import colors.ColorResolver.resolveColor
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.comments.OrderOfferCommentView
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import app.sheet2.getOffsetTopInParent

/**
 * Its children come from wilhelm_address_block_layout, which is inflated into this view in init;
 * the ids looked up later all refer to that layout.
 */
class AddressBlockView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Last bound model; bindAddressModel returns early when the new model is equal to this one, so
     * state set after a bind, such as a secondary icon, survives rebinding an equal model.
     */
    private var addressModel: AddressBlockModel? = null
    /**
     * Receives the text of the tapped comment view, whether from pickup, destination, destination
     * points or any stop row.
     */
    var onCommentClickListener: (String) -> Unit = {}
    /**
     * Called on a long press with the displayed address text and the point type: START, FINISH or
     * INTERMEDIATE for stops.
     */
    var onAddressClickListener: (String, AddressPointType) -> Unit = { _, _ -> }

    /**
     * Слушатель нажатия на вторичную иконку места назначения
     */
    var onDestinationSecondaryIconClickListener: (() -> Unit)? = null

    private lateinit var constraintContainer: ConstraintLayout
    lateinit var pickupContainer: ViewGroup
    lateinit var destinationContainer: ViewGroup
    lateinit var destinationPointsContainer: ViewGroup
    private lateinit var pickupAddressContainer: ViewGroup
    lateinit var pickupTextView: Body1TextView
    lateinit var pickupLandmarkTextView: TextView
    lateinit var destinationTextView: TextView
    lateinit var destinationLandmarkTextView: TextView
    lateinit var destinationPointsTextView: TextView
    lateinit var pickupImageView: ImageView
    lateinit var destinationImageView: ImageView
    lateinit var destinationPointsImageView: ImageView
    private lateinit var verticalLine1: View
    private lateinit var verticalLine3: View

    /**
     * Internal so other code in the module can reach the comment views directly.
     */
    internal lateinit var pickupCommentView: OrderOfferCommentView
    internal lateinit var destinationCommentView: OrderOfferCommentView
    internal lateinit var destinationPointsCommentView: OrderOfferCommentView
    private lateinit var pickupEntranceView: ButtonView
    private lateinit var destinationEntranceView: ButtonView
    private lateinit var destinationPointsEntranceView: ButtonView
    /**
     * Holds one inflated row per stop; it is emptied on every bind that passes the equality check.
     */
    private lateinit var stopsAddressesContainer: ViewGroup

    /**
     * Reused for every constraint change; each group of edits clones constraintContainer first, so
     * it builds on the constraints currently applied.
     */
    private val constraintSet = ConstraintSet()
    /**
     * Presence of pickup, stops, destination and destination points as of the last constraint
     * pass; the empty start value never equals a four-item list, so the first bind always applies
     * constraints.
     */
    private var visibilityFlags: List<Boolean> = listOf()

    init {
        inflate(context, R.layout.wilhelm_address_block_layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        constraintContainer = findViewById(R.id.constraintContainer)
        pickupContainer = findViewById(R.id.pickupContainer)
        pickupAddressContainer = findViewById(R.id.pickupAddressContainer)
        destinationContainer = findViewById(R.id.destinationContainer)
        destinationPointsContainer = findViewById(R.id.destinationPointsContainer)
        pickupTextView = findViewById(R.id.pickupTextView)
        pickupLandmarkTextView = findViewById(R.id.pickupLandmarkTextView)
        destinationTextView = findViewById(R.id.destinationTextView)
        destinationLandmarkTextView = findViewById(R.id.destinationLandmarkTextView)
        destinationPointsTextView = findViewById(R.id.destinationPointsTextView)
        pickupImageView = findViewById(R.id.pickupImageView)
        destinationImageView = findViewById(R.id.destinationImageView)
        destinationPointsImageView = findViewById(R.id.destinationPointsImageView)
        verticalLine1 = findViewById(R.id.verticalLine1)
        verticalLine3 = findViewById(R.id.verticalLine3)
        pickupCommentView = findViewById(R.id.pickupCommentView)
        destinationCommentView = findViewById(R.id.destinationCommentView)
        destinationPointsCommentView = findViewById(R.id.destinationPointsCommentView)
        pickupEntranceView = findViewById(R.id.pickupEntranceView)
        destinationEntranceView = findViewById(R.id.destinationEntranceView)
        destinationPointsEntranceView = findViewById(R.id.destinationPointsEntranceView)
        stopsAddressesContainer = findViewById(R.id.stopsAddressesContainer)

        // Each listener reads the view's text at tap time, so it reflects whatever the latest bind
        // wrote.
        pickupCommentView.setOnClickListener {
            onCommentClickListener.invoke(pickupCommentView.text)
        }
        destinationCommentView.setOnClickListener {
            onCommentClickListener.invoke(destinationCommentView.text)
        }
        destinationPointsCommentView.setOnClickListener {
            onCommentClickListener.invoke(destinationPointsCommentView.text)
        }
        // Returning true consumes the long press, so no normal click follows it.
        pickupContainer.setOnLongClickListener {
            onAddressClickListener.invoke(pickupTextView.text.toString(), AddressPointType.START)
            true
        }
        destinationContainer.setOnLongClickListener {
            onAddressClickListener.invoke(destinationTextView.text.toString(), AddressPointType.FINISH)
            true
        }
        // Only the destination entrance forwards clicks; the listener is null until set, and
        // bindAddressModel resets it to null.
        destinationEntranceView.setOnClickListener {
            onDestinationSecondaryIconClickListener?.invoke()
        }
        // First pass with the layout's initial texts, hiding rows that are blank.
        updateVisibility()
    }

    /**
     * Настраивает отображение вторичной иконки места назначения
     */
    fun setDestinationSecondaryIcon(icon: Drawable?) {
        // Call this after bindAddressModel: a later bind restores the door icon, the stroke style
        // and a null click listener. updateVisibility also hides this button again whenever its
        // text is blank.
        destinationEntranceView.startImage = icon
        destinationEntranceView.isVisible = true
        destinationEntranceView.backgroundColor = NO_FLAGS as Int?
        destinationEntranceView.backgroundStyle = Paint.Style.FILL
        destinationEntranceView.updateBackground()
        destinationEntranceView.updateImages()
    }

    private fun setPickupCommentText(text: String) {
        pickupCommentView.text = text
    }

    private fun setDestinationCommentText(text: String) {
        destinationCommentView.text = text
    }

    private fun setDestinationPointsCommentText(text: String) {
        destinationPointsCommentView.text = text
    }

    private fun setPickupEntranceText(text: String) {
        // The text is pushed to the button with updateTextView, the same pairing used for stop
        // entrances.
        pickupEntranceView.text = text
        pickupEntranceView.updateTextView()
    }

    private fun setDestinationEntranceText(text: String) {
        destinationEntranceView.text = text
        destinationEntranceView.updateTextView()
        // Unlike the pickup and points versions, this runs updateVisibility, so the destination
        // entrance follows its new text at once.
        updateVisibility()
    }

    private fun setDestinationPointsEntranceText(text: String) {
        destinationPointsEntranceView.text = text
        destinationPointsEntranceView.updateTextView()
    }

    private fun setPickupLandmarkText(text: String?) {
        pickupLandmarkTextView.text = text
        // Shown only for non-null, non-blank text; for example "  " is still written but hidden.
        pickupLandmarkTextView.isVisible = text != null && text.isNotBlank()
    }

    private fun setDestinationLandmarkText(text: String?) {
        destinationLandmarkTextView.text = text
        destinationLandmarkTextView.isVisible = text != null && text.isNotBlank()
    }

    private fun setDestinationText(text: String?) {
        destinationTextView.text = text
    }

    private fun setDestinationTextColor(@ColorInt color: Int) {
        destinationTextView.setTextColor(color)
    }

    private fun setDestinationPointsText(text: String?) {
        destinationPointsTextView.text = text
    }

    private fun setDestinationImage(@DrawableRes imageRes: Int) {
        // The icon is set as the background, and that background is what alignIconToText sizes
        // against and what bindAddressModel tints.
        destinationImageView.setBackgroundResource(imageRes)
    }

    private fun setDestinationPointsImage(@DrawableRes imageRes: Int) {
        destinationPointsImageView.setBackgroundResource(imageRes)
    }

    /**
     * Visibility here depends only on the text already in each view; a blank address hides its
     * text view, and a blank entrance or comment hides its button.
     */
    fun updateVisibility() {
        val hasDestination = destinationTextView.text?.isNotBlank() ?: false
        val hasDestinationPoints = destinationPointsTextView.text?.isNotBlank() ?: false

        destinationTextView.isVisible = hasDestination
        destinationPointsTextView.isVisible = hasDestinationPoints

        pickupEntranceView.isVisible = pickupEntranceView.text.isNotBlank()
        pickupCommentView.isVisible = pickupCommentView.text.isNotBlank()
        destinationCommentView.isVisible = destinationCommentView.text.isNotBlank()
        destinationPointsCommentView.isVisible = destinationPointsCommentView.text.isNotBlank()
        pickupEntranceView.isVisible = pickupEntranceView.text.isNotBlank()
        destinationEntranceView.isVisible = destinationEntranceView.text.isNotBlank()
        destinationPointsEntranceView.isVisible = destinationPointsEntranceView.text.isNotBlank()

        // Alignment is posted so it runs after the pending layout, when heights and lineCount
        // reflect the new text.
        pickupImageView.post {
            alignIconToText(pickupContainer, pickupTextView, pickupLandmarkTextView, pickupImageView)
        }
        destinationImageView.post {
            alignIconToText(
                destinationContainer,
                destinationTextView,
                destinationLandmarkTextView,
                destinationImageView
            )
        }
        destinationPointsImageView.post {
            alignIconToText(
                destinationPointsContainer,
                destinationPointsTextView,
                destinationPointsTextView,
                destinationPointsImageView
            )
        }
    }

    // Выравнивает иконку по вертикали относительно текста адреса (или ориентира, если адрес пуст)
    fun alignIconToText(
        parent: ViewGroup,
        addressView: TextView,
        landmarkTextView: TextView,
        imageView: ImageView
    ) {
        // Aligns to the address text, or to the landmark when the address is blank, such as a row
        // that shows only a landmark.
        val textView = if (!addressView.text.isNullOrBlank()) addressView else landmarkTextView
        // A gone container has no laid-out positions, so its icon is left as is.
        if (parent.visibility == GONE) {
            return
        }
        var i = 0
        // For a single line, the icon is centred in the text height: text 48 px and icon 24 px
        // give i = (48 − 24) / 2 = 12. An icon taller than the text leaves i at 0, and multi-line
        // text also keeps i at 0, so the icon sits at the text's top.
        if (textView.lineCount < 2) {
            val spaceHeight = textView.height - imageView.height
            if (spaceHeight >= 0) {
                i = spaceHeight
            }
            i /= 2
        }
        // Takes the difference of getOffsetTopInParent for the text and for the container, both
        // against this view, plus i; for example 40 − 30 + 12 gives a top margin of 22.
        val offsetTop = (getOffsetTopInParent(this, textView) - getOffsetTopInParent(this, parent) + i)
        val imageViewLp = imageView.layoutParams as MarginLayoutParams
        // The layout params are reassigned only on change, because assigning them requests another
        // layout pass.
        if (offsetTop != imageViewLp.topMargin) {
            imageViewLp.topMargin = offsetTop
            imageView.layoutParams = imageViewLp
        }
    }

    fun getPickupBottom(onlyPickup: Boolean): Int {
        // onlyPickup picks the whole pickup container; otherwise the bottom of the inner address
        // container is returned, each in its own parent's coordinates.
        return if (onlyPickup) pickupContainer.bottom else pickupAddressContainer.bottom
    }

    fun bindAddressModel(addressBlockModel: AddressBlockModel) {
        // Equal models skip all work, including the constraint pass and updateVisibility.
        if (addressModel == addressBlockModel) {
            return
        }

        // Undoes any setDestinationSecondaryIcon: door icon, hidden, background colour from the
        // button's colour attribute, stroke style and no click listener.
        destinationEntranceView.startImage = AppCompatResources.getDrawable(
            destinationEntranceView.context,
            R.drawable.wilhelm_door
        )
        destinationEntranceView.isVisible = false
        destinationEntranceView.backgroundColor = (
            resolveColor(
                destinationEntranceView.context,
                destinationEntranceView.color.getBackgroundColorAttrResId()
            ) as Int?
        )
        destinationEntranceView.backgroundStyle = Paint.Style.STROKE
        destinationEntranceView.updateBackground()
        destinationEntranceView.updateImages()
        onDestinationSecondaryIconClickListener = null

        addressModel = addressBlockModel

        // The pickup fields are filled only when a pickup address exists; a null name hides the
        // text view, while an empty name keeps it visible with empty text.
        addressBlockModel.pickUpPointAddress?.let { address ->
            pickupTextView.text = address.name.orEmpty()
            pickupTextView.color = address.textColor
            pickupTextView.isVisible = address.name != null
            pickupTextView.applyColor()
            setPickupLandmarkText(address.landmark)
            setPickupEntranceText(address.entrance.orEmpty())
            setPickupCommentText(address.comment.orEmpty())
            val pickupRes = address.resId
            val pickColorResId = address.colorResId
            val hasImage = pickupRes != null
            if (hasImage && pickupRes != null) {
                pickupImageView.setBackgroundResource(pickupRes)
            }
            // The tint applies to whatever background the image view has, which may be left from
            // an earlier bind when resId is null.
            pickupImageView.background
                ?.setTint(ContextCompat.getColor(pickupImageView.context, pickColorResId))
            pickupImageView.isVisible = hasImage
        }
        val hasPickupAddress = addressBlockModel.pickUpPointAddress != null
        pickupContainer.isVisible = hasPickupAddress
        pickupImageView.isVisible = hasPickupAddress

        val hasStopsAddresses = addressBlockModel.stopsAddresses != null
        // Stops show only when something follows them: stops with neither a destination nor
        // destination points stay hidden.
        stopsAddressesContainer.isVisible = hasStopsAddresses &&
            (addressBlockModel.destinationAddress != null || addressBlockModel.destinationPoints != null)
        // Stop rows are recreated from scratch on each bind, so the listeners from the old rows go
        // with them.
        stopsAddressesContainer.removeAllViews()
        addressBlockModel.stopsAddresses?.let {
            it.forEach { address ->
                val stopContainer =
                    inflate(context, R.layout.wilhelm_single_address_block_layout, null)
                val textView = stopContainer.findViewById<Body1TextView>(R.id.stopTextView)
                textView.text = address.name
                textView.color = address.textColor
                textView.isVisible = address.name.isNullOrBlank().not()
                textView.applyColor()
                stopContainer.setOnLongClickListener {
                    onAddressClickListener.invoke(textView.text.toString(), AddressPointType.INTERMEDIATE)
                    true
                }

                val entranceView = stopContainer.findViewById<ButtonView>(R.id.stopEntranceView)
                entranceView.text = address.entrance.orEmpty()
                entranceView.updateTextView()
                entranceView.isVisible = address.entrance.isNullOrBlank().not()

                val commentView = stopContainer.findViewById<OrderOfferCommentView>(R.id.stopCommentView)
                commentView.text = address.comment.orEmpty()
                commentView.isVisible = address.comment.isNullOrBlank().not()
                commentView.setOnClickListener {
                    onCommentClickListener(commentView.text)
                }

                val imageView = stopContainer.findViewById<ImageView>(R.id.stopImageView)
                // No drawable is set for stops; the background from the row layout is only tinted.
                imageView.background?.setTint(ContextCompat.getColor(stopContainer.context, address.colorResId))

                val stopAddressContainer = stopContainer.findViewById<ViewGroup>(R.id.stopContainer)
                stopsAddressesContainer.addView(stopContainer)
                // The stop's text view is passed as both address and fallback, since stop rows
                // have no landmark view.
                imageView.post {
                    alignIconToText(stopAddressContainer, textView, textView, imageView)
                }
            }
        }

        // When the destination is absent, its views keep their previous values, but the container
        // and icon are hidden below.
        addressBlockModel.destinationAddress?.apply {
            setDestinationText(name)
            setDestinationLandmarkText(landmark)
            // This calls updateVisibility in the middle of the bind; the last call at the end
            // covers every row, including destination points.
            setDestinationEntranceText(entrance.orEmpty())
            setDestinationCommentText(comment.orEmpty())
            setDestinationImage(resId)
            // textColor is a theme attribute, resolved to a colour for the current context.
            setDestinationTextColor(resolveColor(context, textColor.colorAttrResId))
        }
        val hasDest = addressBlockModel.destinationAddress != null
        destinationContainer.isVisible = hasDest
        destinationImageView.isVisible = hasDest

        addressBlockModel.destinationPoints?.apply {
            setDestinationPointsText(name)
            setDestinationPointsEntranceText(entrance.orEmpty())
            setDestinationPointsCommentText(comment.orEmpty())
            setDestinationPointsImage(resId)
        }
        val hasDestPts = addressBlockModel.destinationPoints != null
        destinationPointsContainer.isVisible = hasDestPts
        destinationPointsImageView.isVisible = hasDestPts

        // Constraint work is redone only when this combination of present sections differs from
        // the last one.
        val newFlags = listOf(
            hasPickupAddress,
            hasStopsAddresses,
            hasDest,
            hasDestPts
        )
        if (visibilityFlags != newFlags) {
            visibilityFlags = newFlags
            // Both lines are shown first, and each branch below hides one again when it has
            // nothing to connect to.
            verticalLine1.isVisible = true
            verticalLine3.isVisible = true
            constraintSet.clone(constraintContainer)
            if (hasPickupAddress) {
                when {
                    hasStopsAddresses -> {
                        constraintSet.connect(
                            R.id.verticalLine1,
                            ConstraintSet.BOTTOM,
                            R.id.stopsAddressesContainer,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(constraintContainer)
                    }
                    hasDest -> {
                        constraintSet.connect(
                            R.id.verticalLine1,
                            ConstraintSet.BOTTOM,
                            R.id.destinationImageView,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(constraintContainer)
                    }
                    hasDestPts -> {
                        constraintSet.connect(
                            R.id.verticalLine1,
                            ConstraintSet.BOTTOM,
                            R.id.destinationPointsImageView,
                            ConstraintSet.TOP
                        )
                        constraintSet.applyTo(constraintContainer)
                    }
                    else -> {
                        verticalLine1.isVisible = false
                    }
                }
            } else {
                verticalLine1.isVisible = false
            }
            constraintSet.clone(constraintContainer)
            when {
                hasStopsAddresses -> {
                    when {
                        hasDest -> {
                            constraintSet.connect(
                                R.id.stopsAddressesContainer,
                                ConstraintSet.BOTTOM,
                                R.id.destinationImageView,
                                ConstraintSet.TOP
                            )
                            constraintSet.applyTo(constraintContainer)
                        }
                        hasDestPts -> {
                            constraintSet.connect(
                                R.id.stopsAddressesContainer,
                                ConstraintSet.BOTTOM,
                                R.id.destinationPointsImageView,
                                ConstraintSet.TOP
                            )
                            constraintSet.applyTo(constraintContainer)
                        }
                        else -> {
                            stopsAddressesContainer.isVisible = false
                        }
                    }
                }
                else -> {
                    stopsAddressesContainer.isVisible = false
                }
            }
            constraintSet.clone(constraintContainer)
            if (hasDest && hasDestPts) {
                constraintSet.connect(
                    R.id.verticalLine3,
                    ConstraintSet.BOTTOM,
                    R.id.destinationPointsImageView,
                    ConstraintSet.TOP
                )
                constraintSet.applyTo(constraintContainer)
            } else {
                verticalLine3.isVisible = false
            }
        }
        // The final pass sets visibility from the texts just written and posts icon alignment for
        // the fixed rows.
        updateVisibility()
    }

    companion object {
        /**
         * Zero, cast to Int?, is what setDestinationSecondaryIcon assigns as the entrance
         * background colour.
         */
        const val NO_FLAGS = 0
    }
}
