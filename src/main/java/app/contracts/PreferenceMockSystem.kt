package app.contracts

/**
 * The preferences' mock system, beside the http, remote config, sensors and web socket ones that PagingStateHolder's
 * mock kind holds; the holder calls nothing on it.
 */
interface PreferenceMockSystem
