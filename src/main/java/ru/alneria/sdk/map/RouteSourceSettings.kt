package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Behavior parameters of the source of route visualizations on the map.
 */
public class RouteSourceSettings internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Maximum distance between map objects for them to be assigned to one group.
     * A higher value results in a higher number of physical objects in returned group list for each map object.
     */
    public var largeScaleMergeDistanceMeters: Float
        get() = _getLargeScaleMergeDistanceMeters()
        set(value) {
            // Meters are passed to native code as given. No range check is made here, so zero,
            // negative or NaN values reach native code unchanged.
            _setLargeScaleMergeDistanceMeters(value)
        }

    external private fun _getLargeScaleMergeDistanceMeters(): Float
    /**
     * The getter and setter are separate native calls. Reading back right after a write returns
     * whatever the native side stored.
     */
    external private fun _setLargeScaleMergeDistanceMeters(distance: Float)
    /**
     * Maximum distance between map objects for them to be assigned to one group.
     * A higher value results in a higher number of physical objects in returned group list for each map object.
     */
    public var smallScaleMergeDistanceMeters: Float
        get() = _getSmallScaleMergeDistanceMeters()
        set(value) {
            // The small-scale distance is set through its own native call, independently of the
            // large-scale one.
            _setSmallScaleMergeDistanceMeters(value)
        }

    external private fun _getSmallScaleMergeDistanceMeters(): Float
    external private fun _setSmallScaleMergeDistanceMeters(distance: Float)
    /**
     * Maximum displacement of map objects from its original position along with a change of map scale.
     * The higher the coefficient, the further in the process of scaling the displacement of map objects for intersections will start.
     */
    public var largeScaleCrossroadsOffsetMeters: Float
        get() = _getLargeScaleCrossroadsOffsetMeters()
        set(value) {
            // Offsets for crossroads and ringroads are separate settings, each with large- and
            // small-scale variants, which makes four offsets in total.
            _setLargeScaleCrossroadsOffsetMeters(value)
        }

    external private fun _getLargeScaleCrossroadsOffsetMeters(): Float
    external private fun _setLargeScaleCrossroadsOffsetMeters(offset: Float)
    /**
     * Maximum displacement of map objects from its original position along with a change of map scale.
     * The higher the coefficient, the further in the process of scaling the displacement of map objects for intersections will start.
     */
    public var smallScaleCrossroadsOffsetMeters: Float
        get() = _getSmallScaleCrossroadsOffsetMeters()
        set(value) {
            // Like the other setters, this does no validation in Kotlin.
            _setSmallScaleCrossroadsOffsetMeters(value)
        }

    external private fun _getSmallScaleCrossroadsOffsetMeters(): Float
    external private fun _setSmallScaleCrossroadsOffsetMeters(offset: Float)
    /**
     * Maximum displacement of map objects from its original position along with a change of map scale.
     * The higher the coefficient, the further in the process of scaling the displacement of map objects for roundabouts will start.
     */
    public var largeScaleRingroadOffsetMeters: Float
        get() = _getLargeScaleRingroadOffsetMeters()
        set(value) {
            // The ringroad offsets apply to roundabouts, while the crossroads offsets apply to
            // intersections.
            _setLargeScaleRingroadOffsetMeters(value)
        }

    external private fun _getLargeScaleRingroadOffsetMeters(): Float
    external private fun _setLargeScaleRingroadOffsetMeters(offset: Float)
    /**
     * Maximum displacement of map objects from its original position along with a change of map scale.
     * The higher the coefficient, the further in the process of scaling the displacement of map objects for roundabouts will start.
     */
    public var smallScaleRingroadOffsetMeters: Float
        get() = _getSmallScaleRingroadOffsetMeters()
        set(value) {
            _setSmallScaleRingroadOffsetMeters(value)
        }

    external private fun _getSmallScaleRingroadOffsetMeters(): Float
    external private fun _setSmallScaleRingroadOffsetMeters(offset: Float)
    /**
     * Unlike finalize in the map object classes, this one is final, so subclasses cannot override
     * the release step.
     */
    final fun finalize() {
        close()
    }

    /**
     * Left empty so that companion extension functions can be added.
     */
    public companion object
}
