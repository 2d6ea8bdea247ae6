/*
 * Keeps the advertising ID in KeyValueStorage under one fixed key, and returns an empty Maybe when
 * that key is missing.
 */
package app.advertising

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import app.prefs.KeyValueStorage

class AdvertisingIdCacheImpl(
    val preferences: KeyValueStorage
) : AdvertisingIdCache {

    /**
     * contains is checked when this method is called, not on subscribe, and a stored value that
     * reads back as null also completes empty.
     */
    override fun getCachedAdvertisingId(): Maybe<String>
            = if (preferences.contains(KEY)){
                Maybe.fromCallable { preferences.getStringOrNull(KEY) }
            } else Maybe.empty()

    override fun saveAdvertisingId(id: String): Completable
            = Completable.fromAction { preferences.putString(KEY, id) }

    companion object {
        private const val KEY = "app_advertising_id"
    }
}
