/*
 * Plain immutable holder of an id with title and time text.
 */
package app.model2

data class GeoSuggestionBannerModel(
    val id: Long,
    val title: String,
    val time: String
)
