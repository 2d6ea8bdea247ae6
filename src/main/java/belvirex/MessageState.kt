/*
 * Two-valued flag saying whether a message is shown or hidden.
 */
package belvirex

sealed class MessageState {
    object Shown : MessageState()
    object Hidden : MessageState()
}
