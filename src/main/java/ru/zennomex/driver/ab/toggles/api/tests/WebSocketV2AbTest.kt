/*
 * Holds one flag saying whether WebSocket v2 is used.
 */
package ru.zennomex.driver.ab.toggles.api.tests

data class WebSocketV2AbTest(val useWebSocketV2: Boolean)
