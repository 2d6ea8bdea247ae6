// Stand-in: a shortened name that the first commit's files use for several library helpers; here only
// the Kotlin standard library's duration unit conversion that time.Duration2 and time.LongTimeSource call.
package com.google.gson.internal

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object c_2 {
    /** value, counted in sourceUnit, converted to targetUnit (truncated, clamped to Long). */
    @JvmStatic
    fun o(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    /** The same conversion (LongTimeSource calls it for the nanosecond side). */
    @JvmStatic
    fun p(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = o(value, sourceUnit, targetUnit)

    /** The reader's whole text (the standard library's readText; app.dispatch3.DispatchRunnable reads a raw script). */
    @JvmStatic
    fun L(reader: java.io.Reader): String = reader.readText()
}
