/*
 * A read-only view of a cluster on the map. Every property calls native code on each access: the
 * cluster's geometry object, its object count, the grouped objects and its position with
 * elevation. Because nothing is cached, repeated reads may cost a native call each.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.geometry.GeoPointWithElevation

class ClusterObject internal constructor(nativePtr: Long) : MapObject(nativePtr) {

    val geometryObject: GeometryMapObject
        get() = _geometryObject()
    private external fun _geometryObject(): GeometryMapObject

    val objectCount: Int
        get() = _objectCount()
    private external fun _objectCount(): Int

    val objects: List<GeometryMapObject>
        get() = _objects()
    private external fun _objects(): List<GeometryMapObject>

    val position: GeoPointWithElevation
        get() = _position()
    private external fun _position(): GeoPointWithElevation

    companion object {
    }

    override fun finalize() {
        close()
    }
}
