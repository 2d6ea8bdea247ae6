package ru.alneria.sdk.directory

import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.geometry.Geometry

/**
 *  The result of performing a query with a [SearchManager].
 */
@kotlin.ExperimentalStdlibApi
public class SearchResult internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
    }

    public fun finalize() {
        close()
    }

    public val autoUseFirstResult: Boolean
        get() {
            return _autoUseFirstResult()
        }

    /**
     *  Returns first [Page] from list of search result pages in the class.
     */
    public val firstPage: Page
        get() {
            return _firstPage()
        }

    /**
     *  The list of geo markers and their contents.
     */
    public val itemMarkerInfos: Future<List<ItemMarkerInfo>>
        get() {
            return _itemMarkerInfos()
        }

    public val representativeArea: Geometry
        get() {
            return _representativeArea()
        }

    /**
     *  Type of information returned from search.
     */
    public val searchResultType: SearchResultType
        get() {
            return _searchResultType()
        }

    private external fun _autoUseFirstResult(): Boolean

    private external fun _firstPage(): Page

    private external fun _itemMarkerInfos(): Future<List<ItemMarkerInfo>>

    private external fun _representativeArea(): Geometry

    private external fun _searchResultType(): SearchResultType

    public external fun markerTitles(objectIds: List<DirectoryObjectId>): List<Future<List<UIMarkerInfo>>>
}
