/*
 * Holds the connection, ping and web-socket check objects together.
 */
package app.diagnostics2

class NetworkDiagnostics(
        val networkConnectionCheck: NetworkConnectionCheck,
        val pingHostsCheck: PingHostsCheck,
        val webSocketCheck: WebSocketCheck
)
