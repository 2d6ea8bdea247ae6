package ru.alneria.sdk.ui

import android.content.Context
import android.view.ViewGroup

/**
 * scaledDensity follows the user's font scale.
 */
internal fun sp(context: Context, value: Int): Float =
    value * context.resources.displayMetrics.scaledDensity

/**
 * The result is truncated. For example, 3 at density 2.625 gives 7.
 */
internal fun dp(context: Context, value: Int): Int =
    (value * context.resources.displayMetrics.density).toInt()

internal fun layoutParams(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0,
): ViewGroup.MarginLayoutParams {
    // Negative values are the MATCH_PARENT or WRAP_CONTENT constants and pass through unchanged.
    // Non-negative values are dp.
    val finalWidth = if (width >= 0) dp(context, width) else width
    val finalHeight = if (height >= 0) dp(context, height) else height
    return ViewGroup.MarginLayoutParams(finalWidth, finalHeight).apply {
        setMargins(dp(context, leftMargin), dp(context, topMargin), dp(context, rightMargin), dp(context, bottomMargin))
    }
}
