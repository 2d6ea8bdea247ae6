package di

import api.contract.Clearable
import api.contract.Refreshable
import app.pipeline2.ProviderHolder

/**
 * What GpsPackService (job 30) is injected with where the class that does the job is not built by the graph: the
 * refresh/clear hooks (activeorder.data.IAmGoingStart/StopUseCaseImpl over the I'm-going repository, ActiveOrderInteractor,
 * whose active order streams and rider chat the graph does not build), the robot's V3 polling (robot.RobotPolling, whose
 * full robot state repository the graph does not build). For the socket's
 * message router (app.driver.WsMessageRouter), the handlers of the messages whose class is not in the tree: the
 * stories' two (repository.SettingsPresenter and SettingsRouterImpl, not in the tree). They do nothing.
 */
internal object PendingGpsCollaborators : Refreshable, Clearable,
    ProviderHolder,
    app.settings.contract.SettingsPresenterContract, app.settings.contract.SettingsRouter {
    override fun startActions() {}
    override fun stopActions() {}
    override fun actionUpdated(message: String) {}
    override fun refresh() {}
    override fun clear() {}
    override fun provide(): nj.b_2 = nj.b_2.of(io.reactivex.disposables.Disposables.disposed())
}

