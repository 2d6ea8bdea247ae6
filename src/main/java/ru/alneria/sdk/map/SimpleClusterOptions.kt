package ru.alneria.sdk.map

/**
 *  Options for rendering a cluster.
 */
data class SimpleClusterOptions(
    /**
     *  Icon style.
     */
    val icon: Image?,

    /**
     *  Set map direction icon settings.
     */
    val iconMapDirection: MapDirection? = null,

    /**
     *  Anchor point of the icon.
     */
    val anchor: Anchor = Anchor(0.5f, 0.5f), // default position - icon center

    /**
     *  Text content.
     */
    val text: String? = null,

    /**
     *  Text style.
     */
    val textStyle: TextStyle? = null,

    /**
     *  Icon opacity.
     */
    val iconOpacity: Opacity = Opacity(1.0f),

    /**
     *  Icon width (in pixels logical @see ScreenPoint).
     */
    val iconWidth: LogicalPixel = LogicalPixel(0.0f),

    /**
     *  User data attached to the cluster.
     */
    val userData: Any? = null,

    /**
     *  Z-index of the cluster.
     */
    val zIndex: ZIndex = ZIndex(0),

    /**
     *  Animate appearance of the object.
     */
    val animatedAppearance: Boolean = true
) {
    internal companion object {}
}
