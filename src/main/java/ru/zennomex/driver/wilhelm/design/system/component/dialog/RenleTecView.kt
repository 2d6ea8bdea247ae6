/*
 * Builds a card-style alert widget with a title, a subtitle, an info image, a close icon and a
 * button container. The container holds primary, secondary, cancel-order and filling-progress
 * buttons. Initial content may come from XML styled attributes in the constructor; later content
 * comes from bind with a RenleTecModel or from the individual public setters, which bind calls in
 * sequence. Clicks are forwarded to four replaceable lambda properties. Whenever button visibility
 * or container orientation changes, applyMargins recomputes the primary button's end or bottom
 * margin, so it is spaced from a neighbour only when a visible one exists.
 */
package ru.zennomex.driver.wilhelm.design.system.component.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.renletec.RenleTecModel
import app.renletec.FillingProgressSecondaryButtonModel
import app.ui.dp
import app.ui.fill.ButtonView
import app.ui.fill.FillAnimationStarter
import logging.Logger2
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.FillingProgressButton
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import belvirex.StyleableAttributes
import text2.StyledTextView

class RenleTecView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    /**
     * This is the pixel spacing applyMargins puts between the primary button and the next visible
     * button. It is read once, at construction.
     */
    private val orderWaitMargins = context.resources.getDimensionPixelSize(R.dimen.wilhelm_widget_order_wait_margins)
    private val titleView: StyledTextView
    private val subtitleView: StyledTextView
    private val infoImageView: ImageView
    private val primaryButtonView: ButtonView
    private val secondaryButtonView: ButtonView
    private val cancelOrderButtonView: ButtonView
    private val buttonsContainer: LinearLayout
    private val closeImageView: ImageView
    private val fillingProgressButtonView: FillingProgressButton

    var onPrimaryClickListener: () -> Unit = {}
    var onSecondaryClickListener: () -> Unit = {}
    var onCancelOrderButtonClickListener: () -> Unit = {}
    var onCloseButtonClickListener: () -> Unit = {}

    init {
        inflate(context, R.layout.wilhelm_view_alert_widget, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))

        elevation = resources.getDimension(R.dimen.wilhelm_widget_order_wait_elevation)
        radius = resources.getDimension(R.dimen.wilhelm_widget_order_wait_radius)

        // Each with block casts the found view, so a missing id or a view of another type fails
        // with an exception during construction.
        with(findViewById<View>(R.id.titleTextView)) {
            titleView = this as StyledTextView
        }
        with(findViewById<View>(R.id.subtitleTextView)) {
            subtitleView = this as StyledTextView
        }
        with(findViewById<View>(R.id.infoImageView)) {
            infoImageView = this as ImageView
        }
        with(findViewById<View>(R.id.primaryButtonView)) {
            primaryButtonView = this as ButtonView
        }
        with(findViewById<View>(R.id.secondaryButtonView)) {
            secondaryButtonView = this as ButtonView
        }
        with(findViewById<View>(R.id.cancelOrderButtonView)) {
            cancelOrderButtonView = this as ButtonView
        }
        with(findViewById<View>(R.id.buttonsContainer)) {
            buttonsContainer = this as LinearLayout
        }
        with(findViewById<View>(R.id.closeImageView)) {
            closeImageView = this as ImageView
        }
        with(findViewById<View>(R.id.fillingProgressButtonView)) {
            fillingProgressButtonView = this as FillingProgressButton
        }

        // Skipped when the view is created without attributes; the layout's own defaults then stay
        // until bind or the setters run.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, StyleableAttributes.RenleTecView)
            setTitle(typedArray.getString(8).orEmpty())

            setSubTitle(typedArray.getString(7).orEmpty())

            setPrimaryButtonText(typedArray.getString(4).orEmpty())
            setSecondaryButtonText(typedArray.getString(6).orEmpty())

            // When the attributes are absent, the info image defaults to wilhelm_message tinted
            // with the accent icon color.
            setInfoImage(
                    typedArray.getResourceId(2, R.drawable.wilhelm_message),
                    typedArray.getColor(3, ContextCompat.getColor(context, R.color.wilhelm_icons_accent))
            )
            setSecondaryButtonEnabled(typedArray.getBoolean(5, true))
            // A value of 0, also the default, selects vertical; this call already runs
            // applyMargins once.
            setButtonsContainerVerticalOrientation(typedArray.getInt(0, 0) == 0)

            // The attribute overrides the elevation read from dimens above, which is passed in as
            // the fallback.
            elevation = typedArray.getDimension(1, elevation)

            typedArray.recycle()
        }

        primaryButtonView.setOnClickListener { onPrimaryClickListener() }
        // This listener stays on the secondary button; setProgressFillingButton sets it again, or
        // attaches the same callback to the filling button instead.
        secondaryButtonView.setOnClickListener { onSecondaryClickListener() }
        cancelOrderButtonView.setOnClickListener { onCancelOrderButtonClickListener() }
        closeImageView.setOnClickListener { onCloseButtonClickListener() }

        // Runs after every view and listener is in place, because the margin depends on the
        // buttons' current visibility and orientation.
        applyMargins()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    fun setInfoImage(@DrawableRes imageRes: Int, @ColorInt tint: Int) {
        infoImageView.setImageResource(imageRes)
        infoImageView.setColorFilter(tint)
    }

    /**
     * The error flag wins over a color. With neither, the title keeps whatever color it had, so an
     * earlier error color persists through later calls.
     */
    fun setTitle(title: String, color: TextColor? = null, isError: Boolean = false) {
        titleView.setText(title)
        when {
            isError -> {
                titleView.color = TextColor.ERROR
                titleView.applyColor()
            }
            color != null -> {
                titleView.color = color
                titleView.applyColor()
            }
        }
    }

    fun setSubTitle(subtitle: String) {
        subtitleView.text = subtitle
    }

    fun setPrimaryButtonText(text: String) {
        primaryButtonView.text = text
        primaryButtonView.updateTextView()
    }

    fun setSecondaryButtonEnabled(enabled: Boolean) {
        secondaryButtonView.isEnabled = enabled
    }

    /**
     * Visibility changes of the primary, secondary and cancel buttons re-run applyMargins, because
     * the margin rule depends on which of them are shown.
     */
    fun setPrimaryButtonVisibility(isVisible: Boolean) {
        primaryButtonView.isVisible = isVisible
        applyMargins()
    }

    fun setSecondaryButtonText(text: String) {
        secondaryButtonView.text = text
        secondaryButtonView.updateTextView()
    }

    fun setSecondaryButtonVisibility(isVisible: Boolean) {
        secondaryButtonView.isVisible = isVisible
        applyMargins()
    }

    fun setSubtitleVisible(visible: Boolean) {
        subtitleView.isVisible = visible
    }

    /**
     * Hides or shows the whole container without touching the individual buttons' visibility or
     * margins.
     */
    fun setButtonsContainerVisibility(isVisible: Boolean) {
        buttonsContainer.isVisible = isVisible
    }

    fun setCancelOrderButtonVisibility(isVisible: Boolean) {
        cancelOrderButtonView.isVisible = isVisible
        applyMargins()
    }

    fun setButtonsContainerVerticalOrientation(vertical: Boolean) {
        buttonsContainer.orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        applyMargins()
    }

    fun setCloseButtonVisible(visible: Boolean) {
        closeImageView.isVisible = visible
    }

    /**
     * Only the primary button can show progress; the flag is applied through updateProgress.
     */
    fun setProgress(isProgress: Boolean) {
        primaryButtonView.showProgress = isProgress
        primaryButtonView.updateProgress()
    }

    /**
     * Sets the start image, and updateImages must follow for the change to show.
     */
    fun setPrimaryButtonIcon(@DrawableRes drawable: Int) {
        primaryButtonView.startImage = ContextCompat.getDrawable(context, drawable)
        primaryButtonView.updateImages()
    }

    fun setSecondaryButtonIcon(@DrawableRes drawable: Int) {
        secondaryButtonView.startImage = ContextCompat.getDrawable(context, drawable)
        secondaryButtonView.updateImages()
    }

    /**
     * Gives the primary button spacing only when it and at least one of the secondary, filling or
     * cancel buttons are visible. In a horizontal container the spacing becomes the end margin; in
     * a vertical one it becomes the bottom margin, and the other margin is reset to 0. For
     * example, with primary and cancel visible in a vertical container, bottomMargin is
     * orderWaitMargins and marginEnd is 0; with primary hidden, both margins are 0.
     */
    fun applyMargins() {
        val marginSize = if (
            primaryButtonView.isVisible &&
            (secondaryButtonView.isVisible || fillingProgressButtonView.isVisible || cancelOrderButtonView.isVisible)
        ) {
            orderWaitMargins
        } else {
            DEFAULT_VALUE
        }
        val horizontal = buttonsContainer.orientation == LinearLayout.HORIZONTAL
        val marginEnd = if (horizontal) marginSize else DEFAULT_VALUE
        val marginBottom = if (horizontal) DEFAULT_VALUE else marginSize

        (primaryButtonView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = marginBottom
            this.marginEnd = marginEnd
        }.let(primaryButtonView::setLayoutParams)
    }

    override fun setBackgroundColor(color: Int) {
        setCardBackgroundColor(color)
    }

    /**
     * Shows the filling button in place of the secondary one. When it is visible the secondary
     * button is hidden, but a hidden filling button does not bring the secondary back.
     */
    fun setProgressFillingButton(fillingProgressSecondaryButtonModel: FillingProgressSecondaryButtonModel) {
        fillingProgressButtonView.setText(fillingProgressSecondaryButtonModel.text)
        fillingProgressButtonView.isVisible = fillingProgressSecondaryButtonModel.isVisible
        if (fillingProgressSecondaryButtonModel.isVisible) {
            secondaryButtonView.isVisible = false
        }
        // Only a positive duration starts a fill. Any running animator is cancelled first, then a
        // FillAnimationStarter carrying the start part and duration is registered as a
        // layout-change listener.
        if (fillingProgressSecondaryButtonModel.animationDurationMs > 0) {
            Logger2.log(
                "startFilling" +
                    " animationDurationMs ${fillingProgressSecondaryButtonModel.animationDurationMs}" +
                    " startPart ${fillingProgressSecondaryButtonModel.startPart}"
            )
            fillingProgressButtonView.fillAnimator?.cancel()
            fillingProgressButtonView.addOnLayoutChangeListener(
                    FillAnimationStarter(
                            fillingProgressButtonView,
                            fillingProgressSecondaryButtonModel.startPart,
                            fillingProgressSecondaryButtonModel.animationDurationMs
                    )
            )
        }
        // Runs after the visibility changes above, so the margin accounts for the filling button
        // and a hidden secondary button.
        applyMargins()

        // The model's flag decides which of the two buttons gets the click listener.
        if (fillingProgressSecondaryButtonModel.isVisible) {
            fillingProgressButtonView.setOnClickListener { onSecondaryClickListener() }
        } else {
            secondaryButtonView.setOnClickListener { onSecondaryClickListener() }
        }
    }

    /**
     * Order matters here. The secondary visibility set early can be overridden by
     * setProgressFillingButton, and orientation is set after all visibility changes, so its
     * applyMargins call sees the final state. Null texts leave the previous text in place, while
     * the container is hidden when both primary and secondary texts are null or blank.
     */
    fun bind(model: RenleTecModel) {
        setTitle(model.title, model.titleColor, model.isWarningTitle)
        setSubtitleVisible(!model.subtitle.isNullOrBlank())
        model.subtitle?.let(::setSubTitle)
        setPrimaryButtonVisibility(model.isPrimaryButtonVisible)
        model.primaryButtonText?.let { primaryButtonText ->
            setPrimaryButtonText(primaryButtonText)
        }
        setSecondaryButtonVisibility(model.isSecondaryButtonVisible)
        model.secondaryButtonText?.let { secondaryButtonText ->
            setSecondaryButtonText(secondaryButtonText)
        }
        setSecondaryButtonEnabled(model.secondaryButtonEnabled)
        // Icons are set only for non-zero ids, so a 0 leaves the previous icon in place.
        if (model.secondaryButtonImageResId != DEFAULT_VALUE) {
            setSecondaryButtonIcon(model.secondaryButtonImageResId)
        }
        setProgressFillingButton(
                FillingProgressSecondaryButtonModel(
                        text = model.fillingSecondaryButtonText,
                        isVisible = model.isFillingSecondaryButtonVisible,
                        animationDurationMs = model.fillingAnimationDurationMs,
                        startPart = model.startPartFillingAnimation
                )
        )
        setButtonsContainerVisibility(!model.primaryButtonText.isNullOrBlank() || !model.secondaryButtonText.isNullOrBlank())
        setButtonsContainerVerticalOrientation(model.buttonsContainerOrientationVertical)
        setCloseButtonVisible(model.showCloseButton)
        // A null tint becomes 0 and is passed to setInfoImage as the color filter.
        setInfoImage(model.icon, model.iconTint ?: DEFAULT_VALUE)
        if (model.primaryButtonImageResId != DEFAULT_VALUE) {
            setPrimaryButtonIcon(model.primaryButtonImageResId)
        }
    }

    /**
     * Zero points gives the plain cancel title. Any other value, for example 5, formats that
     * number into the motivation title and adds a 24dp end image with a 4dp margin. The end image
     * is only ever set here, so after one non-zero call it remains through later calls with 0.
     */
    fun setCancelOrderButtonPoints(pointsOnCancel: Int) {

        val cancelOrderButtonText =
            if (pointsOnCancel == DEFAULT_VALUE) {
                cancelOrderButtonView.context.getString(R.string.wilhelm_alert_widget_view_cancel_button_title)
            } else {
                cancelOrderButtonView.endImage =
                    ContextCompat.getDrawable(cancelOrderButtonView.context, R.drawable.wilhelm_motivation_round)
                cancelOrderButtonView.imageSize = 24.dp
                cancelOrderButtonView.endImageMargin = 4.dp
                cancelOrderButtonView.context.getString(
                    R.string.wilhelm_alert_widget_view_cancel_button_with_motivation_pattern_title,
                    pointsOnCancel
                )
            }
        cancelOrderButtonView.text = cancelOrderButtonText
        cancelOrderButtonView.updateTextView()

    }
}
