/*
 * Pairs whether chat is available with the number of unread messages.
 */
package app.order.model

data class CommunicationInfo(val chatAvailable: Boolean, val unreadMessageCounter: Int)
