/*
 * Optional condition paired with an optional factory list; both default to null.
 */
package app.middleware

data class MiddlewareConfiguration(
    val condition: MiddlewareConditionWithArgs? = null,
    val factories: List<MiddlewareFactory>? = null
)
