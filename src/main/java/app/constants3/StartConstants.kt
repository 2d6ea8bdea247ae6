/*
 * Holds the START constant, zero, reachable through the interface's companion object.
 */
package app.constants3

interface StartConstants {

    companion object {
        const val START = 0
    }
}
