/*
 * Holds one shared compile-time starting constant, zero, in an interface companion object.
 */
package app.flags4

interface StartConstants {
    companion object {
        const val INITIAL_VALUE = 0
    }
}
