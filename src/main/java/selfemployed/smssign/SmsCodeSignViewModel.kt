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

/**
 * Exposes separate streams for loading state, resend timer, error text, resend events and the code
 * hint, so each can be observed on its own.
 */
class SmsCodeSignViewModel constructor(
    private val baseSchedulerProvider: SchedulerProvider,
    private val smsCodeTordaNorRepository: ResendCodeRepository,
    private val documentsSendCodeErrorAdapter: ErrorMessageResolver,
    private val errorHandler: ErrorHandler,
    private val smsCodeResendUseCase: DocumentIdsRepository,
    private val documentsListInteractor: PagedListSource
) : BaseViewModel() {

    val loadingLiveData = v_2<Boolean>()
    val resendTimerLiveData = v_2<Long>()
    val errorMessageLiveData = v_2<String>()
    val resendEventLiveData = v_2<Unit>()
    val codeHintLiveData = v_2<String>()

    private var disposable: b_2 = o_2.g()
    private var currentCode = ""
}
