/*
 * Declares loading a nullable AddressPoint by user id, and saving and clearing it.
 */
package app.store

import app.order.model.AddressPoint

interface SessionStore {
    fun loadSession(userId: String): AddressPoint?

    fun saveSession(state: AddressPoint)

    fun clearSession()
}
