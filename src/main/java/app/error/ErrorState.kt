/*
 * An error slot is either Empty or a Failure holding a payload of type T.
 */
package app.error

sealed class ErrorState<T> {

    class Empty<T> : ErrorState<T>()

    data class Failure<T>(val payload: T) : ErrorState<T>() {
        override fun toString(): String = "ErrorState(payload=$payload)"
    }

}
