package app.locale

import java.util.Locale

/**
 * Предоставляет информацию о локали приложения
 */
interface LocaleSource {

    /**
     * Текущая локаль приложения.
     */
    val locale: Locale

    /**
     * Повторно применяет текущую конфигурацию локали.
     */
    fun reset()
}
