package storage

/**
 * The recent orders kept in sync with the server, as the offer code gets them (OfferDependencies).
 */
interface SyncedRecentOrdersStorage
