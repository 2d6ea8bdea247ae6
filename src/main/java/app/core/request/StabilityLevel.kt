/*
 * Levels that StabilityFlags.filterAndJoin uses to choose which items to join.
 */
package app.core.request

enum class StabilityLevel {
    STABLE,
    OPTIMAL,
    UNIQUE
}
