/*
 * Resolves the location-rationale string once, at construction, from the given Context.
 */
package app.citylist

import android.content.Context
import ru.zennomex.driver.R

class LocationRationaleProvider(context: Context) {

    val locationPermissionRationaleText: String = context.getString(R.string.location_permission_rationale_in_city_list)
}
