/*
 * Drives the SMS-code login screen. Typed or auto-read codes are turned into per-digit items, a
 * six-character code is sent to the server, and a countdown gates resending. The screen feeds
 * SmsCodeAction values to handleAction, and CodeSent must come first because it stores the phone
 * that sending and resending read. The verify, send and resend requests each show loading, wait
 * SMS_CODE_EXECUTE_DELAY_MILLIS and retry through SmsCodeRetryFunction with their own counter.
 * Send and verify failures become snackbar events. Every subscription is registered with
 * addDisposable, and results reach the view only through the LiveData fields.
 */
package app.smscode

import androidx.lifecycle.MutableLiveData
import authanalytics.AuthAnalyticsUseCase
import app.auth.model.DriverPhone
import app.analytics3.AnalyticsEvent2
import app.bundle.ErrorEvent
import app.bundle.RetryKind
import app.codes.CodeExtractor
import app.contracts2.ActionFactory
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.lookup2.Searcher
import app.order.data.RequestExecutor
import app.repository2.CountryRepository
import app.repository2.SettingsRepository
import analytics4.Tracker
import base.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException
import sms.state.SmsCodeNumberState
import timer.state.SmsCodeErrorState
import timer.state.TimerState

class SmsCodeViewModel(
    private val smsCodeUseCase: SettingsRepository,
    @JvmField val processSmsCodeUseCase: CountryRepository,
    private val fetchDriverDataAfterAuthUseCase: Searcher,
    @JvmField val baseSchedulerProvider: SchedulerProvider,
    private val setAuthTokenUseCase: RequestExecutor,
    @JvmField val authAnalyticsUseCase: AuthAnalyticsUseCase,
    @JvmField val saveInputPhoneHintUseCase: ActionFactory,
    private val executeSmsCodeUseCase: CodeExtractor,
    @JvmField val analytics: Tracker,
    val features: FeatureFlags
) : BaseViewModel() {
    /**
     * Set only by CodeSent. sendCodeToServer, resendSmsCode and showCode read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var phone: DriverPhone
    @JvmField var disposable: Disposable = Disposables.empty()

    val loading = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<SmsCodeErrorState>()
    @JvmField val timerState = MutableLiveData<TimerState>()
    /**
     * One state per code position; the list is always replaced as a whole, never edited in place.
     */
    @JvmField val items = MutableLiveData<List<SmsCodeNumberState>>()
    @JvmField val closeEvent = SingleEventLiveData<Unit>()

    @JvmField val snackbarEvent = MutableLiveData<ErrorEvent>()

    fun handleAction(action: SmsCodeAction) {
        when (action) {
            is SmsCodeAction.CodeEntered -> {
                val code = action.code
                authAnalyticsUseCase.trackResourceEvent(R.string.support_log_sms_entered)
                hideError()

                // Turns the typed code into digit items on a new thread, then showCode decides
                // whether the code is complete enough to send.
                addDisposable(
                    processSmsCodeUseCase
                        .fetchCountries(code, 6)
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .subscribe { list -> showCode(list, code, false) }
                )
            }
            SmsCodeAction.ResendRequested -> resendSmsCode()
            is SmsCodeAction.CodeSent -> {
                val codeFormat = action.phone
                val expirationTime = action.expirationTime
                // Stored before the subscriptions below, since any auto-read code reaching
                // showCode reads phone.
                phone = codeFormat

                startResendTimer(expirationTime)

                // switchMap drops the mapping of an earlier auto-read code when a newer one
                // arrives, so only the latest code is shown and sent.
                addDisposable(
                    executeSmsCodeUseCase.results()
                        .switchMap { code ->
                            processSmsCodeUseCase.fetchCountries(code, 6).toObservable().map { list -> list to code }
                        }
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribe { (list, code) -> showCode(list, code, true) }
                )
            }
        }
    }

    /**
     * Runs action once after delay milliseconds via the trampoline scheduler; the returned handle
     * lets the caller cancel early and is also registered with addDisposable.
     */
    fun scheduleDelayed(delay: Long, action: () -> Unit): Disposable {
        val disposable: Disposable = Completable
            .timer(delay, TimeUnit.MILLISECONDS, baseSchedulerProvider.computation())
            .observeOn(baseSchedulerProvider.trampoline())
            .subscribe { action() }
        addDisposable(disposable)
        return disposable
    }

    fun verifySmsCode(code: String, isManualInput: Boolean) {
        if (isManualInput) {
            hideError()
        }
        setLoading(true)
        // andThen subscribes to the driver-data fetch only after the token step completes, so a
        // token failure skips it.
        val authSource = setAuthTokenUseCase.execute(code).andThen(fetchDriverDataAfterAuthUseCase.execute(code))
        // A fresh counter per call, shared by every resubscription of this chain, so retries are
        // counted per verification and not across calls.
        val retryCount = Ref.IntRef()
        // retryWhen resubscribes everything above it, so each attempt repeats the token, driver
        // and feature steps and the delay; doAfterTerminate runs after success or the final error.
        addDisposable(
            authSource
                .flatMapCompletable { features.applyTo() }
                .delay(SMS_CODE_EXECUTE_DELAY_MILLIS, TimeUnit.MILLISECONDS, baseSchedulerProvider.computation())
                .retryWhen { errors -> SmsCodeRetryFunction(retryCount, this, 2).apply(lj.g_2.of(errors)) as Flowable<*> }
                .doAfterTerminate(SmsCodeActionRunnable(this, 2))
                .observeOn(baseSchedulerProvider.trampoline())
                .subscribe(SmsCodeRunnable(this, 1)) { error -> showVerifyError(error, code) }
        )
    }

    /** Called from the request threads too (doFinally, the code's processing), so the value is posted. */
    fun setLoading(loading: Boolean) {
        // postValue keeps only the latest value when several are posted before the main thread
        // runs, so a quick true then false shows only false.
        this.loading.postValue(loading)
    }

    fun showErrorWithRetry(e: Throwable, action: () -> Unit) {
        // action is wrapped in a new lambda handed to the event as its retry; posting lets any
        // thread call this.
        snackbarEvent.postValue(ErrorEvent(RetryKind.SNACKBAR_REPEAT, e) { action() })
    }

    fun startResendTimer(expirationTime: Long) {
        // seconds left until expirationTime
        val diff = (expirationTime - Date().time) / 1000
        val currentTime = Date().time
        // Integer division truncates, so under one full second left, or an already past time,
        // gives the idle state and no countdown.
        if (diff < 1) {
            timerState.postValue(TimerState.IdleTimer)
        } else {
            // intervalRange emits 0 through diff, the first tick at once and then one per second.
            // For example, 30.7 s left gives diff 30 and 31 ticks, the last after 30 s, followed
            // by doOnComplete.
            val diff1 = diff + 1
            val observable = Observable
                .intervalRange(0L, diff1, 0L, 1L, TimeUnit.SECONDS, baseSchedulerProvider.computation())
                .observeOn(baseSchedulerProvider.trampoline())
            addDisposable(
                observable
                    .doOnComplete(SmsCodeActionRunnable(this, 0))
                    .map(SmsCodeDelayFunction(diff))
                    .subscribe(SmsCodeResultConsumer(this, 1))
            )
        }
    }

    fun sendCodeToServer(code: String, isManualInput: Boolean) {
        authAnalyticsUseCase.trackResourceEvent(R.string.support_log_sms_sent_to_server)
        if (isManualInput) {
            hideError()
        }
        setLoading(true)
        val retryCount = Ref.IntRef()
        // The delay sits after observeOn, so results arrive on the computation scheduler, and
        // retryWhen resubscribes the whole chain with its delay.
        val request = smsCodeUseCase
            .fetchSettingsByKey(code, phone)
            .subscribeOn(baseSchedulerProvider.newThread())
            .observeOn(baseSchedulerProvider.trampoline())
            .delay(SMS_CODE_EXECUTE_DELAY_MILLIS, TimeUnit.MILLISECONDS, baseSchedulerProvider.computation())
            .retryWhen { errors -> SmsCodeRetryFunction(retryCount, this, 0).apply(lj.g_2.of(errors)) as Flowable<*> }
        // doFinally runs on success, final error or disposal. The error path logs the message (the
        // text "null" when there is none) and offers a retry that re-sends this code as manual
        // input.
        addDisposable(
            request.doFinally(SmsCodeActionRunnable(this, 1))
                .subscribe(SmsCodeResultConsumer(this, 2)) { error ->
                    authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_sms_sent_to_server_failed,
                        mapOf("message" to error.message.toString()))
                    error.printStackTrace()
                    showErrorWithRetry(error, SubmitCodeAction(this, code))
                }
        )
    }

    fun resendSmsCode() {
        authAnalyticsUseCase.trackResourceEvent(R.string.support_log_sms_resend_required)
        hideError()
        setLoading(true)
        val resendObserver = smsCodeUseCase.fetchSettings(this.phone)
            .delay(SMS_CODE_EXECUTE_DELAY_MILLIS, TimeUnit.MILLISECONDS, baseSchedulerProvider.computation())
        val retryCount = Ref.IntRef()
        // Failure handling and the end step are left to SmsCodeResultConsumer and SmsCodeRunnable;
        // doFinally runs on success, final error or disposal.
        addDisposable(
            resendObserver.retryWhen { errors -> SmsCodeRetryFunction(retryCount, this, 0).apply(lj.g_2.of(errors)) as Flowable<*> }.doFinally(SmsCodeRunnable(this, 0))
                // The timer starts from the next-code time the server returned.
                .subscribe({ response -> startResendTimer(response.nextCodeTime) }, SmsCodeResultConsumer(this, 0))
        )
    }

    /** Shows the entered digits; a complete 6-digit code is logged and sent. */
    private fun showCode(list: List<SmsCodeNumberState>, code: String, isAutoCodeEntering: Boolean) {
        // Posted, since the typed-code path reaches here on a new thread.
        items.postValue(list)
        // Only an exact length of 6 sends, so "1234" only updates items. Both paths pass
        // isManualInput false, so sending does not clear the error again.
        if (code.length == 6) {
            // A null phone number is logged as an empty string.
            analytics.dispatchScreen(AnalyticsEvent2(isAutoCodeEntering, phone.number ?: ""))
            sendCodeToServer(code, false)
        }
    }

    /** An update-required error opens the update sheet; any other offers to verify the token again. */
    private fun showVerifyError(error: Throwable, token: String) {
        t11.a_2.a.e(Exception("throwable while trying to goToNextScreen() $error"))
        if (error is AppNeedsUpdateException) {
            snackbarEvent.postValue(ErrorEvent(RetryKind.NEED_UPDATE_BOTTOM_SHEET, error, null))
        } else {
            // Retry re-runs verifySmsCode as manual input, which hides the error before trying
            // again.
            showErrorWithRetry(error, VerifyCodeAction(this, token))
        }
    }

    fun hideError() {
        // setValue, unlike setLoading, must run on the main thread; a call from a request thread
        // would throw.
        errorMessage.value = SmsCodeErrorState(false, "")
    }

    /**
     * Inputs to handleAction: a typed code, a resend tap, or the phone a code was sent to with its
     * expiration time in epoch milliseconds.
     */
    sealed class SmsCodeAction {
        class CodeEntered(val code: String) : SmsCodeAction()
        object ResendRequested : SmsCodeAction()
        class CodeSent(val phone: DriverPhone, val expirationTime: Long) : SmsCodeAction()
    }

    companion object {
        /**
         * Pause before each verify, send or resend result is delivered, repeated on every retry
         * attempt.
         */
        private val SMS_CODE_EXECUTE_DELAY_MILLIS: Long = 500
    }
}
