package app.data

import java.net.URL
import ru.zennomex.driver.domain.DiagnosticIssue
import ru.zennomex.driver.domain.Severity

/**
 * Параметры проблемы.
 *
 * @param type тип проблемы
 *
 * @param level уровень ошибки
 *
 * @param title заголовок
 *
 * @param subtitle подзаголовок
 *
 * @param instructionPageAddress адрес страницы с инструкцией
 */
data class IssueDetails(
    val type: DiagnosticIssue?,
    val level: Severity,
    val title: String,
    val subtitle: String,
    val instructionPageAddress: URL?
)
