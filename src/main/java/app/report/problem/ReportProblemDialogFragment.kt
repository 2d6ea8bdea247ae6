/*
 * Shows a bottom sheet where the user types a problem description, which is stored in a comment
 * LiveData held by a view model scoped to the parent fragment. The newRateClientFlow flag chooses
 * the view model and the done button behavior. With the flag on, the button stays enabled and
 * switches between a send label and a send-without-description label; with it off, the button is
 * enabled only for non-blank text. onAttach must fill the factory and flags before initViews reads
 * them, and closing goes through notifyHost.
 */
package app.report.problem

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.KeyboardRunnable
import app.ui.hideKeyboard
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import app.features4.FeatureFlags
import orderfinish.OrderFinishNavigator
import app.rating.ClientRatePresenter
import app.rating.RatePresenter
import java.util.Objects
import logging.Logger2
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.buttons.WidePrimaryButtonView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

internal class ReportProblemDialogFragment : BottomSheetFragment(R.layout.fragment_report_problem_dialog) {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var features: FeatureFlags

    lateinit var messageEditText: EditText

    /**
     * Resolved on each access from the parent fragment's ViewModelStore, so it is the instance the
     * parent holds; requireParentFragment throws when there is no parent.
     */
    val problemViewModel: ClientRatePresenter
        get() = ViewModelProvider(requireParentFragment(), viewModelFactory).get(ClientRatePresenter::class.java)

    private val rateViewModel: RatePresenter
        get() = ViewModelProvider(requireParentFragment(), viewModelFactory).get(RatePresenter::class.java)

    companion object {
        val TAG: String = ReportProblemDialogFragment::class.java.toString()
        fun newInstance(): ReportProblemDialogFragment {
            return ReportProblemDialogFragment().apply {
                // Requests full-height peek mode, passed as the enum constant's name.
                arguments = bundleOf(
                    "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Throws ClassCastException unless the application is App and its component is a
        // DriverAppComponent.
        val driverAppComponent = (context.applicationContext as App).appComponent as DriverAppComponent
        viewModelFactory = driverAppComponent.viewModelStoreProvider.get()
        val featureFlags = driverAppComponent.parentComponent.getAppContext2()
        // Fails with a NullPointerException carrying this message if the component returned null.
        Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method")
        features = featureFlags

        super.onAttach(context)
    }

    override fun initViews(view: View) {
        // The flag value must be a non-null Boolean, or this cast throws.
        val messageFlow: MutableLiveData<String> = if (features.newRateClientFlow.value as Boolean) {
            problemViewModel.comment
        } else {
            rateViewModel.comment
        }

        messageEditText = view.findViewById<EditText>(R.id.messageEditText).apply {
            // Plain text class without a multiline flag, so the keyboard offers a Done action.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
        val doneButton = view.findViewById<WidePrimaryButtonView>(R.id.done).apply {
            // The comment is updated only on click, not while typing.
            setOnClickListener { messageFlow.value = messageEditText.text.toString() }
        }
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The flag is re-read on every text change.
                if (features.newRateClientFlow.value as Boolean) {
                    doneButton.setupButtonSendWithoutDescription(s)
                } else {
                    doneButton.isEnabled = !(s.isNullOrBlank())

                }
            }

            private fun WidePrimaryButtonView.setupButtonSendWithoutDescription(
                sequence: CharSequence?
            ) {
                // Example: empty or whitespace-only text shows the send-without-description label
                // with secondary colors; any other character switches to the send label with
                // primary colors.
                if (sequence.isNullOrBlank()) {
                    updateText(getString(R.string.order_finish_report_problem_send_without_description))
                    color = ButtonColor.SECONDARY
                    textColor = TextColor.PRIMARY_1
                    refresh()
                } else {
                    updateText(getString(R.string.order_finish_report_problem_send))
                    color = ButtonColor.PRIMARY
                    textColor = TextColor.PRIMARY_2
                    refresh()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Restored after the watcher is attached, so setText triggers afterTextChanged and the
        // button matches the restored text; blank stored text is not restored.
        messageFlow.value?.let {
            if (it.isNotBlank()) {
                messageEditText.setText(it)
            }
        }

        view.findViewById<ScreenHeaderView>(R.id.reportScreenHeader).setOnBackClickListener {
            // The keyboard is hidden here only; the system back path below closes without hiding
            // it.
            hideKeyboard(messageEditText, requireContext())
            notifyHost()
        }

        messageEditText.requestFocus()
        val context = requireContext()
        Logger2.log("::")
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputMethodManager != null) {
            // Posted to the field's message queue, so it runs after initViews returns and focus
            // was requested.
            messageEditText.post(KeyboardRunnable(inputMethodManager, messageEditText, 1))
        }

        val newRateClientFlowEnabled = features.newRateClientFlow.value as Boolean
        if (newRateClientFlowEnabled) {
            view.findViewById<EditText>(R.id.messageEditText).apply {
                setHint(R.string.newDescribeProblem)
            }
            // The label follows the current, possibly restored text, because the watcher has not
            // fired for an empty field.
            doneButton.updateText(getString(if (messageEditText.text.isNullOrBlank()) R.string.order_finish_report_problem_send_without_description else R.string.order_finish_report_problem_send))
            // Left enabled so an empty description can be sent.
            doneButton.isEnabled = true
            // Registered only with the flag on and tied to the view lifecycle, so it is removed
            // when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        notifyHost()
                    }
                }
            )
        }
    }

    /**
     * Closes this sheet through the first OrderFinishNavigator found. Throws IllegalStateException
     * if none of the three candidates implements it.
     */
    fun notifyHost() {
        // The host is looked up as target fragment, then parent fragment, then activity
        val navigator = targetFragment as? OrderFinishNavigator
            ?: parentFragment as? OrderFinishNavigator
            ?: activity as? OrderFinishNavigator
            ?: throw IllegalStateException("${OrderFinishNavigator::class.java} not found.")
        navigator.popChildFragment()
    }

}
