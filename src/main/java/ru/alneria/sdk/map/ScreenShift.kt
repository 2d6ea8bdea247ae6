package ru.alneria.sdk.map

/**
 * Screen shift in Device Independent Pixels, DIP
 */
public data class ScreenShift(
    val dx: Float = 0.0f,
    val dy: Float = 0.0f,
) {
    /**
     * Both components default to 0, so ScreenShift() means no shift on either axis.
     */
    public companion object
}
