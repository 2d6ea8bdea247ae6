/*
 * Shared base for the two navigator-list view models. It holds the market router and the
 * single-event LiveData for selection and dismissal that the fragments observe. Each subclass
 * supplies the list of navigator types and the selection handler.
 */
package app.settings6

import app.livedata.SingleEventLiveData
import app.market.MarketOpener
import app.order4.Order
import base.viewmodel.BaseViewModel
import navigator.NavigatorApp as NavigatorType

abstract class NavigatorSelectorBase(protected val router: MarketOpener) : BaseViewModel() {

    val navigatorSelectedEvents = SingleEventLiveData<NavigatorType>()
    val dismissEvents = SingleEventLiveData<Unit>()

    abstract val navigatorTypes: List<NavigatorType>

    abstract fun onNavigatorSelected(navigator: NavigatorType, isInstalled: Boolean, order: Order?)
}
