/*
 * Maps each TrafficStatusModel given to setRoute to one TrafficStatus on the subject that
 * observeRoutes exposes: OutOfZone, InCameraZone or DriveUpToCamera. The outcome depends on
 * earlier calls through lastBounds, the camera whose zone is tested.
 */
package mapdata

import app.map.model.TrafficCameraModel
import app.map.model.TrafficStatus
import app.map.model.TrafficStatusModel
import app.map.model.TrafficStatus.SpeedType
import jk.c_2
import kotlin.math.roundToInt
import lj.o_2 as Observable
import map.geometry.MapRouteSource
import xj.f0_2

class MapUiStateHolder: MapRouteSource {

    private val subject = c_2<TrafficStatus>()
    /**
     * Set to nextCamera only when the driver is outside the zone being tested; while null,
     * nextCamera is tested instead, and EMPTY models leave it untouched.
     */
    var lastBounds: TrafficCameraModel? = null

    override fun observeRoutes(): Observable<TrafficStatus> {
        return f0_2(subject.u())
    }

    override fun setRoute(uiModel: TrafficStatusModel) {
        if (uiModel == TrafficStatusModel.EMPTY) {
            subject.f(TrafficStatus.OutOfZone)
            return
        }

        // The zone runs from position minus rangeAgainst to position plus rangeAlong, ends
        // excluded: position 1000, rangeAgainst 100 and rangeAlong 50 give 900 to 1050.
        val camera = lastBounds ?: uiModel.nextCamera
        val cameraLeftBound = camera.cameraMetersPosition - camera.cameraMetersRangeAgainst
        val cameraRightBound = camera.cameraMetersPosition + camera.cameraMetersRangeAlong
        val metersPassed = uiModel.distanceMetersPassed
        if (metersPassed > cameraLeftBound && metersPassed < cameraRightBound) {
            subject.f(
                TrafficStatus.InCameraZone(
                    speedType = if (uiModel.currentSpeed > uiModel.maxSpeedLimit) SpeedType.EXCEEDING else SpeedType.NORMAL,
                    progress = uiModel.cameraProgress
                )
            )
            return
        }

        val nextCamera = uiModel.nextCamera
        lastBounds = nextCamera
        val distanceLeftToCamera =
            (nextCamera.cameraMetersPosition - nextCamera.cameraMetersRangeAgainst - metersPassed).toInt()
        // A null maneuver distance becomes 0, which never beats a distance of 0 or more, so the
        // result is then OutOfZone.
        val distanceToManeuver = uiModel.distanceToManeuverMeters ?: 0

        // Example: camera at 1000, rangeAgainst 100, 453 meters passed and a maneuver 600 meters
        // off give 447, emitted as DriveUpToCamera at 450.
        if (distanceToManeuver > distanceLeftToCamera && distanceLeftToCamera <= 500 && distanceLeftToCamera >= 0) {
            subject.f(
                TrafficStatus.DriveUpToCamera(
                    speedType = if (uiModel.currentSpeed > uiModel.maxSpeedLimit) SpeedType.EXCEEDING else SpeedType.NORMAL,
                    // Distances from ten meters on are rounded to whole tens
                    distance = if (distanceLeftToCamera >= 10) (distanceLeftToCamera / 10f).roundToInt() * 10 else distanceLeftToCamera
                )
            )
            return
        }

        subject.f(TrafficStatus.OutOfZone)
    }
}
