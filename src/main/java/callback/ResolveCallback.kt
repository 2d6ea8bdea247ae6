package callback

/**
 * What slider.api.Resolver reports a resolved name to; its one caller only hands it on.
 */
interface ResolveCallback
