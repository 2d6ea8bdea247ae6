package statusinfo

/**
 * Цвет сообщения
 */
sealed class StatusColor {

    /**
     * Предупреждение
     */
    object WarningColor : StatusColor()

    /**
     * Позитивное сообщение
     */
    object PositiveColor : StatusColor()

    /**
     * Нужно обратить внимание
     */
    object AttentionColor : StatusColor()

}
