/*
 * Collection time display states; the dated variants carry preformatted text, while Hidden and
 * Asap carry none.
 */
package app.order.view

sealed class CollectionTimeState {
    object Hidden : CollectionTimeState()
    object Asap : CollectionTimeState()
    class SameDay(val dateText: String) : CollectionTimeState()
    class OtherDate(val dateText: String) : CollectionTimeState()
    class Scheduled(val dateText: String) : CollectionTimeState()
    class NextDay(val dateText: String) : CollectionTimeState()
}
