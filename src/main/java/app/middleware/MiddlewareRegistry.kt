/*
 * Global object holding one mutable list of configurations, initially empty.
 */
package app.middleware

object MiddlewareRegistry {
    val middlewares: MutableList<MiddlewareConfiguration> = mutableListOf()
}
