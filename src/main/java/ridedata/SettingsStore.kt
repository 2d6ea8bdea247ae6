package ridedata

import lj.a_2

/** The rider chat: put sends a message (value) into the chat of an order (key). */
interface SettingsStore {
    fun put(key: String, value: String): a_2
}
