package ru.alneria.sdk.map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.Duration
import ru.alneria.sdk.Future
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoRect
import ru.alneria.sdk.geometry.Geometry

/**
 * Camera.
 * Used to move a map on user's demand.
 *
 */
public class Camera : NativeObject {

    /**
     * Wraps a native pointer obtained elsewhere, so cameras are created only inside the module.
     */
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * Releases the native camera when the object is collected if it was never closed explicitly.
     */
    public fun finalize() {
        close()
    }

    /**
     * Start animation of moving camera to provided camera position.
     *
     * @param position terminal camera position
     */
    public external fun move(
        position: CameraPosition,
        time: Duration = Duration.ofMilliseconds(300L),
        animationType: CameraAnimationType = CameraAnimationType.DEFAULT
    ): Future<CameraAnimatedMoveResult>

    /**
     * Start camera movement by provided moveController.
     *
     * @param moveController camera movement controller
     */
    public external fun move(moveController: CameraMoveController): Future<CameraAnimatedMoveResult>

    /**
     * Add follow controller for old style behavior control.
     *
     * @param followController controller to be added
     */
    public external fun addFollowController(followController: FollowController)

    /**
     * Remove specified follow controller of old style behavior control.
     *
     * @param followController controller to remove
     */
    public external fun removeFollowController(followController: FollowController)

    /**
     * Set specified camera behaviour.
     *
     * @param behaviour camera behaviour to be set
     *
     * @see [CameraBehaviour]
     */
    public external fun setBehaviour(behaviour: CameraBehaviour)

    /**
     * Set custom follow controller.
     *
     * @param followController custom controller to be used
     *
     * @see CustomFollowController
     */
    public external fun setCustomFollowController(followController: CustomFollowController)

    /**
     * Remove previously set custom follow controller.
     *
     * @see CustomFollowController
     */
    public external fun removeCustomFollowController()

    /**
     * Finish camera movement as soon as possible.
     */
    public external fun processMovementAndStop()

    /**
     * Specify camera paddings within map for provided positionPoint position type.
     *
     * @param padding    camera padding to set
     * @param positionPointChangeBehaviour behaviour to change padding
     */
    public external fun setPadding(
        padding: Padding,
        positionPointChangeBehaviour: CameraPositionPointChangeBehaviour = CameraPositionPointChangeBehaviour.KEEP_POSITION
    )

    /**
     * Set camera position point.
     *
     * @param positionPoint camera positionPoint point
     * @param positionPointChangeBehaviour behaviour to change position point
     */
    public external fun setPositionPoint(
        positionPoint: CameraPositionPoint,
        positionPointChangeBehaviour: CameraPositionPointChangeBehaviour
    )

    /**
     * Camera size.
     */
    public var size: ScreenSize
        get() = _size()
        /**
         * The setter is internal. Outside the module the size is read-only and follows
         * sizeChannel.
         */
        internal set(value) {
            _setSize(value)
        }

    /**
     * Current projection.
     */
    public val projection: Projection
        get() = _projection()

    /**
     * Change in camera size.
     */
    public val sizeChannel: StatefulChannel<ScreenSize>
        get() = _sizeChannel()

    /**
     * Current camera position.
     */
    public var position: CameraPosition
        get() = _position()
        set(value) {
            // The setter takes no duration or animation type. Only move() accepts those.
            _setPosition(value)
        }

    /**
     * Current camera position point.
     */
    public val positionPoint: CameraPositionPoint
        get() = _positionPoint()

    /**
     * Change in camera position.
     */
    public val positionChannel: StatefulChannel<CameraPosition>
        get() = _positionChannel()

    /**
     * Change in camera position point.
     */
    public val positionPointChannel: StatefulChannel<CameraPositionPoint>
        get() = _positionPointChannel()

    /**
     * Current camera visible rectangle.
     */
    public val visibleRect: GeoRect
        get() = _visibleRect()

    /**
     * Change in camera visible rectangle.
     */
    public val visibleRectChannel: StatefulChannel<GeoRect>
        get() = _visibleRectChannel()

    /**
     * Current camera visible geometry area.
     */
    public val visibleArea: Geometry
        get() = _visibleArea()

    /**
     * Current camera paddings within map.
     */
    public val padding: Padding
        get() = _padding()

    /**
     * Change in current camera paddings within map.
     */
    public val paddingChannel: StatefulChannel<Padding>
        get() = _paddingChannel()

    /**
     * Get copy of current camera state.
     *
     * @return camera state
     */
    public val state: CameraState
        get() = _state()

    /**
     * Change in current camera state.
     */
    public val stateChannel: StatefulChannel<CameraState>
        get() = _stateChannel()

    /**
     * Set the screen device ppi for the platform.
     *
     * @param devicePpi screen ppi
     * @param deviceDensity screen density
     */
    @JvmName("\$setDevicePpi")
    public external fun setDevicePpi(devicePpi: DevicePpi, deviceDensity: DeviceDensity)

