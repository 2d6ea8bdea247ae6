/*
 * Mutable holder for one Int count that defaults to 0 and is visible only within its module.
 */
package app.delta

internal data class DeltaCounter(
    var count: Int = 0,
)
