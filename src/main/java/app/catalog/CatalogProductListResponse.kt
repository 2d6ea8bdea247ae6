/*
 * Gson-mapped response body; both fields default to null, so an absent JSON key leaves them null.
 */
package app.catalog

import com.google.gson.annotations.SerializedName as b_2

data class CatalogProductListResponse(
    @b_2("processingStatus")
    val processingStatus: ProcessingStatus? = null,
    @b_2("items")
    val items: List<Any>? = null,
)
