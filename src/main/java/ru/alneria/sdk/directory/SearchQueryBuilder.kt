/*
 * Builds a SearchQuery for SearchManager.search through native calls. Start from fromQuery or
 * fromQueryText, apply any setters, then call build. Each setter returns a SearchQueryBuilder, so
 * calls can be chained before build.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

/**
 *  A builder used to create the [SearchQuery].
 */
@kotlin.ExperimentalStdlibApi
public class SearchQueryBuilder internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method of SearchQueryBuilder.
         */
        @JvmStatic
        public external fun fromQuery(query: SearchQuery): SearchQueryBuilder

        @JvmStatic
        public external fun fromQueryText(queryText: String): SearchQueryBuilder
    }

    public fun finalize() {
        close()
    }

    /**
     * Produces the query from the settings applied before this call.
     */
    public external fun build(): SearchQuery

    public external fun setAllowedResultTypes(allowedResultTypes: List<ObjectType>): SearchQueryBuilder

    public external fun setAreaOfInterest(rect: GeoRect): SearchQueryBuilder

    public external fun setDirectoryFilter(filter: DirectoryFilter): SearchQueryBuilder

    public external fun setLocation(locationPoint: GeoPoint): SearchQueryBuilder

    public external fun setPageSize(pageSize: Int): SearchQueryBuilder

    public external fun setSortingType(sortingType: SortingType): SearchQueryBuilder

    /**
     * Takes the restriction as a list of GeoPoint values, not a GeoRect as setAreaOfInterest does.
     */
    public external fun setSpatialRestriction(spatialRestriction: List<GeoPoint>): SearchQueryBuilder
}
