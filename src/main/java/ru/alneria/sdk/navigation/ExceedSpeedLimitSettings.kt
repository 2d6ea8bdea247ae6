package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject

/**
 * Модель для управления настройками оповещения о превышении скорости
 *
 */
@Suppress("unused")
public class ExceedSpeedLimitSettings(nativePtr: Long) : NativeObject(nativePtr) {

    public companion object

    public fun finalize() {
        close()
    }

    private external fun _allowableSpeedExcess(): Float

    /**
     * Установить разрешенное превышение скорости
     *
     * @param excess значение превышения
     */
    public external fun setAllowableSpeedExcess(excess: Float)

    /**
     * Узнать разрешенное превышение скорости
     *
     * @return значение превышения
     */
    public val allowableSpeedExcess: Float
        get() = _allowableSpeedExcess()

    private external fun _exceedSpeedNotificationEnabled(): Boolean

    /**
     * Установить активность оповещения о превышении скорости
     *
     * @param enabled true - включить, false - выключить
     */
    public external fun setExceedSpeedNotificationEnabled(enabled: Boolean)

    /**
     * Узнать о включении оповещения о превышении скорости
     *
     * @return true - включено
     */
    public val exceedSpeedNotificationEnabled: Boolean
        get() = _exceedSpeedNotificationEnabled()
}
