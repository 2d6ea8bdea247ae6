/*
 * A FrameLayout that inflates a card holding an icon and a text label, styles them from XML
 * attributes, and shows the label only while expanded. The init block reads the attributes,
 * applies them, then calls setExpanded and refreshLayout. refreshLayout re-registers a
 * FabCardRadiusListener on the card's view tree and requests a layout. The expanded flag is saved
 * and restored through SavedState, and restoring a different value animates the change with the
 * inflated transition.
 */
package ru.zennomex.driver.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.insets.TypefaceLoader
import layout.FabCardRadiusListener
import logging.Logger
import ru.zennomex.driver.R
import colors.ColorResolver

class ExpandableFloatingActionButton @SuppressLint("PrivateResource") constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Set without animation by setExpanded during init, and flipped with animation in
     * onRestoreInstanceState.
     */
    private var expanded = false
    /**
     * attachToRoot is true, so inflate returns this view itself and the layout's children are
     * added under it.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.view_expandable_floating_action_button, this, true)
    private val layoutListener = FabCardRadiusListener(this)

    /**
     * Lookups may return null, so every later use of icon and content is null-safe.
     */
    private val icon : ImageView? = root.findViewById(R.id.icon)
    private val content: TextView? = root.findViewById(R.id.content)
    /**
     * Assigned in init before refreshLayout first runs, which reads it.
     */
    lateinit var cardView: CardView

    private var animationDuration: Long = 0
    private var toggleTransition: Transition? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ExpandableFloatingActionButton, 0, 0)
        val fabText = arr.getString(R.styleable.ExpandableFloatingActionButton_fabText)
        val fabIcon = arr.getDrawable(R.styleable.ExpandableFloatingActionButton_fabIcon)
        val fabTextColor = arr.getColor(R.styleable.ExpandableFloatingActionButton_fabTextColor,
                                        ColorResolver.resolveColor(context, android.R.color.white))
        val fabTextSize = arr.getDimensionPixelSize(R.styleable.ExpandableFloatingActionButton_fabTextSize,
                                                    resources.getDimensionPixelSize(R.dimen.fab_text_size_default))
        // Milliseconds used only for the restore transition; defaults to 100.
        animationDuration = arr.getInteger(R.styleable.ExpandableFloatingActionButton_animationDuration, 100).toLong()
        val textIconPadding = arr.getDimensionPixelSize(R.styleable.ExpandableFloatingActionButton_fabPaddingTextIcon,
                                                        resources.getDimensionPixelSize(R.dimen.fab_padding_text_icon_default))
        // Text-to-icon spacing applies only when both are present. For example, text with no icon
        // gives a left padding of 0.
        val contentPadding = if (fabText.isNullOrEmpty() || fabIcon == null) 0 else textIconPadding
        val backgroundColor = arr.getColor(R.styleable.ExpandableFloatingActionButton_cardBackgroundColor,
                                           ColorResolver.resolveColor(context, R.color.black))
        val fabPadding = arr.getDimensionPixelSize(R.styleable.ExpandableFloatingActionButton_fabPadding,
                                                   resources.getDimensionPixelSize(R.dimen.fab_default_padding))
        // Defaults to true; this local shadows the field until setExpanded copies it.
        val expanded = arr.getBoolean(R.styleable.ExpandableFloatingActionButton_expanded, true)
        val fontFamilyName = arr.getString(R.styleable.ExpandableFloatingActionButton_fontFamilyName)
        var typeface: Typeface? = null

        // If Typeface.create throws, the error is logged and the label keeps its default typeface.
        if (fontFamilyName != null && fontFamilyName.isNotEmpty()) {
            try {
                typeface = Typeface.create(fontFamilyName, Typeface.NORMAL)
            } catch (ex: RuntimeException) {
                Logger.e(Exception(ex))
            }
        }

        // All attribute reads happen above, because the array must not be used after it is
        // recycled.
        arr.recycle()

        cardView = root.findViewById(R.id.cardView)
        val layout = root.findViewById<LinearLayout?>(R.id.buttonLayout)

        cardView.setCardBackgroundColor(backgroundColor)
        cardView.preventCornerOverlap = false
        cardView.useCompatPadding = true

        layout?.setPadding(fabPadding, fabPadding, fabPadding, fabPadding)
        icon?.setImageDrawable(fabIcon)
        content?.setTextSize(TypedValue.COMPLEX_UNIT_PX, fabTextSize.toFloat())
        content?.text = fabText
        content?.setTextColor(fabTextColor)
        content?.setPadding(contentPadding, 0, 0, 0)

        if (typeface != null) {
            content?.typeface = typeface
        }

        toggleTransition = TransitionInflater.from(context).inflateTransition(R.transition.float_action_button_toggle)

        // Applies the initial state directly, with no transition.
        setExpanded(expanded)
        refreshLayout()
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        content?.visibility = if (expanded) View.VISIBLE else View.GONE
        icon?.isActivated = expanded
    }

    /**
     * Removing the listener before adding it keeps repeated calls from registering it more than
     * once.
     */
    fun refreshLayout() {
        cardView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        cardView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        requestLayout()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SavedState goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savedState = state
        super.onRestoreInstanceState(savedState.superState)
        val expanded = savedState.expanded

        // Acts only on a mismatch. For example, if the button was inflated expanded and the saved
        // value is false, it toggles to false and the label's hiding is animated.
        if (this.expanded != expanded) {
            this.expanded = this.expanded.not()
            toggleTransition?.duration = animationDuration;
            // Since root is this view, its parent is the container holding the button, which the
            // transition runs in.
            val parent = root.parent as ViewGroup
            // Must come before the visibility change so that the change is captured and animated.
            TransitionManager.beginDelayedTransition(parent, toggleTransition)
            content?.visibility = if (this.expanded) View.VISIBLE else View.GONE
            icon?.isActivated = this.expanded
            refreshLayout()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            this.expanded = this@ExpandableFloatingActionButton.expanded
        }
    }

    fun setFabIcon(drawable: Int) {
        icon?.setImageResource(drawable)
    }

    /**
     * Applies a style constant, such as bold, to the label's current typeface.
     */
    fun setTypeface(typeface: Int) {
        content?.setTypeface(content?.typeface, typeface)
        refreshLayout()
    }

    fun setTypeface(typeface: Typeface) {
        content?.typeface = typeface
        refreshLayout()
    }

    class SavedState : BaseSavedState {

        var expanded = false

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            // Reads one byte after the superclass state, matching the order in writeToParcel; any
            // non-zero value means expanded.
            expanded = parcel.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass data so that the parcel constructor reads it back in
            // the same order.
            out.writeByte(if (expanded) 1.toByte() else 0.toByte())
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

}
