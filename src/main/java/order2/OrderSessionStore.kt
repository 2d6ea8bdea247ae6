/*
 * Keeps one order destination under a single key in KeyValueStorage; saving overwrites it, and
 * loading returns it only for the matching order id.
 */
package order2

import app.order.model.AddressPoint
import app.prefs.KeyValueStorage
import app.store.SessionStore

class OrderSessionStore(
    private val preferences: KeyValueStorage
) : SessionStore {

    override fun saveSession(destination: AddressPoint) {
        preferences.putObject(ORDER_DESTINATION_KEY, destination)
    }

    /**
     * A mismatch also deletes the entry: with stored id A, loadSession(B) removes it and returns
     * null, so a later loadSession(A) returns null too.
     */
    override fun loadSession(orderId: String): AddressPoint? {
        val destination = preferences.getObject<AddressPoint>(ORDER_DESTINATION_KEY, AddressPoint::class.java)
        return when {
            destination == null -> null
            destination.orderId != orderId -> {
                preferences.remove(ORDER_DESTINATION_KEY)
                null
            }
            else -> destination
        }
    }

    override fun clearSession() {
        preferences.remove(ORDER_DESTINATION_KEY)
    }

    private companion object {
        const val ORDER_DESTINATION_KEY = "ORDER_DESTINATION_KEY"
    }
}
