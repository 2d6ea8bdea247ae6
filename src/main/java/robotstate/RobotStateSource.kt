package robotstate

import driver.contracts.RequestFactory
import event.source.EventSource
import lj.a_2

/**
 * The robot's state changes and the permission the robot needs before it is switched on
 * (RobotStatusPresenter refreshes the view on [state] and turns the robot on only after
 * [requestPermission] completes).
 */
class RobotStateSource(
    @JvmField val state: EventSource,
    private val permissions: RequestFactory
) {
    /** Completes once the location permission is granted; fails without it. */
    fun requestPermission(): a_2 = permissions.requestLocationPermission()
}
