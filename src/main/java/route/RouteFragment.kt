package route

import app.lifecycle2.BaseFragment
import javax.inject.Inject

/** The route screen, with what ClickRouter (kind 17) reads; nothing opens it yet. */
class RouteFragment : BaseFragment() {

    @Inject
    lateinit var presenter: RoutePresenter
}
