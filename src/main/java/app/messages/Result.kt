/*
 * Three-state outcome: idle, success holding an Int, or failure holding a Throwable.
 */
package app.messages

sealed class Result {
    object Idle: Result()
    class Success(val value: Int) : Result()
    class Failure(val error: Throwable) : Result()
}
