/*
 * Holds one compile-time integer constant, START, equal to zero, reachable through the companion.
 */
package app.dependency2

interface Defaults {

    companion object {
        const val START : Int = 0
    }
}
