/*
 * Implements SocketRegistry with only a private map from string keys to arbitrary values.
 */
package app.mockserver

import app.contracts.SocketRegistry

class MockSocketRegistry : SocketRegistry {
    private val sockets = hashMapOf<String, Any>()
}
