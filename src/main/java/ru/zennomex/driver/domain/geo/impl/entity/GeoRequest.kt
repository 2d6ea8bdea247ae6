/*
 * Open Gson base for geo requests; each subclass fixes the serialized "method" value.
 */
package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName

open class GeoRequest(
    @SerializedName("method")
    val method: SearchMethod,
)
