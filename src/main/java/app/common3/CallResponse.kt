/*
 * Possible answers to a call, each with its lowercase string form.
 */
package app.common3

enum class CallResponse(val action: String) {
    ACCEPT("accept"),
    DECLINE("decline"),
    TIMEOUT("timeout")
}
