/*
 * Declares storing navigator state and reading it back by user id, possibly as null.
 */
package app.store

import app.order3.ActiveOrderNavigatorState

interface SettingsStore {
    fun setSettings(settings: ActiveOrderNavigatorState)

    fun getSettings(userId: String): ActiveOrderNavigatorState?
}
