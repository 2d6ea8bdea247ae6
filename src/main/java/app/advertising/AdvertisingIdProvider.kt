/*
 * Contract for getting an advertising ID as one asynchronous value.
 */
package app.advertising

import io.reactivex.rxjava3.core.Single

interface AdvertisingIdProvider {
    fun getAdvertisingId(): Single<String>
}
