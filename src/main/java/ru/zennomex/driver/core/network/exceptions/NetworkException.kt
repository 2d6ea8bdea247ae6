package ru.zennomex.driver.core.network.exceptions

import api.response.DialogData
import app.driver.profiles.ErrorActionType
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.api.v2.model.ErrorResponse
import java.io.IOException

/**
 * Ошибку можно посмотреть в поле [errorCode], либо в поле [errorList],
 * либо в поле [errorResponse].
 */
class NetworkException @JvmOverloads constructor(
    localLogMessage: String,
    messageForUser: String? = null,
    cause: Throwable? = null,
    type: ErrorActionType = ErrorActionType.NONE,
    dialogData: DialogData? = null,
    @JvmField val errorResponse: ErrorResponse? = null,
    _errorList: List<ErrorItem>? = null
) : IOException(buildMessage(localLogMessage, messageForUser, _errorList), cause) {

    @JvmField
    val errorType: ErrorActionType = type

    @JvmField
    val errorList: List<ErrorItem>? = _errorList

    /**
     * Первое непустое сообщение сервера из [ErrorItem.getMessage], иначе сообщение, переданное в конструктор.
     * Предназначено для показа пользователю.
     */
    @JvmField
    val userMessage: String? = _errorList?.firstOrNull { !it.message.isNullOrBlank() }?.message ?: messageForUser

    /**
     * Only the first error's code counts. The result is 0 when the list is null or empty, or when
     * that first item has no code.
     */
    val errorCode: Int
        get() {
            val errorList = errorList
            if (errorList.isNullOrEmpty()) {
                return 0
            }

            return errorList.first().code ?: 0
        }

    /** [ru.zennomex.driver.core.network.exceptions.NetworkException.errorList] или пустой список */
    val errorListStripped: List<ErrorItem>
        get() = errorList ?: emptyList()

    /** @suppress */
    override val message: String
        get() = super.message ?: ""

    /** The message, never null, as the network log writes it. */
    val safeMessage: String
        get() = message

    companion object {

        /** Дополняет стандартное сообщение информацией об ошибке полученной с сервера. */
        private fun buildMessage(
            localLogMessage: String,
            messageForUser: String?,
            errorList: List<ErrorItem>?
        ) = buildString {
            // Parts go in a fixed order: local message, user message, error list. Each is added
            // only when non-empty, and the code part is always written last.
            if (localLogMessage.isNotEmpty()) {
                append("localLogMessage = [").append(localLogMessage).append(']')
            }
            if (isNotEmpty()) {
                append(", ")
            }
            if (!messageForUser.isNullOrEmpty()) {
                append("messageForUser = [").append(messageForUser).append(']')
            }
            if (isNotEmpty()) {
                append(", ")
            }
            if (!errorList.isNullOrEmpty()) {
                append("errorList = [").append(errorList.joinToString()).append(']')
            }
            if (isNotEmpty()) {
                append(", ")
            }
            // This is the first error item's code, with 0 when there are no errors. No response
            // status is consulted here.
            append("httpCode = [").append(errorList?.firstOrNull()?.code ?: 0).append(']')
        }
    }
}
