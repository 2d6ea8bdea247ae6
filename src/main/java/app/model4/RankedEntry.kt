/*
 * Orders entries by ascending rank, then by title; rank 1 sorts before rank 2, whatever the
 * titles.
 */
package app.model4

class RankedEntry(
        val rank: Int,
        val title: String,
        @JvmField val items: List<RegionDetails>
) : Comparable<RankedEntry> {

    override fun compareTo(other: RankedEntry): Int = when {
        rank < other.rank -> -1
        rank > other.rank ->  1
        else -> title.compareTo(other.title)
    }
}
