/*
 * Push message kinds, each with its lowercase string value; MESSAGE_TYPE_UNKNOWN and NOT_TRACKED
 * sit alongside concrete kinds such as mail, balance and chat messages.
 */
package app.common3

enum class PushType(val pushType: String) {
    MESSAGE_TYPE_UNKNOWN("unknown"),
    MESSAGE_TYPE_MAIL("mail"),
    MESSAGE_TYPE_WEB_VIEW("webview"),
    MESSAGE_TYPE_BALANCE("balance"),
    MESSAGE_TYPE_ORDER_CHANGES("order_changes"),
    MESSAGE_TYPE_CAME_OUT("cameout"),
    MESSAGE_TYPE_TRANSFER("transfer"),
    FISCAL_RECEIPT("fiscal_receipt"),
    RIDER_CHAT_MESSAGE("rider_chat_message"),
    DRIVE_UP_TO_CLIENT("drive_up_to_client"),
    PERSONAL_GOAL("personal_goal"),
    NOT_TRACKED("not_tracked")
}
