/*
 * Routes to the tariffs services screen through an attached FragmentManager.
 */
package app.singletons

import androidx.fragment.app.FragmentManager

interface TariffsServicesRouter {

    fun attach(fragmentManager: FragmentManager)

    fun showTariffsServices()

    fun release()
}
