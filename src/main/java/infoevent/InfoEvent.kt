/*
 * Holds one info event; every field has a default, with id "-1".
 */
package infoevent

data class InfoEvent(
    val id: String = "-1",
    val channelId: String = "",
    val showType: InfoEventType = InfoEventType.INFO_SUCCESS_CONSTANT,
    val message: String = "",
    val url: String? = null
)
