package app.registration.chat.state

import app.bundle.Copyable
import registration.extras.BaseRegistrationModel

/**
 * The registration chat's view state: the reducers set its type and messages in place, and the
 * view model copies it before rendering. The type stays null until a reducer has run.
 */
class ChatViewState(
    var type: String? = null,
    var messages: List<BaseRegistrationModel> = emptyList(),
    var errorMessageRes: Int? = null,
    var errorCount: Int = 0
) : Copyable {

    fun updateMessages(messages: List<BaseRegistrationModel>) {
        this.messages = messages
    }

    /**
     * A shallow copy: both states hold the same messages list.
     */
    override fun clone(): Any = ChatViewState(type, messages, errorMessageRes, errorCount)

    enum class Type(private val value: String) {
        SHOW_MESSAGES("SHOW_MESSAGES"),
        SHOW_ERROR("SHOW_ERROR"),
        HIDE_ERROR("HIDE_ERROR");

        fun value(): String = value
    }
}
