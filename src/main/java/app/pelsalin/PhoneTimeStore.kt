/*
 * Contract for storing, reading and removing one Long value per DriverPhone; get returns null when
 * none is held.
 */
package app.pelsalin

import app.auth.model.DriverPhone

interface PhoneTimeStore {
    fun put(key: DriverPhone, value: Long)
    fun remove(key: DriverPhone)
    operator fun get(key: DriverPhone): Long?
}
