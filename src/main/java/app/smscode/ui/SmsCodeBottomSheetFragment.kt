/*
 * Runs the SMS code entry screen. A single EditText takes the typed code, and six digit TextViews
 * mirror the item list that SmsCodeViewModel emits. Dependencies are injected in onAttach, and
 * onCreate starts SmsCodeViewModel with the phone and resend time from the arguments.
 * onViewCreated binds the views and sends text changes and resend clicks as actions. It then
 * observes the loading, error, item, timer, snackbar and close streams and renders them.
 * onDestroyView clears the view references but keeps the fragment-scoped text watcher and view
 * models.
 */
package app.smscode.ui

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import authanalytics.AuthAnalyticsUseCase
import app.auth.model.DriverPhone
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.bundle.RetryKind
import livedata.observeData
import app.navigation.callbacks.IntentLauncher
import app.smscode.SmsCodeViewModel
import app.ui.click2.ClickListener
import app.ui.hideKeyboard
import app.ui.requestFocusWithoutKeyboard
import app.ui.showKeyboard
import auth.PhoneAuthViewModel
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import javax.inject.Inject
import needupdate.AuthNeedUpdateBottomSheet
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.core.ui.view.ErrorToast
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import timber.log.Timber
import timer.state.TimerState

/**
 * Фрагмент подтверждения смс кода.
 */
class SmsCodeBottomSheetFragment : Fragment(R.layout.sms_code_fragment) {

    /**
     * Holds num1 to num6 in that order, so index i shows the text of item i from items.
     */
    private var digitViews: List<TextView?>? = null
    private var resendSmsText: TextView? = null
    private var resendSmsButton: View? = null
    /**
     * Receives the typed code; after each items emission its text is rewritten to the joined item
     * texts.
     */
    @JvmField var codeInput: EditText? = null
    private var errorText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var dash: TextView? = null
    private var errorToast: ErrorToast? = null
    private var disableOverlay: View? = null
    /**
     * Created once, by the first onViewCreated. The items observer removes and re-adds it around
     * its own setText, so writing items back does not send another CodeEntered action.
     */
    private var codeTextWatcher: TextWatcher? = null

    private var headerView: ScreenHeaderView? = null

    /**
     * Scoped to this fragment and created in onCreate, so it exists before onViewCreated registers
     * any observer on it.
     */
    lateinit var smsViewModel: SmsCodeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var routerDependency: IntentLauncher

    @Inject
    lateinit var navigator: AuthAnalyticsUseCase

