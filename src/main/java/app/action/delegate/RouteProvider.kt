package app.action.delegate

import registration.extras.RegistrationDocument

/** Routes the driver to the screen of the registration messages given, as the answer to messageId (MessageTask runs it). */
interface RouteProvider {

    fun route(messages: List<RegistrationDocument>, notify: Boolean, messageId: String)
}
