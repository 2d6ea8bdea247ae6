/*
 * Holds BEGIN, a shared zero constant, in the interface's companion.
 */
package app.flags

interface Positions {

    companion object {

        const val BEGIN = 0
    }
}
