/*
 * Pairs a query string with a raw JsonObject response, both non-null.
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.JsonObject as k_2

class SearchResultMetadata(
    val query: String,
    val rawResponse: k_2,
)
