/*
 * Four side paddings plus extra content bottom padding, zero by default.
 */
package app.insets

data class ContainerPadding(
    val leftPadding: Int,
    val topPadding: Int,
    val rightPadding: Int,
    val bottomPadding: Int,
    val contentBottomPaddingExtra: Int = 0,
)
