/*
 * Exception whose message embeds the unrecognized type and the raw message data.
 */
package ru.zennomex.driver.common.network.api.domain.ws.connection.exception

class UnknownMessageTypeException(
    type: String,
    messageData: String
) : Exception("Unknown message: type $type, data: $messageData")
