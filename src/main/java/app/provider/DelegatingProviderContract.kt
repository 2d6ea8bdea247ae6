package app.provider

/**
 * The type of a provider that hands its work on to a delegate, as DelegatingProvider does.
 */
interface DelegatingProviderContract
