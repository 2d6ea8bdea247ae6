/*
 * Resolves two location-permission rationale texts from resources once, at construction, using the
 * given context.
 */
package app.chat.callbacks

import android.content.Context
import ru.zennomex.driver.R

class LocationPermissionStrings(context: Context) {
    val rationale: String = context.getString(R.string.location_permission_rationale)
    val rationaleForMyLocation: String = context.getString(R.string.location_permission_rationale_for_displaying_my_location)
}
