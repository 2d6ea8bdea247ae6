/*
 * Contract for storing and reading back one set of PolygonType values.
 */
package app.driver.mapping

import polygons.PolygonType

interface FeatureSetStore {
    fun setFeatures(
        features: Set<PolygonType>
    )

    fun get(): Set<PolygonType>
}
