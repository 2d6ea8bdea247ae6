/*
 * Reads the localized location permission rationale once, when constructed from a Context.
 */
package app.auth.permission

import android.content.Context
import ru.zennomex.driver.R

class LocationRationale(context: Context) {
    val locationPermissionRationale = context.getString(R.string.location_permission_rationale_in_authenticate)
}
