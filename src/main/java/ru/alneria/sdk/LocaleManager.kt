package ru.alneria.sdk

/**
 * Интерфейс локали Платформы.
 */
class LocaleManager(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    /**
     * Текущие языки Платформы.
     *
     * Если обновление языков переопределено [overrideLocales], возвращаемые значения соответствуют значениям,
     * переданным в [overrideLocales].
     *
     * Семантика возвращаемых значений соответствует спецификации IETF RFC 5646 Tags for Identifying Languages and паттерну для языков ru-RU.
     *
     * @see [overrideLocales]
     */
    val locales: List<String>
        get() = _locales()
    /**
     * Канал для отслеживания изменения локалей Платформы.
     *
     * Генерирует событие при изменении [locales]. Возвращаемые значения соответствуют значениям [locales].
     *
     * @see [locales]
     */
    val localesChannel: StatefulChannel<List<String>>
        get() = _localesChannel()
    /**
     * Текущие языки системы.
     *
     * Если обновление языков переопределено [overrideLocales], возвращаемые значения соответствуют значениям,
     * переданным в [overrideLocales].
     *
     * Семантика возвращаемых значений соответствует спецификации IETF RFC 5646 Tags for Identifying Languages и паттерну для языков ru-RU.
     *
     * @see [overrideLocales]
     */
    val systemLocales: List<String>
        get() = _systemLocales()
    /**
     * Канал для отслеживания изменения локалей системы.
     *
     * Генерирует событие при изменении [systemLocales]. Возвращаемые значения соответствуют значениям [systemLocales].
     *
     * @see [systemLocales]
     */
    val systemLocalesChannel: StatefulChannel<List<String>>
        get() = _systemLocalesChannel()
    /**
     * Переопределяет текущие языки Платформы.
     *
     * @param [locales] новые языки Платформы. Валидными считаются языки, семантика значений которых соответствует спецификации IETF RFC 5646 Tags for Identifying Languages и паттерну для языков ru-RU.
     */
    external fun overrideLocales(locales: List<String>)

    private external fun _locales(): List<String>
    private external fun _localesChannel(): StatefulChannel<List<String>>
    private external fun _systemLocales(): List<String>
    private external fun _systemLocalesChannel(): StatefulChannel<List<String>>

    companion object
}
