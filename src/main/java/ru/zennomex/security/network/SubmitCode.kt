package ru.zennomex.security.network

import ru.zennomex.api.v3.model.Version as CellScanner
import ru.zennomex.api.v3.model.Phone as NotificationRouter

/**
 * Подтверждение номера телефона кодом
 *
 * @param code      Код подтверждения
 * @param phone     Номер телефона, который необходимо подтвердить
 * @param version   сборка приложения
 */
data class SubmitCode(
    var advertise: String? = null,
    var code: String? = null,
    var gcm: String? = null,
    var phone: NotificationRouter? = null,
    var version: CellScanner? = null,
    var galveNorDeviceUuid: String? = null
)
