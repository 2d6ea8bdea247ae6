package store

/** The data that TaskCallable kind 13 reads from its StorageHolder. */
interface StoredData
