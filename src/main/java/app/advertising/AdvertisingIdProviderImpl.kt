/*
 * Serves the advertising ID from the cache and asks the Play Services gateway only on a cache
 * miss.
 */
package app.advertising

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class AdvertisingIdProviderImpl(
    val googleAdvertisementIdCache: AdvertisingIdCache,
    private val googlePlayServicesGateway: PlayServicesGateway
) : AdvertisingIdProvider {

    /**
     * On a miss the fetched ID is saved first and then read back through defer, so the read runs
     * after the save; toSingle fails if that read is still empty.
     */
    override fun getAdvertisingId(): Single<String>
            = googleAdvertisementIdCache.getCachedAdvertisingId()
        .switchIfEmpty(
            googlePlayServicesGateway
                .getAdvertisingId()
                .flatMapCompletable { googleAdvertisementIdCache.saveAdvertisingId(it) }
                .andThen(Maybe.defer { googleAdvertisementIdCache.getCachedAdvertisingId() })
                .toSingle()
        )
}
