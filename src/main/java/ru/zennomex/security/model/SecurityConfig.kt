package ru.zennomex.security.model

/**
 * Основные настройки библиотеки Security.
 * @property applicationId - идентификатор приложения
 * @property versionName - идентификатор версии приложения, например: "1.0.0"
 * @property versionCode - номер версии приложения
 * @property baseUrl - базовый URL сервера.
 * @property cloudProjectNumber - номер проекта Google Cloud. По умолчанию null.
 * @property rawSensorDataTimeDiff - время между записью данных от датчиков в миллисекундах. По умолчанию 3 секунды.
 * @property rawSensorDataEventsCount - количество событий датчиков для одной записи.
 * @property uniqueIdProvider - функция, возвращающая уникальное значение, связанное с устройством. По умолчанию возвращает null.
 */
data class SecurityConfig(
    val applicationId: String,
    val versionName: String,
    val versionCode: Int,
    val baseUrl: String,
    val cloudProjectNumber: Long? = null,
    val rawSensorDataTimeDiff: Long = DEFAULT_RAW_SENSOR_DATA_TIME_DIFF,
    val rawSensorDataEventsCount: Int = DEFAULT_RAW_SENSOR_DATA_EVENTS_COUNT,
    val uniqueIdProvider: () -> String? = { null },
) {
    // The defaults stay private to the companion but still serve as the constructor's default
    // arguments.
    internal companion object {
        /**
         * 3000 ms, matching the documented three-second gap between sensor data records.
         */
        private const val DEFAULT_RAW_SENSOR_DATA_TIME_DIFF = 3000L
        /**
         * Number of sensor events in one record when the caller passes no value.
         */
        private const val DEFAULT_RAW_SENSOR_DATA_EVENTS_COUNT = 20
    }
}
