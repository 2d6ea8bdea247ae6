package app.listeners

/** What CommandDispatcher fans out to its consumers: the screens' Listener under the name it uses. */
typealias Command = Listener
