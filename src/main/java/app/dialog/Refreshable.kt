/*
 * Single-method contract for anything that can be asked to refresh.
 */
package app.dialog

interface Refreshable {
    fun refresh()
}
