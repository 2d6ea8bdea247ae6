package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Polyline object.
 *
 * @property points Points in polyline.
 * @property width Polyline line width.
 * @property color Polyline line color.
 * @property erasedPart Specifies the fraction of the polyline that should be covered.
 * @property dashedPolylineOptions Parameters for creating a dashed polyline.
 * @property gradientPolylineOptions Parameters for creating a gradient polyline.
 * @property visible Polyline visibility.
 * @property userData User data associated with the object.
 * @property zIndex ZIndex for objects rendering order.
 */
data class PolylineOptions(
    val points: List<GeoPoint>,
    val width: LogicalPixel = LogicalPixel(1f),
    val color: Color = Color(),
    val erasedPart: Double = 0.0,
    val dashedPolylineOptions: DashedPolylineOptions? = null,
    val gradientPolylineOptions: GradientPolylineOptions? = null,
    val visible: Boolean = true,
    val userData: Any? = null,
    val zIndex: ZIndex = ZIndex(0),
) {
    /**
     * Empty, but declared so that companion extension functions can be added to PolylineOptions.
     * Kotlin only allows such extensions when a companion object exists.
     */
    companion object
}
