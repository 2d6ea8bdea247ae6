/*
 * A bottom sheet for entering an order's delivery code. The order id, info message and code length
 * come from the fragment arguments. onCreate loads the order and seeds the hint. initViews links
 * the input's listeners to the view-model LiveData and links the observers back to the input.
 * Outcomes are forwarded to a parent implementing InputCodeListener, and may close the sheet.
 */
package app.order.active

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.di.injector
import livedata.observeValue
import app.ui.FocusUtils
import activeorder.di.DaggerActiveOrderComponent
import activeorder.ui.DeliveryCodeViewModel
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.wilhelm.design.system.component.InputNumericInfoView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

class DeliveryInputCodeFragment : BottomSheetFragment(R.layout.fragment_delivery_input_code) {

    /**
     * Lazy, so the provider is built on first access after onAttach has set viewModelFactory; an
     * earlier read would fail on the lateinit factory.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory).get(DeliveryCodeViewModel::class.java)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach, so the factory is ready before onCreate touches the view
        // model.
        viewModelFactory = context.injector<DaggerActiveOrderComponent>().viewModelFactoryProvider.get()
        super.onAttach(context)
    }

    /**
     * Null when there is no parent or the parent does not implement the listener; every forwarding
     * call below is then skipped.
     */
    private fun findParentListener(): InputCodeListener? = parentFragment as? InputCodeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing id throw IllegalArgumentException with the given message.
        viewModel.activeOrderId = requireNotNull(arguments?.getString(ACTIVE_ORDER_ID)) {
            "Необходимо передать id заказа"
        }
        // Fetches the order on the io scheduler and hands the result to the view model's handlers
        // on main; the view model holds the disposable.
        viewModel.addDisposable(
            viewModel.getActiveOrderUseCase.execute(viewModel.activeOrderId)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.main())
                .subscribe(viewModel::onSuccessActivateOrder, viewModel::onErrorActivateOrder)
        )

        viewModel.inputCodeInfoMessage = requireNotNull(arguments?.getString(INPUT_CODE_INFO_MESSAGE)) {
            "Необходимо передать инфо. сообщения о вводе кода"
        }
        // Seeds the info message as the first hint, which the successMessages observer shows.
        viewModel.successMessages.postValue(viewModel.inputCodeInfoMessage)
    }

    override fun initViews(view: View) {
        view.elevation = PARENT_ELEVATION
        val inputCodeView = view.findViewById<InputNumericInfoView>(R.id.inputCode)

        with(viewModel) {
            // Each edit stores the code and restores the info hint. It enables confirm when at
            // least one character is present, so clearing the field disables it.
            inputCodeView.setOnCodeChangeListener { code ->
                viewModel.lastDeliveryCode = code
                viewModel.successMessages.postValue(viewModel.inputCodeInfoMessage)
                viewModel.loadingLiveData.postValue(code.length >= 1)
            }
            inputCodeView.setOnConfirmButtonClickListener {
                // Checks the last typed code on the background scheduler. submitEnabled is true
                // while the request runs and false after success or error, and it drives the
                // progress indicator.
                viewModel.addDisposable(
                    viewModel.checkDeliveryCode.execute(viewModel.activeOrderId, viewModel.lastDeliveryCode)
                        .subscribeOn(viewModel.schedulerProvider.background())
                        .observeOn(viewModel.schedulerProvider.main())
                        .doOnSubscribe { viewModel.submitEnabled.postValue(true) }
                        .doOnTerminate { viewModel.submitEnabled.postValue(false) }
                        .subscribe(viewModel::onSuccessConfirmCode, viewModel::onErrorConfirmCode)
                )
            }
            inputCodeView.setOnSupportButtonClickListener {
                // The support tap goes through showKeyboardSignal, and that signal's observer asks
                // the parent to handle support.
                viewModel.showKeyboardSignal.postValue(Unit)
            }

            showKeyboardSignal.observeValue(viewLifecycleOwner) {
                findParentListener()?.onSupportRequested()
            }

            submitEnabled.observeValue(viewLifecycleOwner) { loading ->
                inputCodeView.showProgress(loading)
            }

            // The parent is notified before the sheet closes.
            successSignal.observeValue(viewLifecycleOwner) {
                findParentListener()?.onOrderConfirmed()
                closeBottomSheet()
            }

            val codeInputView = inputCodeView.findViewById<EditText>(R.id.codeEditText)
            FocusUtils.requestFocus(codeInputView, false)

            // Appends a length limit to the existing filters. getInt yields 0 for an absent key,
            // so the requirement only fails when arguments is null.
            codeInputView.filters += arrayOf(InputFilter.LengthFilter(
                requireNotNull(arguments?.getInt(CODE_LENGTH)) {
                    "Необходимо передать инфо. о длине кода"
                }
            ))

            // An error hides the hint and shows the message only if it is non-blank. It also marks
            // and disables the confirm button and reveals the error container.
            errorMessages.observeValue(viewLifecycleOwner) { errorMessage ->
                inputCodeView.hintView.isGone = true
                inputCodeView.errorView.isVisible = !errorMessage.isBlank()
                inputCodeView.errorView.text = errorMessage
                inputCodeView.confirmButton.setErrorState(true)
                inputCodeView.confirmButton.isEnabled = false
                inputCodeView.errorView.color = TextColor.ERROR
                inputCodeView.errorView.applyColor()
                inputCodeView.errorContainer.isVisible = true
                // Status text ends where the support button starts
                val constraintSet = ConstraintSet()
                // Cloning the current constraints means applying the set changes only this one
                // connection.
                constraintSet.clone(inputCodeView)
                constraintSet.connect(R.id.statusTextView, ConstraintSet.END, R.id.supportButton, ConstraintSet.START)
                constraintSet.applyTo(inputCodeView)
            }

            successMessages.observeValue(viewLifecycleOwner) { hintMessage ->
                inputCodeView.showMessage(hintMessage)
            }

            networkErrors.observeValue(viewLifecycleOwner) { exception ->
                findParentListener()?.onNetworkError(exception)
            }

            // Cancellation notifies the parent before closing; dismissSignal below closes without
            // notifying.
            closeSignal.observeValue(viewLifecycleOwner) { event ->
                findParentListener()?.onOrderCancelled()
                closeBottomSheet()
            }

            loadingLiveData.observeValue(viewLifecycleOwner) { isEnabled ->
                inputCodeView.setConfirmButtonEnabled(isEnabled)
            }

            dismissSignal.observeValue(viewLifecycleOwner) {
                closeBottomSheet()
            }
        }
    }

    interface InputCodeListener {

        fun onOrderConfirmed()

        fun onSupportRequested()

        fun onNetworkError(exception: NetworkException)

        fun onOrderCancelled()

    }

    companion object {

        @JvmField
        val TAG = DeliveryInputCodeFragment::class.java.canonicalName

        private const val PARENT_ELEVATION = 400f

        private const val INPUT_CODE_INFO_MESSAGE = "INPUT_CODE_INFO_MESSAGE"

        private const val ACTIVE_ORDER_ID = "ACTIVE_ORDER_ID"

        private const val CODE_LENGTH = "CODE_LENGTH"

    }

}
