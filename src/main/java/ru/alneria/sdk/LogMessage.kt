package ru.alneria.sdk

/**
 * Сообщение для логирования
 *
 * @property [level] Уровень логирования сообщения
 * @property [text] Текст сообщения
 * @property [file] Файл исходного кода, из которого отправлено сообщение
 * @property [line] Строка файла, из которой оправлено сообщение
 */
data class LogMessage(val level: LogLevel, val text: String, val file: String, val line: Int) {
    companion object
}
