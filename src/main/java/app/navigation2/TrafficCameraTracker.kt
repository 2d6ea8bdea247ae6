/*
 * Turns each navigation update into a speed-camera status for the camera status interactor. While
 * navigating a route that has cameras, it picks the first speed-control camera at or after the
 * model's camera index, falling back to the last one found. It combines that camera's distances
 * with the speed limit plus a user-set excess, the ground speed and the camera progress. Outside
 * navigation, or with no cameras, it publishes the empty status.
 */
package app.navigation2

import app.map.model.TrafficCameraModel
import app.map.model.TrafficStatusModel

import app.setting.IntSetting as SpeedExcessInteractor
import map.geometry.MapRouteSource as CameraStatusInteractor

import ru.alneria.sdk.navigation.CameraInfo
import ru.alneria.sdk.navigation.Model
import ru.alneria.sdk.navigation.State
import ru.alneria.sdk.routing.RouteCameraPurpose
import ru.alneria.sdk.routing.meters

class TrafficCameraTracker(
        private val trafficCameraStatusInteractor: CameraStatusInteractor,
        private val speedExcessSettingInteractor: SpeedExcessInteractor
) : NavigationListener {

  /**
   * Kept so that updates with a missing or out-of-range camera index still report the last camera
   * found.
   */
  private var lastCamera: CameraInfo? = null

  override fun onNavigationUpdate(
      uiModel: Model,
      metersPassed: Double,
      metersTillNext: Int?
  ) {
    if (uiModel.route.cameras.isNotEmpty()
            && uiModel.state == State.NAVIGATION
    ) {
      val cameraIndex = uiModel.cameraIndex?.toInt()
      val nextCamera = if (cameraIndex != null && cameraIndex < uiModel.route.cameras.size) {
        uiModel.route.cameras
            .withIndex()
            .firstOrNull { (i, camera) ->
              i >= cameraIndex && camera.camera.purposes.any {
                it == RouteCameraPurpose.AVERAGE_SPEED_CONTROL
                    || it == RouteCameraPurpose.SPEED_CONTROL
              }
            }?.value
      } else null
      // With no camera found now or before, the update is dropped and the previous status stays
      // published.
      val currentCamera = nextCamera ?: lastCamera ?: return
      lastCamera = currentCamera


      val distance = currentCamera.routePosition.routePoint.distance.meters
      val ahead = currentCamera.camera.rangeAgainst.meters
      val behind = currentCamera.camera.rangeAlong.meters
      val camera = TrafficCameraModel(distance, ahead, behind)

      val speedLimit = uiModel.maxSpeedLimitIndex?.let { index ->
        uiModel.route.maxSpeedLimits[index.toInt()].speedLimit
      }
      // допустимое превышение переводится из км/ч в м/с
      val speedExcess = speedExcessSettingInteractor.getValue() / 3.6f
      // A limit of 25 plus an excess of 5 allows 30. Without a current limit, nothing is
      // published.
      val allowedSpeed = speedLimit?.let { it + speedExcess } ?: return
      // A missing location or speed counts as standing still.
      val speed = uiModel.location?.groundSpeed?.value ?: 0.0

      val cameraProgress = uiModel.cameraProgress ?: 0f

      val status = TrafficStatusModel(
          metersPassed, metersTillNext, allowedSpeed, speed, cameraProgress, camera
      )
      trafficCameraStatusInteractor.setRoute(status)
    } else {
      trafficCameraStatusInteractor.setRoute(TrafficStatusModel.EMPTY)
    }
  }
}
