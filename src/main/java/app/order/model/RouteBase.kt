/*
 * Sealed base type, so it cannot be instantiated directly.
 */
package app.order.model

sealed class RouteBase
