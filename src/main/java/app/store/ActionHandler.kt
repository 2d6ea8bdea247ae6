/*
 * Declares describing an AlertModel as text and handling a named action on it.
 */
package app.store

import ride.order.state.AlertModel

interface ActionHandler {

    fun describe(item: AlertModel): String
    fun handleAction(item: AlertModel, action: String)
}
