// Stand-in for the map SDK's native renderer (not served): the engine-side types the Kotlin
// wrapper in src/main/java/ru/alneria/sdk/map names, with only the members it uses. Nothing is
// drawn.
package ru.alneria.sdk.map

import java.util.EnumSet
import ru.alneria.sdk.Duration
import ru.alneria.sdk.ScreenSize
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.GeoPointWithElevation

typealias NativePointer = Long

enum class TransitionType { SMOOTH }
enum class CameraBehaviourChangeReason
enum class FollowValue
enum class FollowBearing { OFF, SATELLITE }
enum class FollowTilt { OFF, ON }
enum class FollowZoom { OFF, ON }
enum class MapVisibilityState { VISIBLE, HIDDEN }
enum class Alignment { BOTTOM_RIGHT }
enum class MapRenderMode { SURFACE, TEXTURE }
enum class CameraAnimationType { DEFAULT }
enum class CameraPositionPointChangeBehaviour { KEEP_POSITION }
enum class CameraState { FREE, BUSY }
enum class CameraAnimatedMoveReason
/** How a camera move ended. */
enum class CameraAnimatedMoveResult { FINISHED }

/** Insets of the map's working area from the view's edges, in pixels. */
data class Padding(val left: Float = 0f, val top: Float = 0f, val right: Float = 0f, val bottom: Float = 0f)

class ImageData(val size: ScreenSize, val format: ImageFormat, val data: ByteArray)
class GestureManager

interface ZoomToTiltRelation {
    fun zoomToTilt(zoom: StyleZoom): Tilt
}

interface CameraMoveController {
    fun animationTime(): Duration
    fun position(timeSinceAnimationStart: Duration): CameraPosition
}

/** A follow source written on the app side; the engine asks it for the values it offers. */
interface CustomFollowController {
    fun setNewValuesNotifier(notifier: NewValuesNotifier?)
    fun availableValues(): EnumSet<FollowValue>
    fun requestValues(values: EnumSet<FollowValue>)
    fun coordinates(): GeoPoint?
    fun accuracy(): Double?
    fun zoom(): Zoom?
    fun satelliteBearing(): Bearing?
    fun magneticBearing(): Bearing?
    fun tilt(): Tilt?
}

data class Meter(val value: Float)
class Image
class GeometryMapObject

interface ImageLoader {
    fun load(): ImageData
}

enum class CopyrightInsetsSide(val value: Int) {
    LEFT(1), TOP(2), RIGHT(4), BOTTOM(8);

    companion object {
        fun all(): Int = entries.fold(0) { sides, side -> sides or side.value }
    }
}

enum class RotationCenter
enum class ScalingCenter
enum class MapRotationDirection
enum class MapScalingDirection
enum class MapShiftDirection
enum class MyLocationDirectionBehaviour
enum class RoadEventDisplayCategory
enum class RouteVisualizationType { NORMAL }
enum class RoutePointKind
enum class TextPlacement { BOTTOM_CENTER }
enum class ZoomControlButton { ZOOM_IN, ZOOM_OUT }
enum class ImageFormat { SVG, PNG, RGBA_8888 }

class GradientPolylineOptions

interface SimpleClusterRenderer {
    fun renderCluster(cluster: SimpleClusterObject): SimpleClusterOptions
}

/** An icon at a point on the map; the engine draws it (nothing is drawn here). */
class Marker(val options: MarkerOptions) : SimpleMapObject(0L)

data class MarkerOptions(val position: GeoPointWithElevation, val icon: Image? = null, val anchor: Anchor = Anchor())
