/*
 * Keeps in memory the last set given to setFeatures, and get returns it. Before any call, get
 * returns an empty set.
 */
package app.driver.mapping

import polygons.PolygonType

class DefaultFeatureSetStore : FeatureSetStore {
    private var features: Set<PolygonType> = emptySet()

    override fun setFeatures(features: Set<PolygonType>) {
        this.features = features
    }

    override fun get(): Set<PolygonType> {
        return this.features
    }
}
