/*
 * Reads the location permission rationale string once, at construction, from the given Context.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import android.content.Context
import ru.zennomex.driver.R

class LocationPermissionRationale(context: Context) {
    val locationPermissionRationale = context.getString(R.string.location_permission_rationale)
}
