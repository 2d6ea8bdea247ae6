package app.registration.helper

import app.prefs.KeyValueStorage
import registration.extras.RegistrationAction2

/**
 * Keeps, per registration action, the moment its button unlocks. The group mapper reads and writes
 * the deadline through [storage] under [getStorageKey]; -1 (or no value) means none is stored.
 */
class LockTimerActionHelper(val storage: KeyValueStorage) {

    fun getStorageKey(action: RegistrationAction2): String = "lock_timer_action_${action.name}"
}
