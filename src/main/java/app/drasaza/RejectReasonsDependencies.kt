/*
 * Lists what the application must supply for the reject reasons screen: the warning router, the
 * order gateway, feature toggles, analytics and schedulers. The bottom sheet gets this interface
 * by casting the application's applicationDependency().
 */
package app.drasaza

import analytics4.Tracker
import androidx.fragment.app.FragmentActivity
import app.di26.ComponentDependencies
import features.FeatureToggles
import robot.state.RobotType2
import schedulers.SchedulerProvider

interface RejectReasonsDependencies : ComponentDependencies {

    fun belriNexWarningRouter(): BelriNexWarningRouter

    fun rejectOrderGateway(): RejectOrderGateway

    fun featureToggles(): FeatureToggles

    fun analytics(): Tracker

    fun schedulers(): SchedulerProvider

    /**
     * The view model reads the robot type from observeOrder for special reasons and calls
     * rejectOrder after the warning is confirmed.
     */
    interface RejectOrderGateway {

        fun rejectOrder(): lj.a_2

        fun observeOrder(): lj.o_2<RobotType2>
    }

    interface BelriNexWarningRouter {

        /**
         * onConfirm is the only path to a RejectOrder action, and the bottom sheet passes an empty
         * onCancel.
         */
        fun showBelriNexWarning(
            activity: FragmentActivity,
            onConfirm: () -> Unit,
            onCancel: () -> Unit
        )
    }
}
