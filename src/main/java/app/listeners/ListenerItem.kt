package app.listeners

/** What the registries keep and the robots selector registers: the screens' Listener under the name they use. */
typealias ListenerItem = Listener
