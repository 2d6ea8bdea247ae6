package ui.sheet

/**
 * Параметры для отображения алертов
 */
data class AlertsParameters(
    val isVisible: Boolean,
    val counter: Int,
    val isUnread: Boolean
)
