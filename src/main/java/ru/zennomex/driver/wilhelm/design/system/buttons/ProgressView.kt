/*
 * Shows an indeterminate circular spinner (a CircularProgressDrawable set as the image) on an
 * optional oval background, sized and colored from XML attributes. The init block reads the
 * attributes once, in a fixed order: style first, then any explicit stroke width or center radius.
 * After reading them it installs the background, colors and drawable, and by default starts
 * spinning. onMeasure picks a fixed size for the style, or a diameter computed from the stroke,
 * the radius and the padding. start and stop forward to the drawable and skip calls that would not
 * change its running state.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import ru.zennomex.driver.R
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import colors.ColorResolver
import app.sheet2.SheetDimens
import kotlin.math.ceil
import app.ui.fill.ColorListUtils
import app.ui.fill.EmptyCallback
import app.ui.fill.ProgressHideListener

/**
 * Идеальный вид загрузки для сложных экранов с кучей кастомизации и анимации сокрытия.
 */
class ProgressView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0), Animatable {

    // Настройки
    private val largeSize = SheetDimens.dpToPx(56).toFloat()
    private val smallSize = SheetDimens.dpToPx(48).toFloat()
    private val backgroundColor = ColorResolver.resolve(context, ButtonColor.FAB_NAVI.getBackgroundColorAttrResId())
    private val primaryColor = ColorResolver.resolve(context, ButtonColor.PRIMARY.getBackgroundColorAttrResId())

