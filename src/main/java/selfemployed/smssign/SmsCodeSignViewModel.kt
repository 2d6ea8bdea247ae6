package selfemployed.smssign

import androidx.lifecycle.v_2
import app.confirmcode.ResendCodeRepository
import app.documents.sms.ErrorMessageResolver
import base.viewmodel.BaseViewModel
import documents.errors.ErrorHandler
import documentsignature.DocumentIdsRepository
import nj.b_2
import paging.source.PagedListSource
import r4.o_2
import schedulers.SchedulerProvider
import selfemployed.documents.TordaNorCodeSender

/**
 * Exposes separate streams for loading state, resend timer, error text, resend events and the code
 * hint, so each can be observed on its own.
 */
class SmsCodeSignViewModel internal constructor(
    private val baseSchedulerProvider: SchedulerProvider,
    private val smsCodeTordaNorRepository: ResendCodeRepository,
    private val documentsSendCodeErrorAdapter: ErrorMessageResolver,
    private val errorHandler: ErrorHandler,
    private val smsCodeResendUseCase: DocumentIdsRepository,
    private val documentsListInteractor: PagedListSource,
    internal val tordaNorUseCase: TordaNorCodeSender
) : BaseViewModel() {

    val loadingLiveData = v_2<Boolean>()
    val resendTimerLiveData = v_2<Long>()
    val errorMessageLiveData = v_2<String>()
    val resendEventLiveData = v_2<Unit>()
    val codeHintLiveData = v_2<String>()

    private var disposable: b_2 = o_2.g()
    private var currentCode = ""

    /** The hash of the documents being signed; a requested code may replace it. */
    var documentsHash = ""

    /** The sign request's subscriptions, cleared before each new sign request. */
    val requestDisposables = io.reactivex.disposables.CompositeDisposable()

    val smsCodeRepository: ResendCodeRepository
        get() = smsCodeTordaNorRepository

    val schedulers: SchedulerProvider
        get() = baseSchedulerProvider

    /** A new code was sent: its hash replaces the old one and the resend countdown starts again. */
    fun onCodeRequested(response: ru.zennomex.api.v3.model.ConfirmationCodeResponse) {
        response.documentsHash?.let { documentsHash = it }
        resendTimerLiveData.k((response.allowNextCodeAfter ?: 0).toLong())
    }

    /** The documents are signed: the screen reports it and closes. */
    fun onSigned() {
        resendEventLiveData.k(Unit)
    }

    /** A failed request shows its message under the code; a failed sign also clears the code. */
    fun onRequestFailed(error: Throwable, clearCode: Boolean) {
        errorMessageLiveData.k(documentsSendCodeErrorAdapter.errorMessage(error))
        if (clearCode) codeHintLiveData.k("")
    }
}
