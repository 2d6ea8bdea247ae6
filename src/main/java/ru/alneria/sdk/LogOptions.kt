package ru.alneria.sdk

/**
 * Настройки системы логирования
 *
 * @property [systemLevel] Уровень логирования для встроенного в SDK логгирования в устройство
 * @property [customLevel] Уровень логирования для пользовательского логгера
 * @property [customSink] пользовательский обработчик логов
 */
data class LogOptions(
    val systemLevel: LogLevel = LogLevel.WARNING,
    val customLevel: LogLevel = LogLevel.WARNING,
    val customSink: LogSink? = null
) {
    companion object
}
