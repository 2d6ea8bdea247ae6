package ru.zennomex.driver.domain

/**
 * Each issue carries a fixed Severity chosen per constant, not derived from its kind. Related
 * issues can differ: the GPS provider being off is an ERROR while the network provider being off
 * is a WARNING, and lost sound on the orders channel is an ERROR while on the chat channel it is a
 * WARNING. Changing a level here changes it everywhere the constant is used.
 */
enum class DiagnosticIssue(val level: Severity) {
    /**
     * Отсутствует разрешения отображения Overlay поверх остальных приложений
     */
    NO_OVERLAY_PERMISSION(Severity.WARNING),

    /**
     * Фоновые данные заблокированы
     */
    BACKGROUND_DATA_RESTRICTED(Severity.ERROR),

    /**
     * Отключена служба геолокации
     */
    LOCATION_SERVICE_NOT_ENABLED(Severity.ERROR),

    /**
     * Нет разрешения на получения геолокации
     */
    LOCATION_PERMISSION_NOT_GRANTED(Severity.ERROR),

    /**
     * Отключен провайдер геолокации gps
     */
    SATELLITE_LOCATION_PROVIDER_NOT_ENABLED(Severity.ERROR),

    /**
     * Отключен провайдер геолокации по сети
     */
    NETWORK_LOCATION_PROVIDER_NOT_ENABLED(Severity.WARNING),

    /**
     * Нет разрешения на использование камеры
     */
    CAMERA_PERMISSION_NOT_GRANTED(Severity.WARNING),

    /**
     * Нет разрешения на чтение состояния телефона
     */
    READ_PHONE_STATE_PERMISSION_NOT_GRANTED(Severity.WARNING),

    /**
     * Включен беззвучный режим звонка
     */
    RINGER_SILENT_MODE_ENABLED(Severity.WARNING),

    /**
     * Вибрация при звонке отключена
     */
    VIBRATE_WHEN_RINGING_NOT_ENABLED(Severity.WARNING),

    /**
     * Уведомления запрещены
     */
    NOTIFICATIONS_NOT_ENABLED(Severity.ERROR),

    /**
     * Низкая важность канала уведомлений по поиску заказа
     */
    LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL(Severity.ERROR),

    /**
     * Звук уведомлений по поиску заказа отключен
     */
    NO_SOUND_FOR_ORDERS_NOTIFICATIONS(Severity.ERROR),

    /**
     * Вибрация при получении уведомлений по поиску заказа отключена
     */
    NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS(Severity.ADVICE),

    /**
     * Уведомления по поиску заказа не могут обходить режим "не беспокоить"
     */
    ORDERS_NOTIFICATIONS_CANT_BYPASS_DND(Severity.ADVICE),

    /**
     * Низкая важность канала уведомлений по сообщениям чата
     */
    LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL(Severity.WARNING),

    /**
     * Звук уведомлений по сообщениям чата отключен
     */
    NO_SOUND_FOR_MESSAGES_NOTIFICATIONS(Severity.WARNING),

    /**
     * Вибрация при получении уведомлений по сообщениям чата отключена
     */
    NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS(Severity.ADVICE),

    /**
     * Канал уведомлений диагностики местоположения отключен
     */
    LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED(Severity.ERROR),

    /**
     * Низкая важность канала уведомлений диагностики местоположения
     */
    LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL(Severity.ERROR),

    /**
     * Канал уведомлений диагностики сети отключен
     */
    NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED(Severity.ERROR),

    /**
     * Низкая важность канала уведомлений диагностики сети
     */
    LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL(Severity.ERROR),

    /**
     * Звук медиа отключен
     */
    MEDIA_AUDIO_STREAM_MUTED(Severity.ERROR),

    /**
     * Низкая громкость медиа
     */
    LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM(Severity.WARNING),

    /**
     * Звук уведомлений отключен
     */
    NOTIFICATIONS_AUDIO_STREAM_MUTED(Severity.ERROR),

    /**
     * Звук уведомлений приглушен
     */
    LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM(Severity.WARNING),

    /**
     * На устройстве есть менеджер автозапуска приложений
     */
    DEVICE_HAS_AUTOSTART_MANAGER(Severity.WARNING),

    /**
     * Обнаружено использование фиктивного местоположения
     */
    MOCK_LOCATION_DETECTED(Severity.ERROR),

    /**
     * Проблемы с сетью
     */
    NETWORK_ERROR(Severity.ERROR),

    /**
     * Устаревшая версия webview
     */
    OUTDATED_WEB_VIEW(Severity.WARNING),

    /**
     * Не удалось получить проблемы с сервера
     */
    CANT_GET_ISSUES_FROM_SERVER(Severity.ERROR),

    /**
     * Включен режим полёта
     */
    AIRPLANE_MODE_ON(Severity.ERROR),

    MOBILE_DATA_OR_WIFI_NOT_ENABLED(Severity.ERROR),

    /**
     * Приложение работает на эмуляторе
     */
    APP_RUN_ON_EMULATOR(Severity.WARNING),

    /**
     * Автоматическое время отключено
     */
    AUTO_TIME_NOT_ENABLED(Severity.WARNING),

    /**
     * Автоматический часовой пояс отключен
     */
    AUTO_TIME_ZONE_NOT_ENABLED(Severity.WARNING),

    /**
     * Устройство рутовано
     */
    ROOTED_DEVICE(Severity.WARNING),

    /**
     * Размер шрифта не стандартный
     */
    FONT_SCALE_NOT_STANDARD(Severity.ADVICE),

    /**
     * Для приложения включена оптимизация батареи
     */
    BATTERY_OPTIMIZED(Severity.ERROR),

    /**
     * Платные навигационные приложения стали приложениями по умолчанию
     */
    PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT(Severity.ADVICE);

    /**
     * Groups the three vibration-related issues so they can be handled as one set; a new vibration
     * issue must be added here too or it stays outside that set.
     */
    object VibrationIssues {
        /**
         * This is an Array rather than a List, so any code holding it can reassign its elements;
         * the listed order is kept. It is built on first access to VibrationIssues, when the enum
         * constants already exist.
         */
        val issues = arrayOf(
            VIBRATE_WHEN_RINGING_NOT_ENABLED,
            NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS,
            NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS
        )
    }
}
