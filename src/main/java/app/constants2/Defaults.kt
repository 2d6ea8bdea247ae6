/*
 * Holds one compile-time Int constant, value, set to 0, reachable as Defaults.value.
 */
package app.constants2

interface Defaults {
    companion object {
        const val value = 0
    }
}
