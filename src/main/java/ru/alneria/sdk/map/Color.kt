package ru.alneria.sdk.map

/**
 * Цвет в виде целочисленного 32-битного значения ARGB (с последовательными 8 битами на альфа, красный, зеленый и синий в виде наиболее значимого байта).
 *
 * [argb] цвет в формате ARGB.
 */
data class Color constructor(val argb: Int = 4278190080L.toInt()) {
    /**
     * The default 4278190080 is 0xFF000000: alpha 255 and red, green and blue 0, which is opaque
     * black. It exceeds Int.MAX_VALUE, so toInt() wraps it to -16777216.
     */
    companion object {
    }
}
