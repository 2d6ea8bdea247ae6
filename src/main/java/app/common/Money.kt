/*
 * Keeps a ruble amount as a whole count of minor units (hundredths) and turns it into text with
 * DecimalFormat. The factories and plus build new values, and wholeUnits truncates to whole
 * rubles. The three format variants fix format's flags: precise shows two decimals and the symbol,
 * plain drops both, and withSymbol keeps only the symbol.
 */
package app.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Parcelize
data class Money(
        val minorUnits: Long,
        val currency: Currency = Currency.RUB
) : Parcelable {

    enum class Currency(val symbol: String) {
        RUB("₽");
    }

    companion object {
        /**
         * SCALE is 10^2 = 100 minor units per whole unit.
         */
        private val SCALE = BigInteger.valueOf(10).pow(2).toInt()

        fun fromRubles(value: Float): Money {
            // Going through toString keeps the float's short decimal form, so 0.29f gives 29. Its
            // exact binary value, 0.28999..., would truncate to 28, because toLong drops any
            // digits past the second.
            val units = BigDecimal(value.toString())
                    .movePointRight(2)
                    .toLong()

            return Money(units)
        }

        /**
         * Adds the minor units; the result takes the default currency, not the operands'.
         */
        fun plus(a: Money, b: Money) = Money(a.minorUnits + b.minorUnits)
    }

    /** a + b, as Totals adds its sums (the companion's plus). */
    operator fun plus(other: Money) = Companion.plus(this, other)

    /**
     * Integer division truncates toward zero, so 12345 gives 123 and -150 gives -1.
     */
    val wholeUnits: Long
        get() = minorUnits / SCALE


    fun format(
            showDecimals: Boolean,
            showPlusSign: Boolean,
            suffixSymbol: String?
    ): String {
        // movePointLeft(2) turns minor units into the decimal amount, so 12345 becomes 123.45.
        val bd = BigDecimal(minorUnits).movePointLeft(2)
        val formatter = DecimalFormat().apply {
            suffixSymbol?.let {
                positiveSuffix = " $it"
                negativeSuffix = " $it"
            }
            if (showPlusSign) positivePrefix = "+"

            // The locale's symbols keep its own decimal separator, while grouping uses a space, so
            // 123456789 prints as 1 234 567, then the separator, then 89.
            val otherSymbols =
                    DecimalFormatSymbols(Locale.getDefault())
                            .apply {
                                groupingSeparator = ' '
                            }

            decimalFormatSymbols = otherSymbols
            groupingSize = 3
            isGroupingUsed = true
            minimumIntegerDigits = 1
            // With decimals off, DecimalFormat's default HALF_EVEN rounding applies, so 150
            // formats as 2 and 250 also as 2.
            minimumFractionDigits = if (showDecimals) 2 else 0
            maximumFractionDigits = if (showDecimals) 2 else 0
        }

        return formatter.format(bd)
    }

    fun formatPrecise(): String {
        return format(
                showDecimals = true,
                showPlusSign = false,
                suffixSymbol = currency.symbol
        )
    }

    fun formatPlain() = format(
            showDecimals = false,
            showPlusSign = false,
            suffixSymbol = null
    )

    fun formatWithSymbol() = format(
            showDecimals = false,
            showPlusSign = false,
            suffixSymbol = currency.symbol
    )

    override fun toString() = "Amount(value=$minorUnits, currency=$currency)"
}
