/*
 * Runs the splash screen's startup work and publishes its outcome as SplashResult through
 * LiveData. checkSessionAndNavigate logs a support event, then combines a wait step with a
 * logout-and-session step. That work is subscribed on the io scheduler, with SplashStartCallback
 * and SplashFinishAction attached. Its result is delivered on the ui scheduler to
 * SplashNavigateAction, or to SplashErrorConsumer on error. The resulting subscription is
 * registered through addDisposable from BaseViewModel.
 */
package splash

import account.AccountRepository
import analytics.SplashScreenAnalyticsEventsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.SplashCallbacks
import completion.SplashFinishAction
import app.auth.model.KeyExpirationData
import failures.SplashErrorConsumer
import app.features4.FeatureFlags
import lj.w_2
import app.data.ProgressSource
import logoutreason.LogoutReasonHandler
import navigation.SplashNavigateAction
import ru.zennomex.driver.R
import ru.zennomex.driver.splash.SplashResult
import schedulers.SchedulerProvider
import session.SessionCheckAction
import startup.SplashStartCallback
import app.analytics5.EventSink
import tj.e_2
import tj.i_2
import tj.m_2
import tj.o_2
import tj.s_2
import base.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit

class SplashViewModel(
    val features: FeatureFlags,
    val analyticsEventsInteractor: SplashScreenAnalyticsEventsInteractor,
    val accountRepository: AccountRepository,
    val schedulers: SchedulerProvider,
    val supportLog: EventSink,
    val finishLogoutUseCase: ProgressSource
) : BaseViewModel() {
    val mutableState = MutableLiveData<SplashResult>()

    /**
     * Same object as mutableState, exposed only as read-only LiveData.
     */
    val state: LiveData<SplashResult> = mutableState

    var started = false

    /**
     * hasAnimation only picks the wait: true gives 1000 ms, false gives 0 ms. A non-null reason
     * adds the logout-progress step before SessionCheckAction; null goes straight to the session
     * check.
     */
    fun checkSessionAndNavigate(hasAnimation: Boolean, reason: KeyExpirationData?) {
        supportLog.trackScreen(R.string.support_log_splash_request, null)
        addDisposable(
            s_2(
                o_2(
                    listOf(
                        // Дождаться, пока анимация отыграет
                        m_2(
                            w_2.C(
                                if (hasAnimation) 1000L else 0L,
                                TimeUnit.MILLISECONDS
                            )
                        ),
                        (
                            if (reason != null) {
                                // Feeds finishLogoutUseCase.progress through LogoutReasonHandler
                                // with the given reason, then through
                                // SplashCallbacks.LOGOUT_RESULT_HANDLER.
                                finishLogoutUseCase.progress
                                    .r(LogoutReasonHandler(this, reason))
                                    .p(SplashCallbacks.LOGOUT_RESULT_HANDLER)
                            } else {
                                // i_2.a takes the logout step's place, so SessionCheckAction is
                                // chained after it in both branches.
                                i_2.a
                            }
                            ).k(e_2(SessionCheckAction(this)))
                    )
                ).C(schedulers.io())
                    .r(SplashStartCallback(this)),
                SplashFinishAction(this)
            )
                .w(schedulers.ui())
                .A(SplashNavigateAction(this), SplashErrorConsumer(this))
        )
    }
}