    // Анимация
    private var circleBackground: ShapeDrawable? = null
    /**
     * Shrinks from full size to zero on both axes, pivoting on the view's own center, over 500 ms.
     */
    private val hideAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f).apply { duration = 500 }
    /**
     * Built with this view; it is detached from hideAnimation in onDetachedFromWindow.
     */
    private val animationListener = ProgressHideListener(this)

    var onHideAnimationEnd: () -> Unit = EmptyCallback

    // Само вью
    private var progressDrawable = CircularProgressDrawable(context)
    /** Предпочтительный размер вью. */
    private var explicitSize = smallSize
    /** Отступ от края вью до конца линии. */
    private var padding = 0

    /**
     * Delegates to the drawable; onMeasure uses this value only when explicitSize is not positive.
     */
    var centerRadius: Float
        get() = progressDrawable.centerRadius
        set(centerRadius) {
            progressDrawable.centerRadius = centerRadius
        }

    var strokeWidth: Float
        get() = progressDrawable.strokeWidth
        set(strokeWidth) {
            progressDrawable.strokeWidth = strokeWidth
        }

    override fun isRunning(): Boolean = progressDrawable.isRunning

    init {
        progressDrawable.backgroundColor = Color.TRANSPARENT
        progressDrawable.alpha = 255
        // Views implement Drawable.Callback, so the drawable's redraw requests during spinning
        // invalidate this view.
        progressDrawable.callback = this
        progressDrawable.arrowEnabled = false

        var backgroundElevation = 0f
        var circleBackgroundColor = backgroundColor

        // Получаем и обрабатываем атрибуты
        context.obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0).apply {
            // setStyle runs first because it sets the drawable's stroke and radius and a fixed
            // explicitSize; the custom values read next override those and set explicitSize to -1,
            // switching onMeasure to the computed diameter.
            setStyle(getInt(R.styleable.ProgressView_style, CircularProgressDrawable.DEFAULT))
            if (hasValue(R.styleable.ProgressView_strokeWidth)) {
                strokeWidth = getDimension(R.styleable.ProgressView_strokeWidth, 1f)
                explicitSize = -1f
            }
            if (hasValue(R.styleable.ProgressView_centerRadius)) {
                centerRadius = getDimension(R.styleable.ProgressView_centerRadius, 1f)
                explicitSize = -1f
            }
            // Added to the stroke and radius when computing the diameter, so it enlarges the view.
            padding = getDimensionPixelSize(R.styleable.ProgressView_padding, 0)

            val startAutomatically = getBoolean(R.styleable.ProgressView_startAutomatically, true)
            // Falls back to the FAB_NAVI background color resolved from the theme.
            circleBackgroundColor = getColor(R.styleable.ProgressView_backgroundColor, backgroundColor)
            // Defaults to 6 dp when the attribute is absent.
            backgroundElevation = getDimension(R.styleable.ProgressView_backgroundElevation, SheetDimens.dpToPx(6).toFloat())

            // The first scheme attribute, or primaryColor when it is missing, comes first; sets 2
            // to 5 are appended in that order, so the spinner cycles through them in sequence.
            val colors = mutableListOf<Int>()
            if (hasValue(R.styleable.ProgressView_colorSchemeColors)) {
                ColorListUtils.addColorToList(this, R.styleable.ProgressView_colorSchemeColors, primaryColor, colors)
            } else {
                colors.add(primaryColor)
            }
            if (hasValue(R.styleable.ProgressView_colorSchemeColors2)) {
                ColorListUtils.addColorToList(this, R.styleable.ProgressView_colorSchemeColors2, primaryColor, colors)
            }
            if (hasValue(R.styleable.ProgressView_colorSchemeColors3)) {
                ColorListUtils.addColorToList(this, R.styleable.ProgressView_colorSchemeColors3, primaryColor, colors)
            }
            if (hasValue(R.styleable.ProgressView_colorSchemeColors4)) {
                ColorListUtils.addColorToList(this, R.styleable.ProgressView_colorSchemeColors4, primaryColor, colors)
            }
            if (hasValue(R.styleable.ProgressView_colorSchemeColors5)) {
                ColorListUtils.addColorToList(this, R.styleable.ProgressView_colorSchemeColors5, primaryColor, colors)
            }

            // Released after the last attribute read; the lines below only touch the view.
            recycle()

            // Обновляем вью
            elevation = backgroundElevation

            // A background given in XML is kept; the oval is drawn only when none was set.
            if (background == null) {
                setCircleBackground(circleBackgroundColor)
            }
            if (colors.isNotEmpty()) {
                progressDrawable.setColorSchemeColors(*colors.toIntArray())
            }
            setImageDrawable(progressDrawable)
            if (startAutomatically) {
                start()
            }
        }


    }

    override fun onDetachedFromWindow() {
        // Stops a running hide animation and drops the listener built with this view, so nothing
        // fires for it after it leaves the window.
        hideAnimation.cancel()
        hideAnimation.setAnimationListener(null)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: strokeWidth 4, centerRadius 10 and padding 2 give 2 * 16 = 32 px; with no
        // custom attributes, a DEFAULT style gives ceil of 48 dp.
        val size = if (explicitSize <= 0) {
            // No explicit size set. Measure based on the drawable inset.
            val curDiameter = 2 * (strokeWidth + centerRadius + padding)
            ceil(curDiameter).toInt()
        } else {
            ceil(explicitSize).toInt()
        }
        // resolveSize lets the parent's spec win: EXACTLY uses the parent's size, AT_MOST caps at
        // it, and UNSPECIFIED keeps our size.
        val width = resolveSize(size, widthMeasureSpec)
        val height = resolveSize(size, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // View alpha in the range 0..1 maps to the drawable's 0..255, e.g. 0.5 becomes 127.
        // The base view constructor may call this before the drawable property is initialised.
        @Suppress("UNNECESSARY_SAFE_CALL")
        progressDrawable?.alpha = (255 * alpha).toInt()
    }

    /**
     * Установить вольный цвет заднего фона.
     * @param color Цвет фона
     */
    fun setCircleBackground(@ColorInt color: Int) {
        // Created lazily once; later calls only recolor the same ShapeDrawable and reassign it as
        // the background.
        if (circleBackground == null) {
            circleBackground = ShapeDrawable(OvalShape())
        }
        circleBackground?.paint?.color = color
        background = circleBackground
    }

    /**
     * Установить цвета змейки. Идут по очереди как в анимации, так и в определении змейки
     * @param schemeColors Опциональные цвета змейки, можно и один
     */
    fun setColorSchemeColors(vararg schemeColors: Int) {
        progressDrawable.setColorSchemeColors(*schemeColors)
    }

    /**
     * Определить стиль змейки.
     * @param style [CircularProgressDrawable.LARGE] или [CircularProgressDrawable.DEFAULT].
     */
    fun setStyle(style: Int) {
        progressDrawable.setStyle(style)
        // Any style other than LARGE falls back to the small 48 dp size. A later call also
        // discards the -1 set by custom stroke or radius attributes, returning to a fixed size.
        explicitSize = if (style == CircularProgressDrawable.LARGE) {
            largeSize
        } else {
            smallSize
        }
    }

    override fun start() {
        // The guard keeps an already running drawable from being started again.
        if (!progressDrawable.isRunning) {
            progressDrawable.start()
        }
    }

    override fun stop() {
        if (progressDrawable.isRunning) {
            progressDrawable.stop()
        }
    }
}
