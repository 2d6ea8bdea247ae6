package ru.alneria.sdk.map

import ru.alneria.sdk.Context
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.directory.DirectoryObjectId

public class DgisSource internal constructor(nativePointer: Long) : Source(nativePointer) {
    /**
     * Sets or clears highlighting of the given directory objects.
     *
     * @param directoryObjectIds The objects to change.
     * @param highlighted Whether the objects are highlighted.
     */
    public external fun setHighlighted(directoryObjectIds: List<DirectoryObjectId>, highlighted: Boolean)
    /**
     * Each read fetches a fresh list from native code instead of returning a stored copy.
     */
    public val highlightedObjects: List<DirectoryObjectId>
        get() = _highlightedObjects()
    private external fun _highlightedObjects(): List<DirectoryObjectId>
    /**
     * This is the channel form of highlightedObjects; each read asks native code for it.
     */
    public val highlightedObjectsChannel: StatefulChannel<List<DirectoryObjectId>>
        get() = _highlightedObjectsChannel()
    private external fun _highlightedObjectsChannel(): StatefulChannel<List<DirectoryObjectId>>
    /**
     * When the collector finalizes this wrapper, the native source is closed.
     */
    override fun finalize() {
        close()
    }
    /**
     * createOnlineDgisSource is declared to return Source, so DgisSource members need a cast.
     */
    public companion object {

        /**
         * Creates an online source of 2GIS data.
         */
        @JvmStatic
        public external fun createOnlineDgisSource(context: Context): Source
    }

}
