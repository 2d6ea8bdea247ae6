/*
 * Car blocking is either Idle or Blocked with a message; Blocked prints as
 * CarBlocking(message=...).
 */
package app.issues2

sealed class CarBlockingState {

    object Idle : CarBlockingState()

    data class Blocked(val message: String) : CarBlockingState() {
        override fun toString(): String = "CarBlocking(message=$message)"
    }
}
