/*
 * StorageCleaner that deletes all data held by the given WebStorage.
 */
package webstorage

import android.webkit.WebStorage

class WebStorageCleaner(
    private val webStorage : WebStorage
) : StorageCleaner {

    override fun clearAll() {
        webStorage.deleteAllData()
    }
}
