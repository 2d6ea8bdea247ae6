/*
 * Declares a single no-argument refresh operation that each implementer defines.
 */
package api.contract

interface Refreshable {

    fun refresh()
}
