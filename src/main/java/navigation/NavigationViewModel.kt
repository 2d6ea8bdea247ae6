package navigation

import events.Event
import navigationcommands.NavigationCommand

/**
 * Hands navigation commands to its screen, each wrapped in one Event (EventConsumer kind 10). Nothing
 * creates one yet.
 */
class NavigationViewModel {
    @JvmField val navigationCommands = jk.c_2<Event<NavigationCommand>>()
}
