package searchresult

import ru.zennomex.driver.api.data.GeoPoint

/** One item of a geo search answer, under the id the search repository gave it (SwitchedFunction kind 6). */
sealed class SearchResult {
    abstract val id: String
    abstract val title: String
    abstract val formattedAddress: String
    abstract val sourceName: String

    /** A suggestion to refine the query; it has no point yet. */
    data class Suggest(
        override val id: String,
        override val title: String,
        override val formattedAddress: String,
        override val sourceName: String
    ) : SearchResult()

    /** A found address with its point and its distance from the driver. */
    data class Address(
        override val id: String,
        val locality: String,
        val subtitle: String,
        override val title: String,
        override val formattedAddress: String,
        override val sourceName: String,
        val point: GeoPoint,
        val distance: Int
    ) : SearchResult()
}
