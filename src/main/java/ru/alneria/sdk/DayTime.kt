package ru.alneria.sdk

/**
 * Holds hours and minutes as Bytes and is compared by value.
 */
data class DayTime(val hours: Byte, val minutes: Byte) {
    companion object
}
