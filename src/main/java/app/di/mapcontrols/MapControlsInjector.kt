/*
 * Declares four member-injection methods, each taking one fragment type. Go by each parameter's
 * type rather than its name: injectSearch takes a MainControlsFragment, and injectQrScanner takes
 * an ActiveOrderControlsFragment.
 */
package app.di.mapcontrols

import app.activeorder.ui.ActiveOrderControlsFragment
import app.di26.ComponentDependency
import app.mapcontrols.MainControlsFragment
import app.ui.controls.ControlsFragment
import ru.zennomex.driver.map.controls.MapControlsFragment

interface MapControlsInjector : ComponentDependency {

    fun injectMapControls(controls: MapControlsFragment)
    fun injectRouteDetails(details: ControlsFragment)
    fun injectSearch(search: MainControlsFragment)
    fun injectQrScanner(qrScanner: ActiveOrderControlsFragment)
}
