/*
 * Wraps closing the I-am-going activity and removing its task as a reusable no-argument action.
 */
package activeorder.iamgoing.actions

import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity

class FinishActivityAction(val activity: IAmGoingActivity) : () -> Unit {

    override fun invoke() {
        activity.finishAndRemoveTask()
    }
}
