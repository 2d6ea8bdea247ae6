/*
 * Animates an integer as rolling digit columns measured with a Paint. setValue formats the old and
 * new values with the DecimalFormat and gives each character position a DigitColumn holding the
 * sequence it must pass through. setProgress then maps a progress fraction onto each column's
 * index and vertical offset. Character widths are cached per Char, and updateMetrics clears that
 * cache and recomputes the text height, so it must be called after the paint changes.
 */
package app.digits

import android.graphics.Paint
import java.text.DecimalFormat
import kotlin.math.roundToInt

class Odometer(
    val paint: Paint,
    val textFormatter: DecimalFormat
) {

    private var textHeight: Float = 0f
    private var textAscent: Float = 0f
    private val charWidthCache: MutableMap<Char, Float> = mutableMapOf()

    private val columns = mutableListOf<DigitColumn>()

    private var currentValue = 0

    internal fun digitToChar(digit: Int): Char = digit.toString()[0]

    internal fun charWidth(char: Char): Float =
        charWidthCache.getOrPut(char, { paint.measureText(char.toString()) })

    /**
     * Lists the digits from start to end inclusive and wraps past 9 or 0 when the direction
     * requires it. For example, forward 8→2 gives 8,9,0,1,2, and backward 2→8 gives 2,1,0,9,8.
     * With consumesZero set, each 0 becomes a blank.
     */
    private fun buildDigitSequence(
        start: Int,
        end: Int,
        consumesZero: Boolean,
        forward: Boolean
    ): List<Char> {
        if (start == end) return listOf(digitToChar(start))

        val result = mutableListOf<Char>()
        val wraps = forward && end < start || !forward && start < end
        fun appendDigit(digit: Int) {
            result.add(if (digit != 0 || !consumesZero) digitToChar(digit) else ' ')
        }
        if (forward) {
            if (wraps) {
                for (i in start..9) appendDigit(i)
                for (i in 0..end) appendDigit(i)
            } else for (i in start..end) appendDigit(i)
        } else {
            if (wraps) {
                for (i in start downTo 0) appendDigit(i)
                for (i in 9 downTo end) appendDigit(i)
            } else for (i in start downTo end) appendDigit(i)
        }
        return result
    }

    /**
     * Adds paint.letterSpacing once per gap between neighbouring columns, so three columns add two
     * gaps.
     */
    fun getTotalWidth(): Float =
        paint.letterSpacing * (columns.size - 1) + columns.fold(0f) { total, column -> total + column.width }

    /**
     * Both texts are padded with leading blanks to the longer length, so positions line up from
     * the last character.
     */
    fun setValue(value: Int) {
        columns.forEach { it.offset = 0f;it.currentIndex = 0 }
        val startText = textFormatter.format(currentValue)
        val endText = textFormatter.format(value)
        var firstDigit = 0
        // When the text gets shorter, the columns and the width cache are dropped and rebuilt only
        // from firstDigit on; for example, 123→45 gives firstDigit 1.
        if (endText.length < startText.length) {
            columns.clear()
            charWidthCache.clear()
            firstDigit = startText.length - endText.length
        }
        val lastDigit = startText.length.coerceAtLeast(endText.length)
        val forward = value >= currentValue
        for (i in firstDigit until lastDigit) {
            val startChars = startText.padStart(lastDigit, ' ')
            val endChars = endText.padStart(lastDigit, ' ')
            val chars =
                if (startChars[i] == ' ' && endChars[i] == ' ') listOf(' ')
                else if (startChars[i] == ' ') {
                    // Appeared
                    val endDigit = endChars[i].toString().toInt()
                    // An appearing 0 needs an explicit blank first, because buildDigitSequence(0,
                    // 0, …) returns only 0. An appearing 3 going forward gives blank,1,2,3.
                    if (endDigit == 0) listOf(' ', digitToChar(0))
                    else buildDigitSequence(0, endDigit, true, forward)
                } else if (endChars[i] == ' ') {
                    // Disappeared
                    val startDigit = startChars[i].toString().toInt()
                    if (startDigit == 0) listOf(digitToChar(0), ' ')
                    else buildDigitSequence(startDigit, 0, true, forward)
                } else buildDigitSequence(
                    startChars[i].toString().toInt(),
                    endChars[i].toString().toInt(),
                    false,
                    forward
                )
            if (i >= columns.size) columns.add(DigitColumn(this, paint, chars, forward))
            else columns[i].setCharacters(chars, forward)
        }
        // currentValue changes only here, so the next call animates from this value.
        currentValue = value
    }

    /**
     * Columns with one character stay still. For example, with 5 characters (step 0.25) and
     * progress 0.6, the index is round(2.4) = 2, capped at the last character. The offset is
     * (0.6−0.5)/0.25 = 0.4 text heights, negated for backward columns.
     */
    fun setProgress(progress: Float) {
        columns.forEach { column ->
            if (column.characters.size <= 1) return@forEach

            val index =
                progress.times(column.characters.size - 1).roundToInt().coerceAtMost(column.characters.size - 1)

            column.currentIndex = index
            column.offset =
                progress.minus(column.step.times(index)).div(column.step).times(column.owner.textHeight)
                    .times(column.direction)
        }
    }

    /**
     * Cached widths depend on the paint, so the cache is cleared before columns remeasure; height
     * spans font top to bottom.
     */
    fun updateMetrics() {
        charWidthCache.clear()

        val fm = paint.fontMetrics
        textHeight = fm.bottom - fm.top
        textAscent = -fm.top

        columns.forEach { it.updateWidth() }
    }

    init {
        updateMetrics()
        setValue(0)
    }
}
