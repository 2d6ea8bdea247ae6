package ru.zennomex.security.model

/**
 * Короткий вариант данных результата диагностики.
 */
data class ShortDiagnosticsResult(
    val type: String,
    val found: Int,
)
