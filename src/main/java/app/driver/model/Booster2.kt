package app.driver.model

/**
 * A dashboard booster as BoosterMapper builds it from the API's booster; backgroundColor is
 * already parsed to a colour int.
 */
data class Booster2(
    val iconUrl: String,
    val infoUrl: String?,
    val shortDescription: String,
    val title: String,
    val backgroundColor: Int
)
