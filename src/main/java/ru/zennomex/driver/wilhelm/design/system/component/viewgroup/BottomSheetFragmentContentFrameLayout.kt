/*
 * Measures a bottom sheet's content container from the parent's offered height, minus a top offset
 * and the top and bottom insets. Depending on heightMeasuringType, it either fills that space or
 * shrinks to its content. The offset setters request a new layout only on a real change, and
 * insetsOffsetTop is also filled from the activity window's system bar insets on attach. With
 * reactToKeyboardChanges off, the height never drops below the current one.
 */
package ru.zennomex.driver.wilhelm.design.system.component.viewgroup

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import kotlin.math.min
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

/**
 *  Контейнер для контентной части шторки.
 *  Учитывает системные отступы, переменные отступы, клавиатуру и кастомное измерение высоты
 */
open class BottomSheetFragmentContentFrameLayout : FrameLayout {

    /** Отступ по верхней границе, в пикселях. */
    var topOffset: Int = -1
        set(value) {
            // Skipping equal values avoids needless layout passes when the same offset is set
            // repeatedly.
            val notifyBehavior = field != value
            field = value
            if (notifyBehavior) {
                requestLayout()
            }
        }

    /** Отступ от верхней границы, полученный от WindowInsets. */
    var insetsOffsetTop: Int = 0
        set(value) {
            val notifyBehavior = field != value
            field = value
            if (notifyBehavior) {
                requestLayout()
            }
        }

    /** Отступ от нижней границы. */
    var insetsOffsetBottom: Int = 0
        set(value) {
            val notifyBehavior = field != value
            field = value
            if (notifyBehavior) {
                requestLayout()
            }
        }

    /** Способ измерения высоты контента. */
    var heightMeasuringType = WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT

    /** Если false, высота не становится меньше текущей. */
    var reactToKeyboardChanges = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Insets are read only when the context is an Activity itself; otherwise insetsOffsetTop
        // keeps its current value.
        if (context is Activity) {
            val decorView = (context as Activity).window.decorView
            val systemBarsInsets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.rootWindowInsets?.getInsets(WindowInsets.Type.systemBars())?.let {
                    Rect(
                        it.left,
                        it.top,
                        it.right,
                        it.bottom
                    )
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.rootWindowInsets?.let {
                    Rect(
                        it.systemWindowInsetLeft,
                        it.systemWindowInsetTop,
                        it.systemWindowInsetRight,
                        it.systemWindowInsetBottom
                    )
                }
            } else {
                null // doesn't support insets
            }

            // With no insets, either below API 23 or when root insets are not yet available, the
            // top offset becomes -1.
            insetsOffsetTop = systemBarsInsets?.top ?: -1
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // For example, a 2000 px parent with topOffset 100, insetsOffsetTop 80 and
        // insetsOffsetBottom 0 leaves 1820 px.
        val availableHeight = parentHeight - (topOffset + insetsOffsetTop + insetsOffsetBottom)
        parentHeight = when (heightMeasuringType) {
            WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS -> {
                // Children are measured with no height limit to find the content height, which is
                // then capped. For example, 900 px of content within 1820 px available gives 900.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                min(measuredHeight, availableHeight)
            }
            WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT,
            WilhelmBottomSheetBehavior.PeekHeightMode.HEIGHT_FRACTION -> {
                availableHeight
            }
        }

        // When not reacting to the keyboard, a result smaller than the current laid-out height
        // keeps the current height. The sheet can then grow but never shrink.
        val soForcedHeight = if (!reactToKeyboardChanges && (parentHeight < this.height)) {
            this.height
        } else {
            parentHeight
        }

        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // The computed height is enforced only for AT_MOST or UNSPECIFIED parents. An EXACTLY spec
        // is passed through unchanged, so the parent's size wins.
        val soHeightMeasureSpec = if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(soForcedHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, soHeightMeasureSpec)
    }
}
