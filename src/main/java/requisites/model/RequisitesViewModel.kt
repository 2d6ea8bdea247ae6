package requisites.model

import base.viewmodel.BaseViewModel
import navigation.Router

/**
 * What the requisites form's save click (ClickRouter kind 12) reads: the router that opens the
 * saved screen and that screen's title and subtitle. Whoever builds the form's view model sets them.
 */
abstract class RequisitesViewModel : BaseViewModel() {

    @JvmField
    var router: Router? = null

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null
}
