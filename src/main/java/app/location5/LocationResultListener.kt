/*
 * Callback interface that receives a LocationStatus result through handleResult.
 */
package app.location5

import location.model.LocationStatus

interface LocationResultListener {

    fun handleResult(status: LocationStatus)
}
