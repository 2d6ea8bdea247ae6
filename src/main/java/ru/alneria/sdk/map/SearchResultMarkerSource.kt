package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObject
import ru.alneria.sdk.directory.SearchResult

/**
 * The handler to add search results to map.
 */
public class SearchResultMarkerSource internal constructor(nativePtr: Long) : Source(nativePtr) {
    /**
     * All highlighted directory objects.
     */
    public val highlightedObjects: List<DirectoryObject>
        get() = _highlightedObjects()

    /**
     * Each access calls native code. To react to changes rather than poll, observe
     * highlightedObjectsChannel.
     */
    external private fun _highlightedObjects(): List<DirectoryObject>

    /**
     * Allows to get updates on the highlightedObjects property.
     */
    public val highlightedObjectsChannel: StatefulChannel<List<DirectoryObject>>
        get() = _highlightedObjectsChannel()

    /**
     * The channel keeps its current value, so a new subscriber receives the present list as well
     * as later updates.
     */
    external private fun _highlightedObjectsChannel(): StatefulChannel<List<DirectoryObject>>

    /**
     * Set highlighted search result directory objects.
     * @param directoryObjects The [DirectoryObject].
     * @param highlighted Flag indicating the are highlighted or not.
     */
    public external fun setHighlighted(directoryObjects: List<DirectoryObject>, highlighted: Boolean)

    /**
     * Finalization timing is not guaranteed, so call close() directly for prompt release.
     */
    override fun finalize() {
        close()
    }

    public companion object {
        /**
         * Creates a new search result marker source that renders pins on the map.
         *
         * @param context The SDK context.
         * @param searchResult Handler to get [DirectoryObject]'s defining marker position.
         * @param distanceMm Cluster radius.
         * @param maxZoom Zoom level from which marker placement will be supposed to differ by semantic objects.
         * @return The new instance of source.
         */
        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        public external fun createSearchResultMarkerSource(
            context: Context,
            searchResult: SearchResult,
            distanceMm: ScreenDistance,
            maxZoom: Zoom)
            : SearchResultMarkerSource
    }

}
