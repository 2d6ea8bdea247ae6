/*
 * Plain data holder that pairs a URL with its text.
 */
package app.model2

data class RecommendationDeliveryModel(
    val url: String,
    val text: String
)
