/*
 * Exposes a route held in native code as a set of typed attribute collections. Each public
 * property has only a getter that forwards to a matching private external function, so the data
 * stays on the native side and is fetched through JNI on every read. The object is bound to the
 * pointer given to NativeObject, and finalize releases it through close when the object is
 * collected.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

/**
 * nativePtr goes to NativeObject unchanged, and every external call below runs against the native
 * object that this pointer refers to.
 */
class Route(nativePtr: Long): NativeObject(nativePtr) {

    /**
     * None of these properties has a backing field, so reading geometry twice calls _geometry
     * twice; code that reads an attribute in a loop should keep the returned object instead of
     * reading the property again.
     */
    val geometry: GeoPointRouteAttribute get() = _geometry()
    val instructions: InstructionRouteAttribute get() = _instructions()
    val intermediatePoints: GeoPointRouteAttribute get() = _intermediatePoints()
    val maxSpeedLimits: FloatRouteLongAttribute get() = _maxSpeedLimits()
    val roadTypes: RoadTypeRouteLongAttribute get() = _roadTypes()
    val roadSubtypes: RoadSubtypeRouteLongAttribute get() = _roadSubtypes()
    val transportTypes: TransportTypeRouteLongAttribute get() = _transportTypes()
    val roadRules: RoadRuleRouteLongAttribute get() = _roadRules()
    val cameras: CameraRouteAttribute get() = _cameras()
    val lanes: LaneSignRouteLongAttribute get() = _lanes()
    val obstacles: ObstacleRouteAttribute get() = _obstacles()
    val roadNames: StringRouteLongAttribute get() = _roadNames()
    val settlements: SettlementRouteLongAttribute get() = _settlements()
    val truckData: BoolRouteLongAttribute get() = _truckData()
    val roadSurfaces: RoadSurfaceRouteLongAttribute get() = _roadSurfaces()
    val carriagewaysWidth: UIntRouteLongAttribute get() = _carriagewaysWidth()
    val humps: VoidRouteAttribute get() = _humps()
    val tolls: BoolRouteLongAttribute get() = _tolls()
    val truckPassZoneIds: TruckPassZoneIdRouteLongAttribute get() = _truckPassZoneIds()
    val publicTransportTransfers: PublicTransportTransferRouteLongAttribute get() = _publicTransportTransfers()

    /**
     * These are bound by name through JNI, so renaming one or changing its return type needs the
     * same change in the native library, or the call fails at run time with UnsatisfiedLinkError.
     */
    private external fun _geometry(): GeoPointRouteAttribute
    private external fun _instructions(): InstructionRouteAttribute
    private external fun _intermediatePoints(): GeoPointRouteAttribute
    private external fun _maxSpeedLimits(): FloatRouteLongAttribute
    private external fun _roadTypes(): RoadTypeRouteLongAttribute
    private external fun _roadSubtypes(): RoadSubtypeRouteLongAttribute
    private external fun _transportTypes(): TransportTypeRouteLongAttribute
    private external fun _roadRules(): RoadRuleRouteLongAttribute
    private external fun _cameras(): CameraRouteAttribute
    private external fun _lanes(): LaneSignRouteLongAttribute
    private external fun _obstacles(): ObstacleRouteAttribute
    private external fun _roadNames(): StringRouteLongAttribute
    private external fun _settlements(): SettlementRouteLongAttribute
    private external fun _truckData(): BoolRouteLongAttribute
    private external fun _roadSurfaces(): RoadSurfaceRouteLongAttribute
    private external fun _carriagewaysWidth(): UIntRouteLongAttribute
    private external fun _humps(): VoidRouteAttribute
    private external fun _tolls(): BoolRouteLongAttribute
    private external fun _truckPassZoneIds(): TruckPassZoneIdRouteLongAttribute
    private external fun _publicTransportTransfers(): PublicTransportTransferRouteLongAttribute

    /**
     * The JVM's finalizer calls this when the Route becomes unreachable, so the native object
     * reaches close even if the caller never closed it; a Route the caller already closed reaches
     * close a second time here.
     */
    fun finalize() {
        close()
    }

    companion object
}
