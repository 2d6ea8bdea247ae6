package logout

import app.order.data.DataProvider
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * The logout signal: a logout (app.session.data.LogoutUseCase, the registration chat's ActionLogOutDelegate) notifies
 * that the driver's token is no longer valid, and each screen that observes logouts hears it once.
 */
class NotifyTokenExpiredUseCase : DataProvider, ObserveLogOutUseCase {
    private val logouts = PublishSubject.create<Unit>()

    override fun provideResult(): lj.a_2 = lj.a_2.of(Completable.fromAction { logouts.onNext(Unit) })

    override fun observe(): lj.o_2<Unit> = lj.o_2.of(logouts)
}
