package polygons

/** A colour for the day theme and one for the night theme. */
data class PolylineAppearance(val dayColor: Int, val nightColor: Int) {

    fun resolve(isNightMode: Boolean) = if (isNightMode) nightColor else dayColor

    fun forTheme(isNightMode: Boolean) = resolve(isNightMode)
}
