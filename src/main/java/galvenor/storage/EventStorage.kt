/*
 * Internal contract for adding, listing, saving a whole list of, and removing events.
 */
package galvenor.storage

import cloud.galvenor.mobile_sdk.models.Event

internal interface EventStorage {
    fun addEvent(event: Event)
    fun getEvents(): List<Event>
    fun saveEvents(eventList: List<Event>)
    fun removeEvent(event: Event)
}
