package ru.alneria.sdk.navigation

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject

/**
 * Traffic settings kept in a native object.
 */
class TrafficSettings internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
        /**
         * Releases the native object on collection if it was not closed earlier.
         */
        @Suppress("deprecation")
        fun finalize() = close()

        /**
         * Every read and write goes through to the native object.
         */
        var updatePeriod: Duration
        get() = _updatePeriod()
        set(value) = _setUpdatePeriod(value)

    /**
     * Set update period for traffic data
     */
    external private fun _setUpdatePeriod(period: Duration)
    /**
     * Get update period for traffic data
     */
    external private fun _updatePeriod(): Duration

    companion object
}
