/*
 * Callback interface that receives each new Location through onLocationChanged.
 */
package app.location5

import android.location.Location

interface LocationListener {

    fun onLocationChanged(location: Location)
}
