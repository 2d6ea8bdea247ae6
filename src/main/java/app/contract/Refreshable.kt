/*
 * Contract for a component that can be asked to refresh itself.
 */
package app.contract

interface Refreshable {

    fun refresh()
}
