/*
 * Hosts the phone and SMS-code login steps in a bottom sheet, with a child fragment manager
 * holding the step screens. Dependencies are injected in onAttach, and the shared
 * PhoneAuthViewModel is scoped to the activity in onCreate. The SMS receiver is registered in
 * onStart and unregistered in onStop, so it listens only between those calls. onViewCreated opens
 * the phone screen on first creation and starts the SMS retriever. After that, keyboard visibility
 * and result events from the view model drive the sheet's peek height and expanded state, while a
 * BottomSheetStateListener reacts to the sheet's state changes.
 */
package auth.phone.sheet

import authanalytics.AuthAnalyticsUseCase
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.auth.phone.PhoneAuthFragment
import app.bottomsheet.BottomSheetFragment
import data.holder.SourceHolder
import auth.PhoneAuthViewModel
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import com.google.android.gms.auth.api.phone.SmsRetriever
import javax.inject.Inject
import livedata.observeData
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.domain.sms.VerificationSmsReceiver
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State as BottomSheetState

class AuthPhoneAndSmsBottomSheet :
    BottomSheetFragment(R.layout.auth_phone_and_sms_bottom_sheet_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toPhoneScreenRouter: SourceHolder

    @Inject
    lateinit var verificationSmsReceiver: VerificationSmsReceiver

    @Inject
    lateinit var authAnalyticsUseCase: AuthAnalyticsUseCase

    /**
     * Obtained from the host activity's ViewModelProvider in onCreate, not from this fragment's
     * own scope.
     */
    lateinit var authSharedViewModel: PhoneAuthViewModel

    /**
     * Remembers which behavior already has the state listener attached, so applyPeekState adds the
     * listener once per behavior instance rather than on every call.
     */
    private var stateCallbackBehavior: Any? = null

    override fun initViews(view: View) {
    }

    override fun onAttach(context: Context) {
        // Injection runs here so viewModelFactory is set before onCreate reads it.
        val appContext = requireContext()
        (appContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getComponent(AuthInjector::class.java, AuthFeatureFactory(appContext))
            .injectVerification(this)
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // With more than one back-stack entry, a later step is showing, so back returns to the
        // previous step; with one entry (the phone screen) or none, back closes the whole sheet.
        // Back is reported as consumed in both cases.
        if (childFragmentManager.backStackEntryCount > 1) {
            authAnalyticsUseCase.trackResourceEvent(
                R.string.support_log_client_back_auth_phone_and_sms_container_v2
            )
            childFragmentManager.popBackStack()
        } else {
            authAnalyticsUseCase.trackResourceEvent(
                R.string.support_log_client_close_auth_phone_and_sms_container_v2
            )
            closeBottomSheet()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authSharedViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[PhoneAuthViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Resize mode lets the window shrink when the keyboard opens, so the sheet's inputs stay
        // visible.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Starts in the compact, hideable state until a keyboard visibility event arrives.
        applyPeekState(false)
        authAnalyticsUseCase.trackResourceEvent(
            R.string.support_log_register_sms_receiver
        )
        val smsRetrieverFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver; this
        // registration is paired with the unregister in onStop.
        requireActivity().registerReceiver(
            verificationSmsReceiver,
            smsRetrieverFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onStop() {
        authAnalyticsUseCase.trackResourceEvent(
            R.string.support_log_unregister_sms_receiver
        )
        requireActivity().unregisterReceiver(
            verificationSmsReceiver
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation; after recreation, the child fragment manager restores its
        // own stack.
        if (savedInstanceState == null) {
            // Open the phone input screen, replacing any leftover instance of it
            val fm = childFragmentManager
            toPhoneScreenRouter.source
                .trackResourceEvent(R.string.support_log_client_open_auth_phone_screen)
            val newFragment = fm.findFragmentByTag(PhoneAuthFragment.fragmentName)
            if (newFragment != null) {
                fm.beginTransaction()
                    .remove(newFragment)
                    .commitNow()
            }
            // Added to the back stack, so onBackPressed counts the phone screen as the first
            // entry.
            fm.beginTransaction()
                .setCustomAnimations(0, R.anim.auth_fade_out, R.anim.auth_fade_in, 0)
                .replace(R.id.childFragmentContainer, PhoneAuthFragment(), PhoneAuthFragment.fragmentName)
                .addToBackStack(PhoneAuthFragment.fragmentName)
                .commit()
        }
        authAnalyticsUseCase.trackResourceEvent(R.string.support_log_init_sms_retriever)
        // The retriever is started on every view creation, including after recreation.
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
            .addOnFailureListener { t11.a_2.a.e(it) }
        authSharedViewModel.keyboardVisible.observeData(viewLifecycleOwner) {
            applyPeekState(it)
        }
        authSharedViewModel.resultEvents.observeData(viewLifecycleOwner) {
            behavior.setState(BottomSheetState.EXPANDED)
        }
    }

    /**
     * Expands the sheet, attaches the state listener once, and then sets how the sheet can
     * collapse. With displayFullSize true, the sheet keeps a peek height from resources and cannot
     * be hidden. With false, the peek height is zero, the collapsed state is skipped, and the
     * sheet is hideable.
     */
    fun applyPeekState(displayFullSize: Boolean) {
        val peekHeight = resources.getDimensionPixelOffset(R.dimen.auth_peek_hight)
        behavior.setState(BottomSheetState.EXPANDED)
        if (stateCallbackBehavior !== behavior) {
            behavior.addCallback(BottomSheetStateListener(this))
            stateCallbackBehavior = behavior
        }
        if (displayFullSize) {
            behavior.setPeekHeight(peekHeight, false)
            behavior.setHideable(false)
            behavior.skipCollapsed = false
        } else {
            behavior.setHideable(true)
            behavior.skipCollapsed = true
            behavior.setPeekHeight(0, false)
        }
    }

    companion object {
        val TAG = AuthPhoneAndSmsBottomSheet::class.java.canonicalName
    }
}
