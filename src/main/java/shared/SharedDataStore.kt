package shared

/**
 * The shared data store that the active order's AppComponent hands out; no caller reads a member yet.
 */
interface SharedDataStore
