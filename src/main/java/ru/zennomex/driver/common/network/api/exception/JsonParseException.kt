/*
 * RuntimeException built from a message and an optional causing exception.
 */
package ru.zennomex.driver.common.network.api.exception

class JsonParseException(
    message: String?,
    cause: Exception?,
    @Suppress("UNUSED_PARAMETER") originalJson: String
) : RuntimeException(message, cause)
