/*
 * Declares a single dismiss call for anything that can be closed.
 */
package app.activeorder

interface Dismissible {
    fun dismiss()
}
