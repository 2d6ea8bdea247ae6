/*
 * Variance of a type parameter: invariant, in (contravariant) or out (covariant).
 */
package app.reflect.types

enum class KVariance {
    INVARIANT,
    IN,
    OUT
}
