/*
 * Pairs counts of high and low overspeed events.
 */
package app.map.model

data class OverSpeedCounter(val highOverSpeedCounter: Int, val lowOverSpeedCounter: Int)
