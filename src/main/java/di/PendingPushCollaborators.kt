package di

import app.di.factories.UnreadCounterProvider
import app.restart.AppRestartListener
import io.reactivex.Completable
import riderchat.RideCache
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData

/**
 * What the push service (CMFirebaseMessagingService) and its DriverOrderChangesCoordinator are built with where the
 * class that does the job is not in the graph yet: the support chat's and the rider chat's unread counts (nothing to
 * reload) and the restart request's listener. Each does nothing, so a push that needs one of them is taken in and shows nothing more. The rider chat
 * (app.chat.RiderChatRepository, for DriveUpToClientActivity) fails each call: nothing is sent.
 */
internal object PendingPushCollaborators : UnreadCounterProvider, RideCache, AppRestartListener, ridedata.SettingsStore {
    override fun refresh(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun reload(): lj.a_2 = lj.a_2.of(Completable.complete())
    override fun onRestart(appRestartData: AppRestartData) {}
    override fun put(key: String, value: String): lj.a_2 =
        lj.a_2.of(Completable.error(IllegalStateException("RiderChatRepository is not in the build")))
    override fun sendImage(key: String?, file: String): lj.a_2 =
        lj.a_2.of(Completable.error(IllegalStateException("RiderChatRepository is not in the build")))
    override fun getChatMessages(orderId: String?, initialLoad: Boolean, isUpdate: Boolean): io.reactivex.Single<List<chatmessages.CommentMessage>> =
        io.reactivex.Single.error(IllegalStateException("RiderChatRepository is not in the build"))
}
