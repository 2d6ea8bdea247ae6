/*
 * Reports on and requests the POST_NOTIFICATIONS permission, which applies only from Android 13
 * (TIRAMISU). isLoaded asks the StringPredicate about the permission on those versions and returns
 * true on older ones. getOrder builds a step request for the ChangeRequestFactory, or on older
 * versions returns i_2.a without requesting anything.
 */
package permissions

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import app.model.OrderModel
import app.permission2.ParcelableValue
import app.permission2.PermissionRationale
import app.permission2.PermissionRequest
import app.permission2.RationaleData
import driver.contracts.ChangeRequestFactory
import driver.contracts.StringPredicate
import lj.a_2
import ru.zennomex.driver.R
import tj.i_2

internal class NotificationPermissionChecker(
    private val requester: StringPredicate,
    private val permissionRequester: ChangeRequestFactory,
) : OrderModel {

    override val isLoaded: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requester.execute(POST_NOTIFICATIONS)
        } else {
            true
        }

    override fun getOrder(): a_2 {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return i_2.a
        }

        // The first rationale is null and the step starts as Hidden; only the secondary rationale
        // is set, with its title and text string resources.
        return permissionRequester.request(
            PermissionRequest.StepRequest(
                POST_NOTIFICATIONS,
                null,
                secondaryRationale = RationaleData(
                    text = ParcelableValue.ParcelableInt(R.string.permission_notifications_routing_to_settings_rationale_text),
                    title = ParcelableValue.ParcelableInt(R.string.permission_notifications_routing_to_settings_rationale_title),
                ),
                currentStep = PermissionRationale.Hidden,
            )
        )
    }
}
