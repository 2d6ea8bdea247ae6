package rxmappers

import app.common.Optional
import driver.navigation.NavigationTrigger

/** Small Rx mappers shared by the order screen's streams. */
object CommonMappers {

    /** A retry delay that has run out starts navigation again (SwitchedFunction kind 14). */
    @JvmField val TO_TRIGGER = oj.i_2<Any, NavigationTrigger> { NavigationTrigger.AUTOSTART }

    /** Whether an optional value holds something (SwitchedFunction kind 16). */
    @JvmField val IS_PRESENT = oj.i_2<Optional<*>, Boolean> { it.present }
}
