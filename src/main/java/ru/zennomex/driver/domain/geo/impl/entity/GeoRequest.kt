package ru.zennomex.driver.domain.geo.impl.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Open base; each subclass fixes the method value written under "method".
 */
open class GeoRequest(
    @JsonFieldName("method")
    val method: SearchMethod,
)
