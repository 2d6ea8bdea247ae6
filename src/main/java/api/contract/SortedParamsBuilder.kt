/*
 * Turns either a single order change or a version-two set of order changes into a string-to-string
 * map sorted by key, using an optional language and timezone offset plus a required extra string.
 */
package api.contract

import java.util.SortedMap
import orderchange.OrderChange
import orderchange.OrderChangesV2

interface SortedParamsBuilder {

    fun buildParams(
            orderChange: OrderChange,
            language: String?,
            timezoneOffset: String?,
            additional: String
    ): SortedMap<String, String>

    fun buildEventParams(
            orderChangesV2: OrderChangesV2,
            language: String?,
            timezoneOffset: String?,
            additional: String
    ): SortedMap<String, String>
}
