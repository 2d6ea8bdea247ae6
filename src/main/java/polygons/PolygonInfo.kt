package polygons

/** A zone's title and subtitle, and the text of its label marker when it has one. */
data class PolygonInfo(val title: String, val subtitle: String, @JvmField val text: String?)
