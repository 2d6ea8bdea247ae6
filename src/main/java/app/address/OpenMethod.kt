package app.address

/**
 * Parcels store name, not analytics value; renaming constants breaks valueOf on read.
 */
enum class OpenMethod(private val analyticsValue: String) {
    AUTO("auto"),
    MANUAL("manual"),
    ;

    fun getAnalyticsValue() = analyticsValue
}
