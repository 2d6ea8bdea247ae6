package ru.zennomex.driver.domain.geo.impl.entity

import mg.JsonFieldName

/**
 * Open base; each subclass fixes the method value written under "method".
 */
open class GeoRequest(
    @JsonFieldName("method")
    val method: SearchMethod,
)
