/*
 * Holds an internal, immutable snapshot of camera settings: the zoom-to-tilt relation, position
 * point and behaviour.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.CameraPositionPoint
import ru.alneria.sdk.map.ZoomToTiltRelation

/**
 * Only the zoom-to-tilt relation may be null.
 */
internal data class MapNavigationState(
    val prevZoomToTiltRelation: ZoomToTiltRelation?,
    val prevPositionPoint: CameraPositionPoint,
    val prevCameraBehaviour: CameraBehaviour
)
