package ru.alneria.sdk.navigation

import ru.alneria.sdk.Duration
import ru.alneria.sdk.NativeObject

/**
 * Interface of UI Settings
 */
class UISettings internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
        /**
         * Releases the native object on collection if it was not closed earlier.
         */
        @Suppress("deprecation")
        fun finalize() = close()

        /**
     * Speed bound of navigation active mode
     */
    var navigationActiveSpeedBound: Double
        get() = _navigationActiveSpeedBound()
        set(value) = _setNavigationActiveSpeedBound(value)

    /**
     * Time threshold of navigation active mode
     */
    var navigationActiveTimeThreshold: Duration
        get() = _navigationActiveTimeThreshold()
        set(value) = _setNavigationActiveTimeThreshold(value)

    /**
     * Set speed bound of navigation active mode
     */
    external private fun _setNavigationActiveSpeedBound(speedBound: Double)
    /**
     * Get speed bound of navigation active mode
     */
    external private fun _navigationActiveSpeedBound(): Double
    /**
     * Set time threshold of navigation active mode
     */
    external private fun _setNavigationActiveTimeThreshold(timeThreshold: Duration)
    /**
     * Get time threshold of navigation active mode
     */
    external private fun _navigationActiveTimeThreshold(): Duration

    companion object
}
