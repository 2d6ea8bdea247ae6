package app.contracts

/**
 * The type of a registry of sockets by name; MockSocketRegistry is the test-mode one.
 */
interface SocketRegistry
