package di

import lifecycle.listeners.LifecycleListener

/**
 * What GpsPackService (job 30) is injected with where the class that does the job is not built by the graph: the
 * lifecycle hook (offers.OfferSubscriptionController, over
 * the new offers' repository, o30.OffersRepository, which no class implements);
 * and, for the coordinate sender (app.driver.GpsPackPresenter), the tracker controller (TrackerLocationController:
 * app.tracker.handlers.TrackerLocationControllerImpl needs the tracker socket's connections, which the graph does not
 * build, and nothing in the tree starts its location subscription; no status, no cached robot value). For the socket's
 * message router (app.driver.WsMessageRouter), the handlers of the messages whose class is not in the tree: the
 * stories' two (repository.SettingsPresenter and SettingsRouterImpl, not in the tree). They do nothing.
 */
internal object PendingGpsCollaborators :
    LifecycleListener, app.tracker.handlers.TrackerLocationController,
    app.settings.contract.SettingsPresenterContract, app.settings.contract.SettingsRouter {
    override fun startActions() {}
    override fun stopActions() {}
    override fun actionUpdated(message: String) {}
    override fun observeConnected(): lj.w_2<Boolean> = lj.w_2.p(false)
    override fun getCachedRobotValue(): Int? = null
    override fun observeLocationType(): lj.o_2<location2.LocationStatus> = lj.o_2.of(io.reactivex.Observable.never())
    override fun getState(): location2.LocationStatus? = null
    override fun dispose() {}
    override fun onStart() {}
    override fun onStop() {}
}

