package app.session.data

import app.advertising.AdvertisingIdCache
import app.factory2.GeneralSettings
import auth.AuthPreferenceUseCase
import io.reactivex.internal.observers.BlockingMultiObserver
import io.reactivex.internal.operators.maybe.MaybeJust
import vj.u_2
import io.reactivex.exceptions.Exceptions

class AuthTokenRepository(
    val general: GeneralSettings,
    val advertisingIdUseCase: AdvertisingIdCache
) : AuthPreferenceUseCase {

    override fun getToken(): String = general.getGcmToken()

    override fun getAdvertisingId(): String {
        // The cache answers with RxJava 3's Maybe; this reads it as RxJava 2's, empty when nothing is cached.
        val cachedIdSource = lj.l_2.of(io.reactivex.Maybe.fromCallable { advertisingIdUseCase.getCachedAdvertisingId().blockingGet() })
        // Falls back to an empty id when nothing is cached.
        val fallback = MaybeJust("")
        val observer = BlockingMultiObserver<Any>()
        try {
            cachedIdSource.a(u_2.a_2(observer, fallback))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(e)
            throw failure
        }
        // The cast throws if the result is not a String.
        return observer.blockingGet() as String
    }

    override fun setToken(token: String) {
        general.setGcmToken(token)
    }
}
