/*
 * Holds a single integer constant, VALUE, set to zero.
 */
package app.defaults3

interface IntDefaults {
    companion object {
        const val VALUE = 0
    }
}
