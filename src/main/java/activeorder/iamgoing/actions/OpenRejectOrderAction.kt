/*
 * Opens the given order through the activity's component, passing true as the third argument, then
 * closes the activity and its task.
 */
package activeorder.iamgoing.actions

import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity

class OpenRejectOrderAction(
    val activity: IAmGoingActivity,
    val orderId: String
) : () -> Unit {

    override fun invoke() {
        activity.activityComponent.
        openOrder(activity, orderId, true)
        activity.finishAndRemoveTask()
    }
}
