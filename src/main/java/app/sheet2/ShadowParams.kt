package app.sheet2

/**
 * A drop shadow below a surface: it blurs by the elevation and falls offsetYEnd down (offsetYStart
 * is where that offset starts from). blurRadius, dx and dy are the values Paint.setShadowLayer takes.
 */
data class ShadowParams(
    val offsetYStart: Float,
    val offsetYEnd: Float,
    val elevation: Float,
    val color: Int
) {
    val blurRadius: Float get() = elevation
    val dx: Float get() = 0f
    val dy: Float get() = offsetYEnd
}
