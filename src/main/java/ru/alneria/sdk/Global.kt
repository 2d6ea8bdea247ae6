package ru.alneria.sdk

/**
 * Глобальная точка входа в SDK.
 */
object Global {
    /**
     * Создание контекста SDK.
     *
     * @param [applicationContext] - Контекст Android-приложения.
     * @param [apiKeys] - Набор ключей, полученных при регистрации.
     * @param [appInfo] - Информация об используемом приложении.
     * @param [httpOptions] - Настройки HTTP-клиента, описание в классе [HttpOptions].
     * @param [logOptions] - Настройки журналирования (логов).
     * @param [vendorConfig] - Произвольные данные (json), используемые в отладке SDK.
     * @param [dataCollectionConsent] - Предоставленные разрешения на сбор персональных данных.
     */
    @JvmStatic
    external fun `$createContext`(applicationContext: Any, apiKeys: ApiKeys, appInfo: VendorAppInfo, httpOptions: HttpOptions, logOptions: LogOptions, vendorConfig: VendorConfig, dataCollectionConsent: PersonalDataCollectionConsent): Context

    /**
     * Получить настройки аудио драйвера
     */
    @JvmStatic
    external fun `$getAudioDriverSettings`(context: Context): AudioDriverSettings

    /**
     * Получить управляющий кэшем HTTP-клиента
     *
     * Управляющий кэшем используется для получения информации об использовании
     * дискового пространства и очистки HTTP-кэша.
     */
    @JvmStatic
    external fun getHttpCacheManager(context: Context): HttpCacheManager

    /**
     * Возвращает менеджер локали
     */
    @JvmStatic
    external fun getLocaleManager(context: Context): LocaleManager

    /**
     * Возвращает менеджер системной памяти
     */
    @JvmStatic
    external fun getSystemMemoryManager(context: Context): SystemMemoryManager
}
