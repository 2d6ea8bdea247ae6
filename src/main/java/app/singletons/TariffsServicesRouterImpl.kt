/*
 * Holds a FragmentManager between attach and release and uses it to swap the tariffs screen into
 * the main container.
 */
package app.singletons

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.tariff2.TariffsFragment
import ru.zennomex.driver.R

class TariffsServicesRouterImpl : TariffsServicesRouter {

    private var fragmentManager: FragmentManager? = null

    override fun attach(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun showTariffsServices() {
        // This does nothing before attach or after release, because the manager is null then.
        fragmentManager?.commit {
            replace(R.id.container, TariffsFragment(), "TARIFFS_SERVICES_SCREEN_TAG")
        }
    }

    override fun release() {
        fragmentManager = null
    }
}
