package app.middleware

/**
 * The condition of a MiddlewareConfiguration, with its arguments.
 */
interface MiddlewareConditionWithArgs