    /**
     * Change in camera screen's device density.
     */
    public val deviceDensityChannel: StatefulChannel<DeviceDensity>
        get() = _deviceDensityChannel()

    /**
     * Current camera screen's device density.
     */
    public val deviceDensity: DeviceDensity
        get() = _deviceDensity()

    /**
     * Change in camera screen's device ppi.
     */
    internal val devicePpiChannel: StatefulChannel<DevicePpi>
        get() = _devicePpiChannel()

    /**
     * Current camera screen's device ppi.
     */
    internal val devicePpi: DevicePpi
        get() = _devicePpi()

    /**
     * Change in camera animated movements.
     */
    public val animatedMoveStarted: Channel<CameraAnimatedMoveReason>
        get() = _animatedMoveStarted()

    /**
     * Counterpart to animatedMoveStarted; each emission carries the result of one animated move.
     */
    public val animatedMoveFinished: Channel<CameraAnimatedMoveResult>
        get() = _animatedMoveFinished()

    /**
     * Current camera behaviour.
     */
    public val behaviour: CameraBehaviourChange
        get() = _behaviour()

    /**
     * Change in camera behaviour.
     */
    public val behaviourChannel: StatefulChannel<CameraBehaviourChange>
        get() = _behaviourChannel()

    /**
     * Specify camera zoom restrictions.
     */
    public var zoomRestrictions: CameraZoomRestrictions
        get() = _zoomRestrictions()
        set(value) {
            // New restrictions are handed to native code as given, and zoomRestrictionsChannel
            // reports the change.
            _setZoomRestrictions(value)
        }

    /**
     * Change in camera zoom restrictions.
     */
    public val zoomRestrictionsChannel: StatefulChannel<CameraZoomRestrictions>
        get() = _zoomRestrictionsChannel()

    /**
     * Set zoom to tilt relation. On every zoom change listener may notify camera about new
     * corresponding tilt. Check `ZoomToTiltRelation` for additional details.
     */
    public var zoomToTiltRelation: ZoomToTiltRelation?
        get() = _zoomToTiltRelation()
        set(value) {
            // Null is accepted and passed to native code unchanged, although
            // zoomToTiltRelationChannel is typed non-null.
            _setZoomToTiltRelation(value)
        }

    /**
     * Change in zoom to tilt relation.
     */
    public val zoomToTiltRelationChannel: StatefulChannel<ZoomToTiltRelation>
        get() = _zoomToTiltRelationChannel()

    /**
     * Native backings for the properties above. Every property read crosses into native code, so
     * nothing here is cached and repeated reads may differ while the camera moves.
     */
    private external fun _animatedMoveFinished(): Channel<CameraAnimatedMoveResult>

    private external fun _animatedMoveStarted(): Channel<CameraAnimatedMoveReason>

    private external fun _behaviour(): CameraBehaviourChange

    private external fun _behaviourChannel(): StatefulChannel<CameraBehaviourChange>

    private external fun _deviceDensity(): DeviceDensity

    private external fun _deviceDensityChannel(): StatefulChannel<DeviceDensity>

    private external fun _devicePpi(): DevicePpi

    private external fun _devicePpiChannel(): StatefulChannel<DevicePpi>

    private external fun _padding(): Padding

    private external fun _paddingChannel(): StatefulChannel<Padding>

    private external fun _position(): CameraPosition

    private external fun _positionChannel(): StatefulChannel<CameraPosition>

    private external fun _positionPoint(): CameraPositionPoint

    private external fun _positionPointChannel(): StatefulChannel<CameraPositionPoint>

    private external fun _projection(): Projection

    private external fun _setPosition(position: CameraPosition)

    private external fun _setSize(size: ScreenSize)

    private external fun _setZoomRestrictions(zoomRestrictions: CameraZoomRestrictions)

    private external fun _setZoomToTiltRelation(zoomToTilt: ZoomToTiltRelation?)

    private external fun _size(): ScreenSize

    private external fun _sizeChannel(): StatefulChannel<ScreenSize>

    private external fun _state(): CameraState

    private external fun _stateChannel(): StatefulChannel<CameraState>

    private external fun _visibleArea(): Geometry

    private external fun _visibleRect(): GeoRect

    private external fun _visibleRectChannel(): StatefulChannel<GeoRect>

    private external fun _zoomRestrictions(): CameraZoomRestrictions

    private external fun _zoomRestrictionsChannel(): StatefulChannel<CameraZoomRestrictions>

    /**
     * Nullable to match the nullable zoomToTiltRelation property.
     */
    private external fun _zoomToTiltRelation(): ZoomToTiltRelation?

    private external fun _zoomToTiltRelationChannel(): StatefulChannel<ZoomToTiltRelation>

    /**
     * Companion without a body, kept so extension members can be attached to Camera.
     */
    public companion object
}
