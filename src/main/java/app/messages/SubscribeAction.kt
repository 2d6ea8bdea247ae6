package app.messages

/**
 * A web socket subscription: Gson writes each one as the JSON object of the message kinds it
 * subscribes to, each with its parameters.
 */
interface SubscribeAction
