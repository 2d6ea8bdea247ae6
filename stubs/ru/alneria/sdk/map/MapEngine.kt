// Stand-in for the map SDK's native renderer (not served): the engine-side types the Kotlin
// wrapper in src/main/java/ru/alneria/sdk/map names, with only the members it uses. Nothing is
// drawn.
package ru.alneria.sdk.map

import ru.alneria.sdk.Duration

typealias NativePointer = Long

enum class TransitionType { SMOOTH }
enum class CameraBehaviourChangeReason
enum class FollowValue
enum class FollowBearing { OFF, SATELLITE }
enum class FollowTilt { OFF }
enum class FollowZoom { OFF, ON }
enum class MapVisibilityState { VISIBLE, HIDDEN }
enum class Alignment { BOTTOM_RIGHT }
enum class MapRenderMode { SURFACE, TEXTURE }
enum class CameraAnimationType { DEFAULT }
enum class CameraPositionPointChangeBehaviour { KEEP_POSITION }
enum class CameraState { FREE, BUSY }
enum class CameraAnimatedMoveReason
enum class CameraAnimatedMoveResult

class Padding
class ImageData
class GestureManager

interface ZoomToTiltRelation {
    fun zoomToTilt(zoom: StyleZoom): Tilt
}

interface CameraMoveController {
    fun animationTime(): Duration
    fun position(timeSinceAnimationStart: Duration): CameraPosition
}

interface CustomFollowController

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
