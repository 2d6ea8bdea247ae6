package polygons

/** How a zone is drawn: its fill and outline colours and the outline's width. */
data class PolygonStyle(
    val fillAppearance: PolylineAppearance,
    val strokeAppearance: PolylineAppearance,
    val strokeWidth: Float
) {
    val fillColor get() = fillAppearance
    val strokeColor get() = strokeAppearance
    val primaryColor get() = fillAppearance
    val secondaryColor get() = strokeAppearance
}
