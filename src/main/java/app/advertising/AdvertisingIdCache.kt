/*
 * Contract for reading a cached advertising ID, which may be absent, and for saving one.
 */
package app.advertising

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface AdvertisingIdCache {
    fun getCachedAdvertisingId(): Maybe<String>
    fun saveAdvertisingId(id: String): Completable
}
