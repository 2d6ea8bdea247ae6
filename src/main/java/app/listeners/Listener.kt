package app.listeners

/**
 * Marks the app's callback classes: the sealed handlers that are functions of their value.
 */
interface Listener
