package statusinfo

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * Иконка сообщения
 */
sealed class StatusIcon {

    /**
     * Обычная иконка
     */
    data class SimpleIcon(@DrawableRes val resId: Int) : StatusIcon()

    /**
     * Анимированная иконка
     */
    data class AnimatedIcon(@RawRes val resId: Int) : StatusIcon()

    /**
     * Сообщение без иконки
     */
    object NoIcon : StatusIcon()

}
