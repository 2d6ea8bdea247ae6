package statusinfo

import androidx.annotation.StringRes

/**
 * Текст сообщения
 */
sealed class StatusText {

    /**
     * Текстовое значение
     */
    data class Text(val text: String) : StatusText()

    /**
     * Строковый ресурс
     */
    data class Resource(@StringRes val resId: Int) : StatusText()
}
