/*
 * Three flexibility states: flexible lower bound, flexible upper bound, or inflexible.
 */
package prironia

enum class Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
