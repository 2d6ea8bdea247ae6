package app.deeplink2

import android.app.Activity
import android.content.Intent
import app.inject2.LogParams

/**
 * Контракт обработчика конкретной deep link-ссылки.
 *
 * Обработчик отвечает за навигацию после успешного матчинга route в [DeepLinkRouter].
 * Реализация может как самостоятельно запускать Activity через [activity], так и
 * использовать переданный [deeplinkIntent] при необходимости.
 */
interface DeepLinkHandler {
    /**
     * Выполняет целевое действие для разобранной deep link-ссылки.
     *
     * @param deeplinkIntent подготовленный роутером intent (с bundle из [DeepLinkMatch.params]).
     * Обработчик может использовать его или сформировать другой intent сам.
     * @param logParams параметры аналитики, добавленные роутером (например, `app_link`).
     * @param activity текущий контекст Activity для запуска дополнительных экранов.
     */
    fun handle(
        deeplinkIntent: Intent,
        logParams: LogParams,
        activity: Activity
    )
}
