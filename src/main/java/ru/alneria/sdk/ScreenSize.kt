package ru.alneria.sdk

/**
 * Screen size.
 *
 * @param width Screen width.
 * @param height Screen height.
 */
data class ScreenSize(
    public val width: Int = 0,
    public val height: Int = 0
) {
    /**
     * Empty companion so extension functions can be attached to it.
     */
    companion object
}
