/*
 * Builds a SuggestQuery for SearchManager.suggest through native calls, in the same way as
 * SearchQueryBuilder: start from fromQuery or fromQueryText, chain setters, then call build.
 */
package ru.alneria.sdk.directory

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.coordinates.GeoRect

/**
 *  A builder used to create the [SuggestQuery].
 */
@kotlin.ExperimentalStdlibApi
public class SuggestQueryBuilder internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
    public companion object {
        /**
         * Starts a builder from an existing SuggestQuery instead of from raw text.
         */
        @JvmStatic
        public external fun fromQuery(query: SuggestQuery): SuggestQueryBuilder

        @JvmStatic
        public external fun fromQueryText(queryText: String): SuggestQueryBuilder
    }

    public fun finalize() {
        close()
    }

    public external fun build(): SuggestQuery

    /**
     * Filters by SuggestedType, the type that Suggest.suggestedType reports, rather than the
     * ObjectType list that the search builder takes.
     */
    public external fun setAllowedResultTypes(allowedResultTypes: List<SuggestedType>): SuggestQueryBuilder

    public external fun setAreaOfInterest(rect: GeoRect): SuggestQueryBuilder

    /**
     * Bounds the result with a limit, where SearchQueryBuilder sets a page size.
     */
    public external fun setLimit(limit: Int): SuggestQueryBuilder

    public external fun setLocation(locationPoint: GeoPoint): SuggestQueryBuilder

    public external fun setSpatialRestriction(spatialRestriction: List<GeoPoint>): SuggestQueryBuilder

    public external fun setSuggestorType(suggestorType: SuggestorType): SuggestQueryBuilder
}
