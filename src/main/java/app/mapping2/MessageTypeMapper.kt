/*
 * Maps a push message type string to PushType by exact, case-sensitive match; any string not
 * listed falls back to NOT_TRACKED.
 */
package app.mapping2

import app.common3.PushType

fun parseMessageType(messageType: String): PushType {
    // The literal "unknown" maps to MESSAGE_TYPE_UNKNOWN, which is distinct from the NOT_TRACKED
    // fallback used for unlisted values.
    return when (messageType) {
        "fiscal_receipt" -> PushType.FISCAL_RECEIPT
        "balance" -> PushType.MESSAGE_TYPE_BALANCE
        "unknown" -> PushType.MESSAGE_TYPE_UNKNOWN
        "mail" -> PushType.MESSAGE_TYPE_MAIL
        "drive_up_to_client" -> PushType.DRIVE_UP_TO_CLIENT
        "cameout" -> PushType.MESSAGE_TYPE_CAME_OUT
        "order_changes" -> PushType.MESSAGE_TYPE_ORDER_CHANGES
        "personal_goal" -> PushType.PERSONAL_GOAL
        "rider_chat_message" -> PushType.RIDER_CHAT_MESSAGE
        "webview" -> PushType.MESSAGE_TYPE_WEB_VIEW
        "transfer" -> PushType.MESSAGE_TYPE_TRANSFER
        else -> PushType.NOT_TRACKED
    }
}
