/*
 * Converts dp and sp to pixels with the display metrics, and builds margin layout params whose
 * sizes and margins are given in dp.
 */
package ru.alneria.sdk.ui

import android.content.Context
import android.view.ViewGroup

internal fun Context.sp(value: Int): Float =
    value * resources.displayMetrics.scaledDensity

internal fun Context.dp(value: Int): Int =
    (value * resources.displayMetrics.density).toInt()

internal fun Context.layoutParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    marginStart: Int? = null,
    marginEnd: Int? = null,
): ViewGroup.MarginLayoutParams {
    // Negative sizes such as MATCH_PARENT and WRAP_CONTENT pass through unchanged, while others
    // are treated as dp.
    val finalWidth = if (width >= 0) dp(width) else width
    val finalHeight = if (height >= 0) dp(height) else height
    return ViewGroup.MarginLayoutParams(finalWidth, finalHeight).apply {
        setMargins(dp(left), dp(top), dp(right), dp(bottom))
        // A start or end margin, when given, takes the place of left or right by layout direction.
        marginStart?.let { this.marginStart = dp(it) }
        marginEnd?.let { this.marginEnd = dp(it) }
    }
}
