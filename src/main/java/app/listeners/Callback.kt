package app.listeners

/**
 * Marks a UI callback; Dispatcher's kinds carry the function that they call.
 */
interface Callback : Listener
