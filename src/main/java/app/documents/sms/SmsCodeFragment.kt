/*
 * Drives the SMS-code step of document signing. It reads document ids, phone, hash and resend
 * delay from its arguments. It sends a new-code request on resend clicks and a sign request once
 * six characters are entered, and it mirrors view-model LiveData into the input view. All screen
 * state lives in the single smsCodeInput value, which this fragment and SmsCodeTimer replace by
 * copy and push to smsCodeInputView. Injection in onCreate must happen before the lazy view models
 * are touched.
 */
package app.documents.sms

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.common.observer.FragmentEventObserver
import app.common.rx.SignFinishedAction
import app.di26.HasComponentDependencies
import app.documents.sign.SignResponseMapper
import app.documents.sms.di.DaggerSmsCodeComponent
import app.documents.sms.di.SmsCodeDependencies
import app.listeners.ResultListener
import app.map.util.MapUtils
import app.network.ApplicationNetworkDependencies
import app.screenstate.ScreenState2
import app.screenstate.ScreenStateViewModel
import app.ui.FocusUtils
import io.reactivex.functions.Action
import javax.inject.Inject
import ru.zennomex.api.v3.model.SignRequest
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.smscodeinput.SmsCodeInputView
import routing.DocumentsRouter
import selfemployed.smssign.SmsCodeCallback
import selfemployed.smssign.SmsCodeErrorCallback
import selfemployed.smssign.SmsCodeSignViewModel
import ui.input2.SmsCodeInput
import io.reactivex.internal.operators.single.SingleDoAfterTerminate

class SmsCodeFragment : Fragment(R.layout.documents_sms_code_bottom_sheet) {

    companion object {

        const val defaultCount = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy so the factory is read only after onCreate has injected it; touching either view model
     * earlier throws for the uninitialized lateinit.
     */
    private val documentsViewModel: SmsCodeSignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SmsCodeSignViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it is the same instance any other requester in that activity
     * gets.
     */
    private val sheetViewModel: ScreenStateViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ScreenStateViewModel::class.java]
    }
    @Inject
    lateinit var dispatchRunnable: Action
    @Inject
    lateinit var dependencies: ApplicationNetworkDependencies
    @Inject
    lateinit var analytics: Tracker
    @Inject
    lateinit var featureMediator: ResultListener
    @Inject
    lateinit var documentsHostRouter: DocumentsRouter

    /**
     * Assigned in onViewCreated; SmsCodeTimer writes to it, so a timer may only start after that
     * assignment.
     */
    lateinit var smsCodeInputView: SmsCodeInputView
    /**
     * Public field so SmsCodeTimer can replace it; every change is a copy followed by
     * setSmsCodeInput.
     */
    @JvmField
    var smsCodeInput: SmsCodeInput = SmsCodeInput("", false, "", 0, null)
    private var resendTimer: CountDownTimer? = null

    /**
     * Cancels any running countdown first so only one timer updates the view; the delay arrives in
     * seconds, e.g. 60 becomes 60000 ms.
     */
    private fun startResendTimer(allowNextCodeAfter: Long) {
        resendTimer?.cancel()
        resendTimer = null
        resendTimer = SmsCodeTimer(this, allowNextCodeAfter * 1000).also { it.start() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The casts fail with ClassCastException if the application lacks HasComponentDependencies
        // or supplies other dependencies.
        val componentDependencies =
            (requireContext().applicationContext as HasComponentDependencies<*>)
                .dependencies as SmsCodeDependencies
        DaggerSmsCodeComponent.factory().create(componentDependencies).inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Absent arguments give an empty id list and an empty hash, while receivePhone stays null.
        val documentIds = arguments?.getStringArray("ARG_DOCUMENT_IDS").orEmpty()
        smsCodeInput =
            smsCodeInput.copy(receivePhone = arguments?.getString("ARG_RECEIVE_PHONE"))
        documentsViewModel.documentsHash = arguments?.getString("ARG_DOCUMENT_HASH").orEmpty()
        smsCodeInputView = view.findViewById(R.id.inputSmsCodeView)
        smsCodeInputView.listener = object : SmsCodeInputView.Listener {
            // Requests a new code for the current hash and ids; the subscription is kept in the
            // view model's disposables.
            override fun onResendClick() {
                val viewModel = documentsViewModel
                val ids = documentIds.toList()
                viewModel.addDisposable(
                    viewModel.smsCodeRepository.requestCode(viewModel.documentsHash, ids)
                        .z(viewModel.schedulers.background())
                        .r(viewModel.schedulers.main())
                        .subscribe(SmsCodeCallback(viewModel, 0), SmsCodeErrorCallback(viewModel, 0))
                )
            }

            override fun onCodeChanged(s: String) {
                smsCodeInput = smsCodeInput.copy(enteredCode = s)
                smsCodeInputView.setSmsCodeInput(smsCodeInput)
                val viewModel = documentsViewModel
                // the documents are signed once the full six-digit code is entered
                if (s.length == 6) {
                    viewModel.loadingLiveData.k(true)
                    // Earlier request subscriptions are cleared before each sign attempt; deleting
                    // and retyping back to six characters sends another request.
                    viewModel.requestDisposables.clear()
                    val signUseCase = viewModel.tordaNorUseCase
                    val hashDocuments = viewModel.documentsHash
                    // The request carries only the hash and the entered code, not documentIds.
                    val request = SignRequest()
                    request.documentsHash = hashDocuments
                    request.code = s
                    val signSingle = signUseCase.api.signDocument(request)
                        .R(SignResponseMapper(signUseCase))
                        .g0()
                        .z(viewModel.schedulers.background())
                        .r(viewModel.schedulers.main())
                    // SignFinishedAction runs after the single terminates, on success or on error.
                    viewModel.addDisposable(
                        SingleDoAfterTerminate(signSingle, SignFinishedAction(viewModel))
                            .subscribe(SmsCodeErrorCallback(viewModel, 1), SmsCodeCallback(viewModel, 1))
                    )
                }
            }
        }
        // Pushes the initial state, phone included, before any observer or timer changes it.
        smsCodeInputView.setSmsCodeInput(smsCodeInput)
        // Each resendTimerLiveData value restarts the countdown through startResendTimer.
        MapUtils.observeData(documentsViewModel.resendTimerLiveData, this) { timer: Long ->
            startResendTimer(timer)
        }
        MapUtils.observeData(documentsViewModel.loadingLiveData, this, SmsCodeInputStateHandler(this))
        documentsViewModel.errorMessageLiveData.observe(viewLifecycleOwner,
            DocumentsSigningHandler(this, 0))
        documentsViewModel.codeHintLiveData.observe(viewLifecycleOwner,
            FragmentEventObserver(this))
        documentsViewModel.resendEventLiveData.observe(viewLifecycleOwner,
            DocumentsSigningHandler(this, 1))
        // Bundle.getLong gives 0 for a missing key, and the elvis covers null arguments; a zero
        // delay makes the timer finish at once, setting the counter to 0.
        startResendTimer(arguments?.getLong("ARG_ALLOW_NEXT_CODE_AFTER") ?: 0L)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard and the sheet title come back after returning to
        // the fragment.
        FocusUtils.showKeyboard(smsCodeInputView.fakeCodeEditText)
        sheetViewModel.setState(
            ScreenState2.SmsCodeState(getString(R.string.documents_input_sms_code_title))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer writes to this fragment after destruction.
        resendTimer?.cancel()
        resendTimer = null
    }
}
