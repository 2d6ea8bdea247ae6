/*
 * Mutable holder for a sync timestamp, starting at 0, and a string map.
 */
package app.di16

class RequestCache {

    var lastSyncTime: Long = 0

    val extras: MutableMap<String, String> = mutableMapOf()
}
