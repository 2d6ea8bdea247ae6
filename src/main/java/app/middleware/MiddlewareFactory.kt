package app.middleware

/**
 * Makes one middleware of a MiddlewareConfiguration.
 */
interface MiddlewareFactory
