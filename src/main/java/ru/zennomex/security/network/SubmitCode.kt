package ru.zennomex.security.network

import ru.zennomex.api.v3.model.Version
import ru.zennomex.api.v3.model.Phone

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
    var phone: Phone? = null,
    var version: Version? = null,
    var galveNorDeviceUuid: String? = null
)
