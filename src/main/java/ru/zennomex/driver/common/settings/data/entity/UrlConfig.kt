/*
 * Holds twelve service base addresses, covering web view, REST, websocket, tracker, push
 * confirmation, geo and offers endpoints, which Gson maps from JSON keys spelled exactly like each
 * property.
 */
package ru.zennomex.driver.common.settings.data.entity

import com.google.gson.annotations.SerializedName as b_2

data class UrlConfig(
    @b_2("webView") val webView: String,
    @b_2("restV1") val restV1: String,
    @b_2("restV2") val restV2: String,
    @b_2("restV3") val restV3: String,
    @b_2("restTracker") val restTracker: String,
    @b_2("wsApp") val wsApp: String,
    @b_2("wsTracker") val wsTracker: String,
    @b_2("wsTrackerLocator") val wsTrackerLocator: String,
    @b_2("pushConfirmation") val pushConfirmation: String,
    @b_2("geoService") val geoService: String,
    @b_2("wsGeoService") val wsGeoService: String,
    @b_2("offersService") val offersService: String
)
