package app.support.logs

/**
 * Действия с поддержкой логов.
 */
interface SydeZaActions {

  /**
   * Запуск действий с поддержкой логов.
   */
  fun startActions(): Unit

  /**
   * Прекращение действий с поддержкой логов.
   */
  fun stopActions(): Unit

  /**
   * Обработчик полученного сообщения.
   */
  fun actionUpdated(message: String): Unit
}
