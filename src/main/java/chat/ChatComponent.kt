package chat

import di.ChatDependenciesAdapter

/** The chat feature's component, built by the application from [dependencies]. */
class ChatComponent(val chatModule: Any?, val dependencies: ChatDependenciesAdapter, marker: Any?)
