/*
 * Contract for asking Play Services for the device's advertising ID.
 */
package app.advertising

import io.reactivex.rxjava3.core.Single

interface PlayServicesGateway {
    fun getAdvertisingId(): Single<String>
}
