package ru.alneria.sdk.map

/**
 * Screen distance in Device Independent Pixels, DIP
 */
public data class ScreenDistance(
    val value: Float,
) {
    /**
     * value is in DIP, so one unit covers more physical pixels on denser screens.
     */
    public companion object
}
