/*
 * A selectable plate with a title, an optional description and an end icon, which restyles itself
 * when its activated state changes. XML attributes are read once in the constructor into public
 * fields, and the child views and background are only built from those fields by updateLayout,
 * which runs on attach. A touch records its point and clicks. A later activation change then
 * recolours the text with animation and restarts the background fill from that point. An
 * activation change with no recorded point rebuilds the text views and background at once. After
 * changing any public field, call updateLayout so the view shows it.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import animation.ViewAnimatorUpdateListener

import app.ui.drawable.CornerDrawable

import app.ui.fill.PairClickListener

import androidx.interpolator.view.animation.FastOutLinearInInterpolator as a_2
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator as c_2

import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Body2TextView
import ru.zennomex.driver.wilhelm.design.system.text.Headline6TextView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle2TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ru.zennomex.driver.wilhelm.design.system.text.TextStyle as TextStyle2

import app.sheet2.AnimatorEndListener
import app.sheet2.SheetDimens

import belvirex.StyleableAttributes

import text2.StyledTextView

/**
 * Селектор в виде "плашки", состоящий из текста и иконки в конце
 */
class SelectorButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Vertical container for the title and description views; updateTextViews empties and refills
     * it on every call.
     */
    private val textContainer: LinearLayoutCompat
    /**
     * Icon at the end of the plate; updateLayout sets its size, margins and drawable from the
     * endImage fields.
     */
    private val endImageView: ImageView

    /**
     * Заголовок
     */
    private var primaryTextView: StyledTextView? = null

    /**
     * Описание
     */
    private var descriptionTextView: StyledTextView? = null

    /**
     * Цвет текста выбрано.
     */
    var selectedTextColor = TextColor.PRIMARY_1

    /**
     * Цвет текста не выбрано.
     */
    var unselectedTextColor = TextColor.PRIMARY_2

    /**
     * Цвет текста описания выбрано.
     */
    var selectedDescriptionTextColor = TextColor.PRIMARY_1

    /**
     * Цвет текста описания не выбрано.
     */
    var unselectedDescriptionTextColor = TextColor.PRIMARY_2

    /**
     * Отступ для текста с правой стороны.
     */
    var textMarginEnd = SheetDimens.dpToPx(8)

    /**
     * Отступ для текста с левой стороны.
     */
    var textMarginStart = SheetDimens.dpToPx(8)

    /**
     * Отступ для иконки сверху.
     */
    var endImageMarginTop = SheetDimens.dpToPx(8)

    /**
     * Отступ для иконки снизу.
     */
    var endImageMarginBottom = SheetDimens.dpToPx(8)

    /**
     * Отступ для иконки с правой стороны.
     */
    var endImageMarginEnd = SheetDimens.dpToPx(8)

    /**
     * Радиус границ.
     */
    var cornersRadius = ZERO_VALUE

    /**
     * Ширина иконки.
     */
    var endImageWidth = ZERO_VALUE

    /**
     * Высота иконки.
     */
    var endImageHeight = ZERO_VALUE

    /**
     * Цвет границ в выбранном состоянии.
     */
    var selectedStrokeColor = Color.TRANSPARENT

    /**
     * Цвет границ в невыбранном состоянии.
     */
    var unSelectedStrokeColor = Color.TRANSPARENT

    /**
     * Цвет границ.
     */
    var strokeColor = Color.TRANSPARENT

    /**
     * Цвет в выбранном состоянии.
     */
    var selectedColor = Color.TRANSPARENT

    /**
     * Цвет в невыбранном состоянии.
     */
    var unSelectedColor = Color.TRANSPARENT

    /**
     * Цвет текста.
     */
    var textColor = TextColor.PRIMARY_2

    /**
     * Цвет текста описания.
     */
    var descriptionTextColor = TextColor.PRIMARY_2

    /**
     * Заголовок
     */
    var text: String = ""

    /**
     * Описание
     */
    var description: String = ""

    /**
     * Стиль текста заголовка
     */
    var textStyle = TextStyle2.SUBTITLE_1

    /**
     * Стиль текста описания
     */
    var descriptionTextStyle = TextStyle2.BODY_2

    /**
     * Стиль заполнения заднего фона.
     */
    var backgroundStyle: Paint.Style = Paint.Style.FILL

    /**
     * Позиция текста
     */
    var textGravity = Gravity.START

    /**
     * Цвет фона.
     */
    private var backgroundColor = unSelectedColor

    /**
     * Иконка в конце.
     */
    var endImageDrawable: Drawable? = null

    /**
     * Интерполятор анимации.
     */
    private var interpolator: Interpolator = a_2()

    /**
     * Координаты нажатия на поле [SelectorButtonView].
     */
    private val touchPoint = PointF(-1f, -1f)

    /**
     * The layout must be inflated and both children looked up before initAttributes runs.
     * Attributes are only stored here, and nothing is drawn from them until updateLayout.
     */
    init {
        View.inflate(context, R.layout.wilhelm_view_selector_button, this)
        textContainer = findViewById(R.id.textViewContainer)
        endImageView = findViewById(R.id.endImageView)
        initAttributes(context, attrs)
    }

    /**
     * Activation is passed down to the children as selection and super is not called. The path
     * taken depends on whether onTouchEvent recorded a touch point just before this call.
     */
    override fun dispatchSetActivated(activated: Boolean) {
        dispatchSetSelected(activated)

        // (-1, -1) is the marker for no recorded touch, as after a setActivated call made from
        // code. A touch exactly at x = -1 or y = -1 is treated the same way.
        val isInvalidPoint = touchPoint.x == -1f || touchPoint.y == -1f
        if (isInvalidPoint) {
            textColor = if (activated) selectedTextColor else unselectedTextColor
            descriptionTextColor =
                if (activated) selectedDescriptionTextColor else unselectedDescriptionTextColor
            // Recreates both text views with the new colours, with no animation.
            updateTextViews()
            strokeColor = if (activated) selectedStrokeColor else unSelectedStrokeColor
            backgroundColor = if (activated) selectedColor else unSelectedColor
            // Installs a fresh background drawable, which discards any fill animation still
            // running on the old one.
            updateBackground()
        } else {
            // Touch path: keeps the existing text views and animates only their colour change, so
            // their layout is not rebuilt.
            textColor = if (activated) selectedTextColor else unselectedTextColor
            primaryTextView?.apply {
                color = textColor
                applyColor(animated = true)
            }
            descriptionTextColor =
                if (activated) selectedDescriptionTextColor else unselectedDescriptionTextColor
            descriptionTextView?.apply {
                color = descriptionTextColor
                applyColor(animated = true)
            }
            (background as? CornerDrawable)?.apply {
                strokeColor = if (activated) this@SelectorButtonView.selectedStrokeColor
                else unSelectedStrokeColor

                // Target fill colour for the ripple, chosen the same way as backgroundColor in the
                // no-touch path.
                val color = if (activated) selectedColor else unSelectedColor

                // Перезапуск анимации заливки фона от точки нажатия
                with(rippleState) {
                    // Listeners are removed before end(), so ending an unfinished previous ripple
                    // does not notify its old listeners. The new run then starts from a clean
                    // animator.
                    animator.removeAllListeners()
                    animator.removeAllUpdateListeners()
                    animator.end()
                    paint.color = color
                    // event.x and event.y are relative to this view, so the ripple centre lies in
                    // the drawable's own coordinates.
                    centerX = touchPoint.x
                    centerY = touchPoint.y
                    animator.apply {
                        interpolator = this@SelectorButtonView.interpolator
                        addUpdateListener(ViewAnimatorUpdateListener(this@with))
                        val endListener = AnimatorEndListener(this@with, color) {}
                        addListener(endListener)
                        addListener(endListener)
                        start()
                    }
                }
            }
        }

        // Reset after both paths, so the next activation change without a fresh touch takes the
        // immediate path.
        touchPoint.set(-1f, -1f)
    }

    /**
     * Проинициализировать кастомизируемые параметры в XML.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array must be recycled at the end of this method. Every attribute is read by
        // its index in the styleable array.
        val typedArray = context
            .obtainStyledAttributes(attrs, StyleableAttributes.SELECTOR_BUTTON_VIEW, 0, 0)
        cornersRadius = typedArray
            .getDimensionPixelSize(2, ZERO_VALUE)

        // A missing colour attribute keeps the field's current value, so both colours stay
        // TRANSPARENT by default.
        selectedColor = typedArray.getColor(10, selectedColor)
        unSelectedColor = typedArray.getColor(17, unSelectedColor)

        selectedStrokeColor = typedArray
            .getColor(12, selectedStrokeColor)
        // The plain stroke colour also becomes the unselected stroke colour, so the unselected
        // border matches the starting border.
        strokeColor = typedArray.getColor(19, strokeColor)
        unSelectedStrokeColor = strokeColor

        // getInt returns -1 when the attribute is absent, and the field keeps its default. Any
        // value not listed in the when throws, so the view fails while inflating. For example, 9
        // gives WHITE, while 3 throws IllegalStateException.
        val selectedTextColorAttr = typedArray
            .getInt(13, -1)
        if (-1 != selectedTextColorAttr) {
            selectedTextColor = when (selectedTextColorAttr) {
                0 -> TextColor.PRIMARY_1
                1 -> TextColor.PRIMARY_2
                2 -> TextColor.TERTIARY
                9 -> TextColor.WHITE
                10 -> TextColor.BLACK
                12 -> TextColor.PRIMARY_LIGHT_BN
                else ->
                    throw IllegalStateException("textColor not supported: $selectedTextColorAttr.")
            }
        }

        val unselectedTextColorAttr = typedArray
            .getInt(20, -1)
        if (-1 != unselectedTextColorAttr) {
            unselectedTextColor = when (unselectedTextColorAttr) {
                0 -> TextColor.PRIMARY_1
                1 -> TextColor.PRIMARY_2
                2 -> TextColor.TERTIARY
                9 -> TextColor.WHITE
                10 -> TextColor.BLACK
                12 -> TextColor.PRIMARY_LIGHT_BN
                else ->
                    throw IllegalStateException("textColor not supported: $unselectedTextColorAttr.")
            }
            // The view starts unselected, so the current title colour follows the unselected
            // colour when one is given.
            textColor = unselectedTextColor
        }

        val selectedDescriptionColorInt = typedArray
            .getInt(11, -1)
        // This mapping accepts more values than the title one. For example, 13 gives
        // SECONDARY_DARK_BN here but would throw for the title.
        if (-1 != selectedDescriptionColorInt) {
            selectedDescriptionTextColor = when (selectedDescriptionColorInt) {
                0 -> TextColor.PRIMARY_1
                1 -> TextColor.PRIMARY_2
                2 -> TextColor.TERTIARY
                9 -> TextColor.WHITE
                10 -> TextColor.BLACK
                13 -> TextColor.SECONDARY_DARK_BN
                15 -> TextColor.SECONDARY_2
                8 -> TextColor.SECONDARY_LIGHT_BN
                7 -> TextColor.SECONDARY
                else ->
                    throw IllegalStateException(
                        "textColor not supported: $selectedDescriptionColorInt."
                    )
            }
        }

        val unselectedDescriptionColorInt = typedArray
            .getInt(18, -1)
        if (-1 != unselectedDescriptionColorInt) {
            unselectedDescriptionTextColor = when (unselectedDescriptionColorInt) {
                0 -> TextColor.PRIMARY_1
                1 -> TextColor.PRIMARY_2
                2 -> TextColor.TERTIARY
                9 -> TextColor.WHITE
                10 -> TextColor.BLACK
                13 -> TextColor.SECONDARY_DARK_BN
                15 -> TextColor.SECONDARY_2
                7 -> TextColor.SECONDARY
                else ->
                    throw IllegalStateException(
                        "textColor not supported: $unselectedDescriptionColorInt."
                    )
            }
            // The starting description colour follows the unselected one, in the same way as the
            // title.
            descriptionTextColor = unselectedDescriptionTextColor
        }

        // Picks the interpolator for the ripple animation. When the attribute is absent, the a_2
        // instance created in the field initializer is kept.
        val interpolatorId = typedArray
            .getInt(0, -1)
        if (interpolatorId != -1) {
            interpolator = when (interpolatorId) {
                0 -> c_2()
                1 -> a_2()
                2 -> b_2()
                3 -> LinearInterpolator()
                else -> throw IllegalStateException("interpolator not supported: $interpolatorId.")
            }
        }

        // The field initializer for backgroundColor ran before any attribute was read and holds
        // TRANSPARENT. It has to be set again from the value just loaded.
        backgroundColor = unSelectedColor

        // The title style is limited to four styles. Without the attribute it stays SUBTITLE_1.
        textStyle = typedArray
            .getInt(15, -1)
            .let {
                if (-1 != it) {
                    when (it) {
                        0 -> TextStyle2.HEADLINE_6
                        1 -> TextStyle2.SUBTITLE_1
                        2 -> TextStyle2.SUBTITLE_2
                        3 -> TextStyle2.BODY_1
                        else -> throw IllegalStateException("textStyle not supported: $it.")
                    }
                } else {
                    textStyle
                }
            }

        // Maps 0, 1 and 2 to FILL, STROKE and FILL_AND_STROKE. updateBackground later hands this
        // style to the drawable.
        backgroundStyle = typedArray
            .getInt(1, -1)
            .let {
                if (-1 != it) {
                    when (it) {
                        0 -> Paint.Style.FILL
                        1 -> Paint.Style.STROKE
                        2 ->
                            Paint.Style.FILL_AND_STROKE
                        else ->
                            throw IllegalStateException("backgroundStyle not supported: $it.")
                    }
                } else {
                    backgroundStyle
                }
            }

        // getDimensionPixelOffset truncates to whole pixels. The icon width and height default to
        // 0, so without these attributes the icon gets no size from them.
        endImageWidth = typedArray.getDimensionPixelOffset(
            9, endImageWidth
        )
        endImageHeight = typedArray.getDimensionPixelOffset(
            5, endImageHeight
        )
        endImageMarginBottom = typedArray.getDimensionPixelOffset(
            6,
            endImageMarginBottom
        )
        endImageMarginTop = typedArray.getDimensionPixelOffset(
            8, endImageMarginTop
        )
        endImageMarginEnd = typedArray.getDimensionPixelOffset(
            7, endImageMarginEnd
        )
        textMarginStart = typedArray.getDimensionPixelOffset(
            16, textMarginStart
        )
        // mutate gives this drawable its own state, so later changes to it do not affect other
        // drawables loaded from the same resource.
        endImageDrawable =
            typedArray.getDrawable(4)?.mutate()
        // Text and description are replaced only when the attribute is present. Otherwise the
        // empty defaults stay.
        typedArray.getString(14)?.let { text = it }
        typedArray.getString(3)?.let { description = it }
        // Recycling returns the typed array to the system, so nothing may read from it after this
        // line.
        typedArray.recycle()
    }

    /**
     * Builds a new CornerDrawable from the current radius, fill, stroke and style fields each
     * time, rather than changing the drawable already in place.
     */
    private fun updateBackground() {
        background = CornerDrawable().apply {
            setCornerRadius(this@SelectorButtonView.cornersRadius)
            setFillColor(this@SelectorButtonView.backgroundColor)
            setStrokeColor(this@SelectorButtonView.strokeColor)
            this.style = backgroundStyle
        }
    }

    /**
     * Applies all public fields to the background, the text views and the icon. It must be called
     * again after any field changes, because the setters do not refresh the view.
     */
    fun updateLayout() {
        updateBackground()
        updateTextViews()
        (endImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Sets the margins on the physical top, right and bottom sides, then sets the icon's
            // pixel size.
            topMargin = endImageMarginTop
            rightMargin = endImageMarginEnd
            bottomMargin = endImageMarginBottom
            width = endImageWidth
            height = endImageHeight
            // Assigning the params back makes the icon request a new layout with the new size and
            // margins.
            endImageView.layoutParams = this
        }

        endImageView.setImageDrawable(endImageDrawable)
    }

    /**
     * Creates new title and description views on every call and drops the old ones, so any colour
     * animation on the old views is lost.
     */
    private fun updateTextViews() {
        // Only HEADLINE_6, SUBTITLE_1, SUBTITLE_2 and BODY_1 are supported for the title. Setting
        // textStyle to BODY_2 makes this method throw.
        primaryTextView = when (textStyle) {
            TextStyle2.HEADLINE_6 -> Headline6TextView(context)
            TextStyle2.SUBTITLE_1 -> Subtitle1TextView(context)
            TextStyle2.SUBTITLE_2 -> Subtitle2TextView(context)
            TextStyle2.BODY_1 -> Body1TextView(context)
            else -> throw IllegalStateException("textStyle not supported: $textStyle.")
        }.apply {
            text = this@SelectorButtonView.text
            gravity = textGravity
            color = this@SelectorButtonView.textColor
            applyColor()
        }
        // The description also accepts BODY_2, which is its default style.
        descriptionTextView = when (descriptionTextStyle) {
            TextStyle2.HEADLINE_6 -> Headline6TextView(context)
            TextStyle2.SUBTITLE_1 -> Subtitle1TextView(context)
            TextStyle2.SUBTITLE_2 -> Subtitle2TextView(context)
            TextStyle2.BODY_1 -> Body1TextView(context)
            TextStyle2.BODY_2 -> Body2TextView(context)
            else -> throw IllegalStateException("textStyle not supported: $textStyle.")
        }.apply {
            text = this@SelectorButtonView.description
            gravity = textGravity
            color = this@SelectorButtonView.descriptionTextColor
            applyColor()
        }

        // Emptying the container first stops repeated calls from stacking copies of the text
        // views.
        textContainer.removeAllViews()
        textContainer.apply {
            addView(primaryTextView)
            // An empty description is left out of the container, so only the title shows.
            if (this@SelectorButtonView.description.isNotEmpty()) {
                addView(descriptionTextView)

                dividerDrawable = resources.getDrawable(R.drawable.wilhelm_divider_4dp, null)
            }
        }

        (textContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the start text margin is applied, as a left margin, and the container is then
            // laid out again.
            leftMargin = textMarginStart

            textContainer.layoutParams = this
        }
    }

    /**
     * Builds the view when it is attached, so the XML values and any fields set before attaching
     * appear on screen. A view that is detached and attached again is rebuilt.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (MotionEvent.ACTION_DOWN == event.actionMasked) {
            touchPoint.set(event.x, event.y)
            performClick()
        }
        return true
    }

    /**
     * The caller's listener is not registered directly. It is wrapped in a PairClickListener
     * together with this view, and the wrapper is set as the click listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(
            PairClickListener(
                this,
                l
            )
        )
    }

    /**
     * Default used for the corner radius and the icon size when no attribute is given.
     */
    companion object {
        /**
         * 0 значение.
         */
        private const val ZERO_VALUE = 0
    }

}
