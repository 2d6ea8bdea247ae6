package ru.alneria.sdk.map

import ru.alneria.sdk.coordinates.GeoPoint

/**
 * The data class, that represent map and callout position
 *
 * @property mapId the [MapId] map object instance in the map
 * @property calloutPosition the [GeoPoint] in the map where callout locates
 */
public data class CalloutMapPosition(
    public val mapId: MapId,
    public val calloutPosition: GeoPoint?
) {

    /**
     * Empty companion allows extensions. The calloutPosition property may be null.
     */
    public companion object {}
}
