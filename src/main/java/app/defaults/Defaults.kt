/*
 * Holds one shared integer constant, zero, in the interface's companion object.
 */
package app.defaults

interface Defaults {
    companion object {

        const val INITIAL_VALUE = 0
    }
}
