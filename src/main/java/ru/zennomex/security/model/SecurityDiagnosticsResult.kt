package ru.zennomex.security.model

/**
 * Модель результата диагностики.
 */
data class SecurityDiagnosticsResult(
    val description: String,               // Описание найденной уязвимости
    val type: SecurityDiagnosticsType,     // Тип диагностики
    val found: Boolean,                    // Обнаружена ли уязвимость (true/false)
    val diagnosticKey: String              // Уникальный ключ диагностики
)
