package webstorage

/**
 * Clears a store of web data (WebStorageCleaner: every origin's JavaScript storage).
 */
interface StorageCleaner {
    fun clearAll()
}
