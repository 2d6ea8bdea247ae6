/*
 * Result kinds, written by Gson as "address" and "suggest".
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName

enum class SearchResultType {
    @SerializedName("address")
    Address,
    @SerializedName("suggest")
    Suggest,
}
