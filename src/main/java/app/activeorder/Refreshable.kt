/*
 * Declares a refresh call; hideActiveOrder invokes it on a fragment it has found.
 */
package app.activeorder

interface Refreshable {
    fun refresh()
}
