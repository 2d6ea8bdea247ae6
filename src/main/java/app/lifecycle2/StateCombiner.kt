/*
 * Packs three values into a Tuple3 with checked casts to button visibility, driver settings and
 * Boolean; values of any other runtime type throw ClassCastException.
 */
package app.lifecycle2

import app.common.Tuples
import app.floatingbutton.FloatingButtonVisibility
import oj.g_2
import localsettings.DriverSettingsEntity

class StateCombiner<T1, T2, T3, R> : g_2<T1, T2, T3, R> {

    @Suppress("UNCHECKED_CAST")
    override fun a(t1: T1, t2: T2, t3: T3): R =
        Tuples.Tuple3(t1 as FloatingButtonVisibility, t2 as DriverSettingsEntity, t3 as Boolean) as R
}
