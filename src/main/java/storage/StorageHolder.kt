package storage

import javax.inject.Provider
import store.StoredData

/** The stored data, resolved when TaskCallable kind 13 asks for it. */
class StorageHolder(@JvmField val lazyStorage: Provider<StoredData>)
