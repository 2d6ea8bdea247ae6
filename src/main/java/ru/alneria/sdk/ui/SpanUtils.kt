/*
 * Builds colored text, joining list strings in order with a colored bullet span between
 * neighbours.
 */
package ru.alneria.sdk.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import colors.ColorResolver

import ru.alneria.sdk.R

internal fun SpannableStringBuilder.appendBulletSeparator(context: Context): SpannableStringBuilder =
    appendColored(context, " • ", R.color.dgis_card_bullet_separator)

/**
 * The exclusive-exclusive span covers only this text and does not spread to text appended later.
 */
internal fun SpannableStringBuilder.appendColored(
    context: Context,
    text: String,
    colorRes: Int
): SpannableStringBuilder =
    this.append(text, ForegroundColorSpan(ColorResolver.getColor(context, colorRes)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * An empty list gives empty text, and a single item gets no separator.
 */
internal fun List<String>.joinByBulletSeparator(context: Context): CharSequence =
    this.foldIndexed(SpannableStringBuilder()) { index, acc, s ->
        if (index != 0) {
            acc.appendBulletSeparator(context)
        }
        acc.append(s)
    }
