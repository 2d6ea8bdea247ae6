package shared

/**
 * The shared data provider that the active order's AppComponent hands out; no caller reads a member yet.
 */
interface SharedDataProvider
