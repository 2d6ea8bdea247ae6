/*
 * Shared formatter printing at most one fractional digit with a dot separator, e.g. 12.34 gives
 * "12.3" and 3.0 gives "3".
 */
package addressselector.search

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

internal class DistanceFormat {
    companion object {
        val format: DecimalFormat = DecimalFormat("#.#", DecimalFormatSymbols().apply { decimalSeparator = '.' })
    }
}
