package di

import app.di.factories.UnreadCounterProvider
import app.restart.AppRestartListener
import io.reactivex.Completable
import riderchat.RideCache
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

/**
 * What the push service's DriverOrderChangesCoordinator is built with where no class in the tree does the job yet:
 * the support chat's and the rider chat's unread counts (nothing to reload) and the restart request's listener. Each
 * does nothing, so a push that needs one of them is taken in and shows nothing more.
 */
internal object PendingPushCollaborators : UnreadCounterProvider, RideCache, AppRestartListener {
    override fun refresh(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun reload(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun onRestart(appRestartData: AppRestartData) {}
}
