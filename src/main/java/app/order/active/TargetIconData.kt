package app.order.active

/**
 * The client avatar to show: the name gives the placeholder letter, the picture URL the image.
 * Compared by value, so an equal avatar is not loaded again.
 */
data class TargetIconData(
    val targetName: String?,
    val pictureUrl: String?
)
