package statusinfo

import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType

/**
 * Данные для отображения сообщения в [StatusInfoView]
 *
 * @param id id сообщения
 * @param text сообщение для отображения
 * @param icon иконка сообщения
 * @param color цвет сообщения
 * @param priority приоритет отображения
 * @param clickAction действие при клике на сообщение
 * @param screen список экранов, на которых необходимо отображать сообщение
 */
data class StatusInfoData(
    val id: String,
    val text: StatusText,
    val icon: StatusIcon,
    val color: StatusColor,
    val priority: Int,
    val clickAction: StatusAction? = null,
    val screen: List<StatusInfoType> = listOf(StatusInfoType.MAIN, StatusInfoType.ACTIVE_ORDER)
)
