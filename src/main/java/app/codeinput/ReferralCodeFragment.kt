/*
 * Shows a bottom sheet where the user types a referral code and sends it for checking. Typing
 * stores the code in the shared view model and enables confirm once the code has at least four
 * characters, and confirm calls the view model's onDoneButtonClick. While the check runs,
 * isCodeHidden shows progress and blocks typing. A close event dismisses the sheet, and an error
 * message switches the input into its error state. onCreate injects dependencies and copies the
 * arguments into the view model, and onStart attaches the sheet callback.
 */
package app.codeinput

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.chat.registration.ChatComponent
import app.chat.registration.TorsaNoDependency
import app.di26.HasComponentDependencies
import app.ui.FocusUtils
import javax.inject.Inject
import livedata.observeData as observeWith
import registration.camera.ComponentFactory
import registration.extras.RegistrationActionGroupModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ConfirmButton
import ru.zennomex.driver.wilhelm.design.system.component.InputNumericInfoView
import ru.zennomex.driver.wilhelm.design.system.text.Body2TextView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import bottomsheets.BottomSheetManager

class ReferralCodeFragment :
    BottomSheetFragment(R.layout.registration_referral_code_fragment) {

    companion object {
        private const val ARG_ACTION_GROUP = "ARG_ACTION_GROUP"
        private const val ARG_FOR_EDIT = "ARG_FOR_EDIT"
        private const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        private const val TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT = "TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity rather than the fragment, so the same instance and its code,
     * messageId and live data are shared with anything else in the activity that asks for
     * ReferralCodeViewModel. The lazy initializer reads viewModelFactory, so it must not run
     * before inject(this) in onCreate, or reading the lateinit throws.
     */
    private val viewModel: ReferralCodeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ReferralCodeViewModel::class.java]
    }

    @Inject
    @JvmField
    var bottomSheet: BottomSheetManager? = null

    private lateinit var statusTextView: Body2TextView
    lateinit var codeEditText: EditText
    private lateinit var confirmButton: ConfirmButton
    private lateinit var confirmProgress: ProgressBar
    private lateinit var supportButton: ConfirmButton
    lateinit var inputCode: InputNumericInfoView

    // Behavior that already holds the state callback, so each behavior gets it only once.
    private var callbackBehavior: Any? = null

    override fun initViews(view: View) {
        inputCode = view.findViewById(R.id.inputReferralCode)
        statusTextView = inputCode.findViewById(R.id.statusTextView)
        codeEditText = inputCode.findViewById(R.id.codeEditText)
        confirmButton = inputCode.findViewById(R.id.confirmButton)
        confirmProgress = inputCode.findViewById(R.id.confirmProgress)
        supportButton = inputCode.findViewById(R.id.supportButton)

        // Every edit hides the clear button, which showError turned on, and checks the code again:
        // a three-character code sets isCodeValid to false, and a four-character one sets it to
        // true.
        inputCode.setOnCodeChangeListener { code ->
            inputCode.setClearButtonVisible(false)
            viewModel.code = code
            viewModel.also { viewModel ->
                viewModel.isCodeValid.value = code.length >= 4
            }
        }
        inputCode.setOnConfirmButtonClickListener(viewModel::onDoneButtonClick)
        inputCode.setOnClickListener {
            inputCode.requestFocus()
            FocusUtils.showKeyboard(codeEditText)
        }

        codeEditText.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            filters = arrayOf(TextFilter.whitespaceFilter)
        }

        // TYPE_NULL stops keyboard input while a check is in flight. When the check ends, the same
        // text input type set in the apply block above is restored.
        viewModel.isCodeHidden.observeWith(viewLifecycleOwner) {
            inputCode.showProgress(it)
            if (it) {
                codeEditText.inputType = InputType.TYPE_NULL
            } else {
                codeEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }

        viewModel.closeBottomSheetEvent.observeWith(viewLifecycleOwner) {
            closeBottomSheet()
        }

        viewModel.errorMessage.observeWith(viewLifecycleOwner, ::showError)

        viewModel.isCodeValid.observeWith(viewLifecycleOwner, inputCode::setConfirmButtonEnabled)
    }

    /**
     * Puts the input into its error state: progress off, the confirm icon back, the status text in
     * the error color and the clear button shown. A blank message, which the view model sends when
     * the error has no message, hides the status line instead of showing an empty one.
     */
    private fun showError(errorText: String) {
        confirmProgress.isVisible = false
        statusTextView.isVisible = errorText.isNotBlank()
        statusTextView.text = errorText
        confirmButton.setIconVisible(true)
        statusTextView.color = TextColor.ERROR
        statusTextView.applyColor()
        inputCode.setClearButtonVisible(true)
        supportButton.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the screen component from the application's dependencies and injects this fragment
        val applicationContext = requireActivity().applicationContext
        // Throws ClassCastException unless the application implements HasComponentDependencies and
        // its dependencies are the chat's TorsaNoDependency.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as TorsaNoDependency
        (ComponentFactory.create(
            applicationContext,
            dependencies,
            (applicationContext.applicationContext as HasComponentDependencies<*>).dependencyRegistry,
            ChatComponent::class.java
        ) as ChatComponent).inject(this)
        // getBoolean returns false for a missing key, so isForEdit is null only when there are no
        // arguments. The view model is updated only if all three values are present; otherwise it
        // keeps what it already held.
        val actionGroup: RegistrationActionGroupModel? = arguments?.getParcelable(ARG_ACTION_GROUP)
        val isForEdit: Boolean? = arguments?.getBoolean(ARG_FOR_EDIT)
        val messageId: String? = arguments?.getString(ARG_MESSAGE_ID)
        if (actionGroup != null && isForEdit != null && messageId != null) {
            viewModel.actionGroup = actionGroup
            viewModel.messageId = messageId
            viewModel.isForEdit = isForEdit
        }
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
        view?.let { v -> FocusUtils.hideKeyboard(v) }
        bottomSheet?.onBottomSheetClosed(TAG_REFERRAL_CODE_BOTTOM_SHEET_FRAGMENT)
        // Cleared after the notification so that a later dismiss does not report the close a
        // second time.
        bottomSheet = null
    }

    override fun onStart() {
        super.onStart()
        // Identity check: the callback is added once per behavior object, and again only if
        // behavior now returns a different instance, so repeated onStart calls do not stack
        // callbacks.
        if (callbackBehavior !== behavior) {
            behavior.addCallback(InputCodeBottomSheetCallback(this))
            callbackBehavior = behavior
        }
    }

}
