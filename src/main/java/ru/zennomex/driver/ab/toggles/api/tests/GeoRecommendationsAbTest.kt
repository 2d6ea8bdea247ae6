/*
 * Holds one flag, showGeoRecommendations, for the geo recommendations test.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class GeoRecommendationsAbTest(
    val showGeoRecommendations: Boolean
)
