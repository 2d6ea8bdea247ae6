/*
 * Keeps one Long per DriverPhone in a plain mutable map held in memory, so nothing outlives the
 * instance.
 */
package app.pelsalin

import app.auth.model.DriverPhone

class InMemoryPhoneTimeStore : PhoneTimeStore {

    /**
     * Putting the same phone again replaces its earlier value, and get returns null for a phone
     * never stored or already removed.
     */
    private val timestamps = mutableMapOf<DriverPhone, Long>()

    override operator fun get(key: DriverPhone): Long? {
        return timestamps[key]
    }

    override fun put(key: DriverPhone, value: Long) {
        timestamps[key] = value
    }

    override fun remove(key: DriverPhone) {
        timestamps.remove(key)
    }
}
