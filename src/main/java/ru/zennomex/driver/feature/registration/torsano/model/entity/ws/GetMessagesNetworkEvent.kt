/*
 * Three connection outcomes; isSocketConnected is true only for SOCKET_CONNECTED.
 */
package ru.zennomex.driver.feature.registration.torsano.model.entity.ws

enum class GetMessagesNetworkEvent {

    SOCKET_CONNECTED,

    FAILED_WITH_INTERNET,

    FAILED_WITH_SERVER;

    val isSocketConnected: Boolean get() = this == SOCKET_CONNECTED
}
