/*
 * Shows the details of one diagnostic issue: a WebView with instructions, and a button that runs a
 * fix action chosen for that issue. onAttach injects the fields from a shared component,
 * onCreateView inflates the binding, and onViewCreated wires the view model, picks the action and
 * posts the page address. The view model's navigationEvent holds the chosen action, and the
 * binding callback reads it when the user taps fix. An inner WebViewClient opens links outside the
 * WebView, drives the progress layout and reports loading errors.
 */
package app.install

import android.Manifest
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.zennomex.driver.domain.DiagnosticIssue
import app.camera2.DispatchingObserver
import qf0.DiagnosticsCheckIssueDetailsBinding
import sf0.IssueDetailsComponent
import sf0.IssueDetailsComponentFactory
import sf0.IssueDetailsDependencies
import timber.log.Timber
import app.inject2.LogParams
import app.di26.HasComponentDependencies
import app.analytics5.EventSink
import app.analytics5.log
import driver.contracts.ChangeRequestFactory
import app.permission2.PermissionRequest
import app.permission2.PermissionRationale
import app.session.wiring.ActionRunnable
import app.ThrowableLoggingConsumer
import app.ErrorLogConsumer
import app.permission.flow.ClickDispatcher
import app.DispatchRunnable
import app.window.Toast2
import orderfilter.isPermissionGranted
import app.ui.ThemeUtils
import fragments.FragmentUtils
import livedata.observeData
import ru.zennomex.driver.R

class IssueDetailsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DiagnosticsCheckIssueDetailsBinding

    /**
     * Rebuilt with each new view and cleared in onDestroyView, so it never outlives the views it
     * wraps.
     */
    @JvmField var actionButtonHolder: ActionButtonHolder? = null

    /**
     * Stays null when the arguments lack "issue-type", and the action choice below then falls to
     * its else branch.
     */
    private var issueType: DiagnosticIssue? = null

    /**
     * Assigned in onViewCreated; the injected fields below are set in onAttach, which runs
     * earlier.
     */
    lateinit var viewModel: DefaultAppViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: DefaultAppRouter

    @Inject
    lateinit var requestPermissionWithFlowUseCase: ChangeRequestFactory

    @Inject
    lateinit var supportLog: EventSink

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // The application must implement HasComponentDependencies and return
        // IssueDetailsDependencies, or these casts throw ClassCastException; getOrCreate reuses an
        // already held component rather than building a second one.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies() as IssueDetailsDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder()
            .getOrCreate(IssueDetailsComponent::class.java, IssueDetailsComponentFactory(dependencies))
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DiagnosticsCheckIssueDetailsBinding.inflate(inflater, container, false)
        actionButtonHolder = ActionButtonHolder(binding.actionButtonContainer)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        actionButtonHolder = null
    }

    override fun onDetach() {
        super.onDetach()
        // The component is released only when FragmentUtils.isFinishing reports true. Across
        // configuration changes it stays in componentHolder, and getOrCreate in the next onAttach
        // reuses it.
        if (FragmentUtils.isFinishing(this)) {
            (requireContext().applicationContext.applicationContext as HasComponentDependencies<*>)
                .componentHolder()
                .release(IssueDetailsComponent::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned while the fragment's store
        // is kept.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DefaultAppViewModel::class.java)

        // Every address posted to messageLiveData, including the instruction address set later in
        // this method, is loaded into the WebView.
        viewModel.messageLiveData.observeData(viewLifecycleOwner) { url: String ->
            Timber.d("Url: %s", url)
            binding.webView.loadUrl(url)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // onUserClickedFix runs whatever action navigationEvent holds at tap time; if it holds
        // null the tap does nothing.
        binding.callback = object : AutoFixButtonCallback {
            override fun onUserClickedFix() {
                viewModel.navigationEvent.value?.invoke()
            }

            override fun onFixProcessFinished() {
                router.closeIssueDetails(requireActivity())
            }
        }
        // Set before the address is posted below, so page start, finish and error events reach
        // DiagnosticsWebViewClient.
        binding.webView.webViewClient = DiagnosticsWebViewClient()
        binding.webView.settings.javaScriptEnabled = true

        val bundle = requireArguments()
        // The argument is an ordinal into DiagnosticIssue.values(): 0 gives the first declared
        // constant, and an index at or past the constant count throws
        // ArrayIndexOutOfBoundsException.
        if (bundle.containsKey("issue-type")) {
            val typeIndex = bundle.getInt("issue-type")
            val issueType = DiagnosticIssue.values()[typeIndex]
            this.issueType = issueType
            viewModel.profileLiveData.value = issueType
        }

        // Maps the issue to a no-argument action, or to null when nothing applies; each lambda
        // calls requireActivity only when it runs, not when it is built here.
        viewModel.navigationEvent.value = when (issueType) {
            // Yields null when the camera permission is already granted, leaving the fix button
            // with no action.
            DiagnosticIssue.CAMERA_PERMISSION_NOT_GRANTED -> {
                createPermissionAction(Manifest.permission.CAMERA)
            }
            DiagnosticIssue.LOCATION_PERMISSION_NOT_GRANTED ->
                { ->
                    val rationale = if (SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionRationale.Empty
                    } else {
                        PermissionRationale.Hidden
                    }
                    val request = PermissionRequest.DialogRequest(currentStep = rationale)
                    // Success goes to DispatchRunnable for this fragment, errors to
                    // ErrorLogConsumer.WRAP_ERROR; the returned subscription is not stored.
                    requestPermissionWithFlowUseCase.request(request)
                        .subscribe(DispatchRunnable(this), ErrorLogConsumer.WRAP_ERROR)
                }
            DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED ->
                { ->
                    router.openLocationSettings(requireActivity())
                }
            DiagnosticIssue.READ_PHONE_STATE_PERMISSION_NOT_GRANTED -> {
                createPermissionAction(Manifest.permission.READ_PHONE_STATE)
            }
            DiagnosticIssue.NO_OVERLAY_PERMISSION ->
                { ->
                    router.openOverlayPermissionSettings(requireActivity())
                }
            DiagnosticIssue.NOTIFICATIONS_NOT_ENABLED ->
                { ->
                    router.openNotificationSettings(requireActivity())
                }
            // These four orders-channel issues share one action that opens the ORDERS screen.
            DiagnosticIssue.NO_SOUND_FOR_ORDERS_NOTIFICATIONS,
            DiagnosticIssue.NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS,
            DiagnosticIssue.LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL,
            DiagnosticIssue.ORDERS_NOTIFICATIONS_CANT_BYPASS_DND -> {
                OpenScreenAction(this, ScreenType.ORDERS)
            }

            // The three messages-channel issues share one action that opens the MESSAGES screen.
            DiagnosticIssue.NO_SOUND_FOR_MESSAGES_NOTIFICATIONS,
            DiagnosticIssue.NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS,
            DiagnosticIssue.LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL -> {
                OpenScreenAction(this, ScreenType.MESSAGES)
            }

            DiagnosticIssue.LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED,
            DiagnosticIssue.LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL -> {
                OpenScreenAction(this, ScreenType.SERVICE_DIAGNOSTICS_LOCATION)
            }

            DiagnosticIssue.NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED,
            DiagnosticIssue.LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL -> {
                OpenScreenAction(this, ScreenType.SERVICE_DIAGNOSTICS_NETWORK)
            }

            DiagnosticIssue.RINGER_SILENT_MODE_ENABLED,
            DiagnosticIssue.VIBRATE_WHEN_RINGING_NOT_ENABLED,
            DiagnosticIssue.NOTIFICATIONS_AUDIO_STREAM_MUTED,
            DiagnosticIssue.MEDIA_AUDIO_STREAM_MUTED,
            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM,
            DiagnosticIssue.LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM ->
                { ->
                    router.openSoundSettings(requireActivity())
                }
            // Unlike the other settings actions, this one catches ActivityNotFoundException, logs
            // it and shows a long toast instead of crashing.
            DiagnosticIssue.BATTERY_OPTIMIZED -> { ->
                try {
                    router.openBatteryOptimizationSettings(requireActivity())
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                    (Toast2.makeText(
                        requireContext(),
                        R.string.diagnostics_issue_details_activity_not_found_toast,
                        Toast.LENGTH_LONG
                    ) as Toast2).toast.show()
                }
            }
            // Both automatic time issues lead to the same date and time settings.
            DiagnosticIssue.AUTO_TIME_NOT_ENABLED,
            DiagnosticIssue.AUTO_TIME_ZONE_NOT_ENABLED ->
                { ->
                    router.openDateTimeSettings(requireActivity())
                }
            DiagnosticIssue.FONT_SCALE_NOT_STANDARD -> { ->
                router.openDisplaySettings(requireActivity())
            }
            DiagnosticIssue.PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT -> {
                ExecuteStepAction(this)
            }
            DiagnosticIssue.CANT_GET_ISSUES_FROM_SERVER -> {
                ReloadIssuesAction(this)
            }
            else -> null
        }

        val address = bundle.getString("instruction-address").toString()
        // The cookies get the current theme name before the address is posted, so the page is
        // requested only after this call returns.
        val dayNightMode = ThemeUtils.getThemeName(requireContext())
        viewModel.setWebViewCookiesUseCase.execute(dayNightMode)
        viewModel.messageLiveData.value = address

        // stepLiveData and loadingState use IssueDetailsObserver with the arguments 1 and 0
        // respectively; all three observers stop with the view's lifecycle.
        viewModel.stepLiveData.observe(viewLifecycleOwner, IssueDetailsObserver(this, 1))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, DispatchingObserver(this))
        viewModel.loadingState.observe(viewLifecycleOwner, IssueDetailsObserver(this, 0))
    }

    /**
     * Checks the permission when the action is built, not when it runs: granted gives null,
     * otherwise a lambda that sends a StepRequest with a Hidden rationale and hands success to
     * ActionRunnable with the permission string.
     */
    private fun createPermissionAction(permission: String): (() -> Unit)? {
        return if (requireContext().isPermissionGranted(permission)) {
            null
        } else {
            { ->
                val request = PermissionRequest.StepRequest(
                    permission,
                    null,
                    null,
                    PermissionRationale.Hidden
                )
                requestPermissionWithFlowUseCase.request(request)
                    .subscribe(ActionRunnable(this, permission), ThrowableLoggingConsumer.ERROR_8)
            }
        }
    }

    /**
     * Inner, so it can reach the fragment's binding, startActivity and supportLog.
     */
    private inner class DiagnosticsWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The progress layout shows for the whole page load, from start until onPageFinished
            // hides it.
            setLoadingVisible(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            setLoadingVisible(false)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
            return true
        }

        /**
         * The N and later path keeps the same behaviour, taking the URL from the request.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
            return true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // The URL is always logged, and the description only on SDK 23 and above.
            val params = LogParams().apply {
                putString("url", request.url?.toString())
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    putString("error_description", error.description?.toString())
                }
            }
            supportLog.log(R.string.log_diagnostics_web_view_receive_error, params)
            // Failed subresources or subframes are only logged; just a main-frame failure shows
            // the snackbar.
            if (!request.isForMainFrame) {
                return
            }

            // LENGTH_INDEFINITE keeps the message until the user acts, and its repeat action is
            // handled by ClickDispatcher for this fragment.
            val snackbar = Snackbar.make(
                binding.snackbarContainer,
                R.string.diagnostics_error_web_page_loading,
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.diagnostics_repeat, ClickDispatcher(this@IssueDetailsFragment))
            snackbar.show()
        }
    }

    /**
     * Called from the WebViewClient callbacks, so it relies on binding already being assigned.
     */
    private fun setLoadingVisible(show: Boolean) {
        binding.layoutProgress.isVisible = show
    }

    companion object {
        /**
         * As an index into DiagnosticIssue.values(), 0 picks the first declared constant.
         */
        @JvmField
        val DEFAULT_ISSUE_INDEX = 0
    }
}
