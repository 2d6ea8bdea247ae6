package app.settings6

import jk.c_2
import lj.o_2
import navigator.NavigatorChoice
import navigator.NavigatorStore

/**
 * save and observe share one stream per instance, so senders and observers must use the same
 * instance.
 */
class NavigatorEventsInteractor : NavigatorStore {
    private val navigatorEvents = c_2<NavigatorChoice>()

    override fun save(choice: NavigatorChoice) {
        navigatorEvents.f(choice)
    }

    override fun observe(): o_2<NavigatorChoice> {
        return navigatorEvents;
    }
}
