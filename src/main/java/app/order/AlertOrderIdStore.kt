package app.order

import app.prefs.KeyValueStorage
import app.store.ActionHandler
import ride.order.state.AlertModel

/**
 * The order (its descriptor) each active-order alert was last handled for, kept in the preferences
 * under the alert's title: what activeorder.data.ActiveOrderAlertsStore reads and sets.
 */
class AlertOrderIdStore(private val preferences: KeyValueStorage) : ActionHandler {

    override fun describe(item: AlertModel): String = preferences.getString(item.title, "")

    override fun handleAction(item: AlertModel, action: String) = preferences.putString(item.title, action)
}