    /**
     * Scoped to the hosting activity, so it outlives this fragment. It is created on first access,
     * which has to come after injection sets viewModelFactory.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity(), viewModelFactory)[PhoneAuthViewModel::class.java] }

    private val viewModel: PhoneAuthViewModel by viewModelLazy

    override fun onAttach(context: Context) {
        // Finds the auth component in the application's component registry and injects the @Inject
        // fields. The application context must implement HasComponentDependencies, or the cast
        // throws.
        requireContext().apply {
            val componentDependencies =
                (applicationContext as HasComponentDependencies<*>).componentRegistry.find(
                    AuthInjector::class.java,
                    AuthFeatureFactory(this)
                )
            componentDependencies.inject(this@SmsCodeBottomSheetFragment)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceStae: Bundle?) {
        super.onCreate(savedInstanceStae)
        smsViewModel = ViewModelProvider(this, viewModelFactory)[SmsCodeViewModel::class.java]

        val phone = arguments?.getParcelable<DriverPhone>("ARG_PHONE")
        // Bundle.getLong returns 0 for a missing key, so this is non-null whenever arguments
        // exist. In practice the check below fails only when the arguments or the phone are
        // missing.
        val nextCodeTime = arguments?.getLong("ARG_TIME_TO_RESEND")
        if (phone != null && nextCodeTime != null) {
            smsViewModel.handleAction(SmsCodeViewModel.SmsCodeAction.CodeSent(phone, nextCodeTime))
        } else {
            // Fails fragment creation outright instead of letting the screen run without a phone.
            throw Exception("Phone and nextCodeTime must be passed to SmsCodeBottomSheetFragment")
        }
    }

    /**
     * Only views are released here. codeTextWatcher is not reset, which is why onViewCreated skips
     * creating it again.
     */
    override fun onDestroyView() {
        digitViews = null
        resendSmsText = null
        resendSmsButton = null
        codeInput = null
        errorText = null
        progressBar = null
        dash = null
        errorToast = null
        disableOverlay = null
        headerView = null
        Timber.d("destroy $this")
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the shared view model marks the keyboard visible each time the
        // screen returns.
        viewModel.keyboardVisible.value = true
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        digitViews = listOf(
            view.findViewById<TextView>(R.id.num1),
            view.findViewById<TextView>(R.id.num2),
            view.findViewById<TextView>(R.id.num3),
            view.findViewById<TextView>(R.id.num4),
            view.findViewById<TextView>(R.id.num5),
            view.findViewById<TextView>(R.id.num6)
        )

        val fragmentRootView = view.findViewById<CoordinatorLayout>(R.id.fragmentContainer)
        errorToast = view.findViewById(R.id.errorToast)
        errorText = view.findViewById(R.id.error)
        dash = view.findViewById(R.id.dash)
        resendSmsText = view.findViewById(R.id.resendSmsText)
        progressBar = view.findViewById(R.id.progressBar)

        resendSmsButton = view.findViewById(R.id.resendSmsButton)
        resendSmsButton?.setOnClickListener { smsViewModel.handleAction(SmsCodeViewModel.SmsCodeAction.ResendRequested) }

        // The overlay swallows clicks while loading
        disableOverlay = view.findViewById<View>(R.id.disable)?.apply {
            setOnClickListener { }
        }

        codeInput = view.findViewById(R.id.code)
        headerView = view.findViewById(R.id.headerView)

        // Adds the watcher only the first time. On later views it is attached by the items
        // observer's remove and re-add.
        if (codeTextWatcher == null) {
            codeTextWatcher = codeInput?.addTextChangedListener(
                afterTextChanged = { smsViewModel.handleAction(SmsCodeViewModel.SmsCodeAction.CodeEntered(it.toString())) })
        }

        // Back pops the fragment manager's back stack instead of closing the activity.
        headerView?.onBackClickListener = {
            fragmentManager?.popBackStack()
        }
        headerView?.setOnClickListener(ClickListener { codeInput?.let { showKeyboard(it) } })

        // Each success event on the shared view model refocuses the input without opening the
        // keyboard.
        viewModel.successEvents.observeData(viewLifecycleOwner) {
            codeInput?.let { requestFocusWithoutKeyboard(it) }
        }

        smsViewModel.snackbarEvent.observeData(viewLifecycleOwner) { event ->
            when (event.type) {
                RetryKind.SNACKBAR_REPEAT -> {
                    // A repeat error without a dismissAction is only logged and shows no toast.
                    // With an action but no toast view, it is also only logged.
                    event.dismissAction ?: Timber.e(Exception("error of type ${event.type} can't be shown without action"))
                    event.dismissAction?.let {
                        errorToast
                            ?: Timber.e(Exception("error of type ${event.type} can't be shown - view is null"))
                        errorToast?.show(getString(R.string.auth_internal_error), it)
                    }
                }
                // The update sheet opens at full height with user touch disabled, so the user
                // cannot drag it away.
                RetryKind.NEED_UPDATE_BOTTOM_SHEET -> {
                    val needUpdateBottomSheet = AuthNeedUpdateBottomSheet()
                    needUpdateBottomSheet.arguments = Bundle().apply {
                        putString("initial_offset_type", WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name)
                        putString("user_touch_mode", BottomSheetFragment.UserTouchMode.DISABLED.name)
                    }
                    DialogHelper.getOrShowDialog(
                        fragment = needUpdateBottomSheet,
                        activity = activity,
                        fragmentManager = activity?.supportFragmentManager,
                        containerViewId = ru.alneria.sdk.R.id.content,
                        fragmentTag = "NeedUpdateBottomSheetDialog",
                        // Found by its tag: the container always holds the phone and code sheet.
                        commitNow = true
                    )
                }
            }
        }

        // The loading state switches the whole input area at once: dimming, disabling, the
        // progress bar and the click-blocking overlay.
        smsViewModel.loading.observeData(lifecycleOwner = viewLifecycleOwner) { loading ->
            codeInput?.isEnabled = !loading
            progressBar?.isVisible = loading
            // Example: loading = true gives alpha 0.4, a disabled input, the overlay shown and
            // resend not clickable. loading = false restores alpha 1 and enables them again.
            val alpha = if (!loading) 1f else 0.4f
            digitViews?.forEach {
                it?.alpha = alpha
            }
            errorText?.alpha = alpha
            resendSmsButton?.alpha = alpha
            resendSmsButton?.isClickable = !loading
            resendSmsText?.alpha = alpha
            dash?.alpha = alpha

            disableOverlay?.isVisible = loading

            // The keyboard is forced open only when not loading; focus is requested in both states.
            if (!loading) {
                codeInput?.let { showKeyboard(it) }
            }
            codeInput?.requestFocus()
        }

        smsViewModel.errorMessage.observeData(viewLifecycleOwner) { errorState ->
            errorText?.text = errorState.textError
            errorText?.isVisible = errorState.isVisible
        }

        smsViewModel.items.observeData(viewLifecycleOwner) { items ->
            codeInput?.removeTextChangedListener(codeTextWatcher)
            // Example: item texts "1", "2", "", "", "", "" join to "12" and the cursor moves to
            // position 2. trim removes whitespace only at the ends.
            codeInput?.setText(items.map { it.text }.joinToString("").trim())
            codeInput?.setSelection(codeInput?.text?.length ?: 0)
            codeInput?.addTextChangedListener(codeTextWatcher)

            // A digit view past the end of items gets empty text and the inactive underline. The
            // underline is set as the bottom compound drawable.
            digitViews?.forEachIndexed { index, textView ->
                val code = items.getOrNull(index)
                textView?.text = code?.text ?: ""
                val resId = if (code?.isActive == true) R.drawable.sms_underline_active else R.drawable.sms_underline_inactive
                textView?.setCompoundDrawablesWithIntrinsicBounds(
                    /*left*/null, /*top*/null, /*right*/null, ContextCompat.getDrawable(requireContext(), resId)
                )
            }
        }

        // Idle shows the resend button. Running hides it and shows the countdown text formatted
        // with timer. Any other state leaves both views unchanged.
        smsViewModel.timerState.observeData(viewLifecycleOwner) { timerState ->
            if (timerState is TimerState.IdleTimer) {
                resendSmsText?.isVisible = false
                resendSmsButton?.isVisible = true
            } else if (timerState is TimerState.RunningTimer) {
                resendSmsText?.isVisible = true
                resendSmsText?.text = resources.getString(R.string.sms_resend_text, timerState.timer)
                resendSmsButton?.isVisible = false
            }
        }
        smsViewModel.closeEvent.observe(viewLifecycleOwner) {
            // Signed in: the keyboard hides and the screen the auth activity was opened for starts.
            codeInput?.let { hideKeyboard(it) }
            // Hides the keyboard, launches destinationIntent and finishes the activity. The cast
            // throws if the host is not AuthActivity.
            routerDependency.launch(requireContext(), (requireActivity() as AuthActivity).destinationIntent)
            requireActivity().finish()
        }
    }

    companion object {

        /**
         * Uses the class's canonical name as the tag.
         */
        val TAG: String = SmsCodeBottomSheetFragment::class.java.canonicalName
    }
}
