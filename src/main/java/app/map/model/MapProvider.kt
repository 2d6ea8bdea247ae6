/*
 * Lists supported map engines, each with an integer code and a string label.
 */
package app.map.model

enum class MapProvider(private val mapTypeInt: Int, val stringType: String) {
    GOOGLE_MAP(0, stringType = "Google"),
    DGIS_MAP(1, stringType = "DGis")
}
