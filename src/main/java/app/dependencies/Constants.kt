/*
 * Holds one compile-time Int constant that is inlined at each use.
 */
package app.dependencies

object Constants {
    const val ZERO = 0
}
