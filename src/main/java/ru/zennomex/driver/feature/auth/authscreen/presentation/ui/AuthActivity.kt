/*
 * Hosts the authorization flow. While its base context is attached, the activity injects its own
 * dependencies and applies the stored locale. In onCreate it decides, through
 * authViewModel.loadingState, whether to leave for another screen or to load and show the welcome
 * fragment. That state is seeded on first creation from isAuthRequired, and a false value leads to
 * init, whose loadTitle subscription shows IxtaVexFragment on success. Error events from
 * blockingViewModel rerun init, and onCreate also checks Google Play Services before handing the
 * Firebase messaging token to TouchHostRegistrar.
 */
package ru.zennomex.driver.feature.auth.authscreen.presentation.ui

import authanalytics.AuthAnalyticsUseCase
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.firebase.messaging.FirebaseMessaging
import app.ui.DismissOnCancelListener
import androidx.fragment.app.FragmentTransaction
import app.features4.FeatureFlags
import data.holder.SourceHolder
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import javax.inject.Inject
import livedata.observeData
import app.locale.LocaleSource
import app.lookup2.TitleProvider
import app.navigation.contract.NavigatorLauncher
import app.auth.phone.PhoneAuthFragment
import auth.PhoneAuthViewModel
import app.auth4.AuthPreferenceViewModel
import r4.o_2
import registrar.TouchHostRegistrar
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ixtavex.IxtaVexFragment
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException
import app.sdk.SdkCore
import auth.phone.sheet.AuthPhoneAndSmsBottomSheet
import t11.a_2

/**
 * Класс Activity авторизации
 */
class AuthActivity : AppCompatActivity(R.layout.auth_activity) {

    /**
     * Used only in showWelcomeScreen, to log the move to the welcome screen through its source.
     */
    @Inject
    lateinit var fragmentFactory: SourceHolder

    /**
     * Its loadTitle(this) result is what init subscribes to; success leads to the welcome screen.
     */
    @Inject
    lateinit var requestDeviceIdUseCase: TitleProvider

    /**
     * Builds both view models below, so it must be injected before either lazy property is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Launched with the current intent when loadingState reports true, after which the activity
     * finishes.
     */
    @Inject
    lateinit var fromCoreRouter: NavigatorLauncher

    /**
     * Supplies turnOffGoogleServicesNotAvailableDialog, which decides whether a Play Services
     * resolution dialog appears.
     */
    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var authAnalyticsUseCase: AuthAnalyticsUseCase

    /**
     * Read in attachBaseContext for the locale used by the whole activity's resources.
     */
    @Inject
    lateinit var languageUseCase: LocaleSource

    /**
     * Taken from the DESTINATION_INTENT extra in onCreate; null when the launching intent lacks
     * that extra.
     */
    var destinationIntent: Intent? = null

    /**
     * Holds the value that wraps init's latest subscription; init and onDestroy both call b() on
     * it.
     */
    private var initDisposable = o_2.g()

    private val authViewModel: AuthPreferenceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AuthPreferenceViewModel::class.java]
    }
    private val blockingViewModel: PhoneAuthViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PhoneAuthViewModel::class.java]
    }

    /**
     * Injection runs here rather than in onCreate because languageUseCase is needed before the
     * base context is attached; the cast throws ClassCastException if the application does not
     * implement HasComponentDependencies.
     */
    override fun attachBaseContext(newBase: Context) {
        var base = newBase
        val appContext = base.applicationContext
        val authInjector: AuthInjector = (appContext.applicationContext as HasComponentDependencies<*>)
            .getComponentRegistry()
            .get(AuthInjector::class.java, AuthFeatureFactory(appContext))

        authInjector.injectAuthActivity(this)
        val locale = languageUseCase.locale

        // From API 24 (N) a new configuration context replaces the base; on older versions the
        // existing resources are updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val configuration = base.resources.configuration
            configuration.setLocale(locale)
            base = base.createConfigurationContext(configuration)
        } else {
            val resources = base.resources
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        // super receives the locale-adjusted context, so resources loaded afterwards use that
        // locale.
        super.attachBaseContext(base)
    }

    /**
     * Runs from the loadingState observer and again on each error event; every call first calls
     * b() on the held value, then stores the wrapper of a new loadTitle subscription.
     */
    fun init() {
        initDisposable.b()
        initDisposable = nj.b_2.of(requestDeviceIdUseCase.loadTitle(this)
            .subscribe({ showWelcomeScreen() }, { error ->
                // Only a denied permission closes the screen; any other error is thrown on.
                if (error !is PermissionDeniedException) throw error
                finish()
            }))
    }

    /** Shows the welcome screen, in place of one that is already shown. */
    private fun showWelcomeScreen() {
        fragmentFactory.source.trackResourceEvent(R.string.support_log_client_move_to_welcome_screen)
        // The old fragment is removed with commitNow, which completes before the new one is added,
        // so repeated calls leave a single IxtaVexFragment under this tag, for example when an
        // error event reruns init.
        val tag = IxtaVexFragment.TAG
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, IxtaVexFragment(), tag)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    /**
     * Passes the result on to the PhoneAuthFragment inside the child fragment manager of
     * AuthPhoneAndSmsBottomSheet; if either the sheet or the nested fragment is absent, the result
     * is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(AuthPhoneAndSmsBottomSheet.TAG)

        val fragmentNested = fragment?.childFragmentManager?.findFragmentByTag(PhoneAuthFragment.fragmentName)

        // The logged map may hold null for data and for the fragment.
        authAnalyticsUseCase.trackEventWithParams(
            EVENT_AUTH_ACTIVITY_RESULT,
            mapOf(
                "requestCode" to requestCode, "data" to data,
                "authPhoneFragment" to fragmentNested
            )
        )

        fragmentNested?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The callback is enabled from the start, so it takes every back press: it logs the exit
        // and finishes in place of default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_exit_from_auth_screen)
                finish()
            }
        })

        destinationIntent = intent.getParcelableExtra<Intent>(DESTINATION_INTENT)

        // A true value means leave, so the launching intent goes to fromCoreRouter and the
        // activity finishes. A false value starts init only on a fresh start, so a recreated
        // activity does not rerun the load here.
        authViewModel.loadingState.observeData(this) {
            authAnalyticsUseCase.trackEventWithParams(
                EVENT_SHOULD_NAVIGATE_TO_SPLASH,
                mapOf("shouldNavigateToSplash" to it)
            )
            if (it) {
                fromCoreRouter.launch(this, intent)
                finish()
            } else {
                if (savedInstanceState == null) {
                    init()
                }
            }
        }

        // The state is seeded only on first creation, with the negation of isAuthRequired; for
        // example, isAuthRequired true gives false, so the observer calls init.
        if (savedInstanceState == null) {
            authViewModel.loadingState.k(authViewModel.features.isAuthRequired.not())
        }

        // Unlike the observer above, error events rerun init even after recreation.
        blockingViewModel.errorEvents.observe(this) { init() }

        // Stops here when an earlier step has already called finish, so no Play Services check or
        // dialog runs.
        if (isFinishing) return
        val canDisableGooglePlayServices = features.turnOffGoogleServicesNotAvailableDialog.value.not()
        val googlePlayServicesAvailable = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(this)

        val isPlayServicesAvailable =
            if (googlePlayServicesAvailable != ConnectionResult.SUCCESS && !isFinishing) {
                // The resolution dialog is shown only when turnOffGoogleServicesNotAvailableDialog is off;
                // otherwise the failure is reported silently.
                if (canDisableGooglePlayServices) {
                    try {
                        GooglePlayServicesUtil.showErrorDialogFragment(
                            googlePlayServicesAvailable, this,
                            null, 13, DismissOnCancelListener.INSTANCE
                        )
                    } catch (e: Exception) {
                        // A failure to show the dialog is wrapped in a new Exception and passed to
                        // a_2.a.e, and onCreate continues.
                        a_2.a.e(Exception(e))
                    }
                }
                // Any status other than SUCCESS yields false, whether or not a dialog was shown.
                false
            } else {
                true
            }

        if (isPlayServicesAvailable) {
            // Once fetched, the token goes to a TouchHostRegistrar built on this activity.
            FirebaseMessaging.getInstance().token.addOnSuccessListener(TouchHostRegistrar(this))
        } else {
            authAnalyticsUseCase.trackEvent("No valid Google Play Services APK found")
            // The same message is both tracked as an analytics event and passed to a_2.a.e as an
            // exception.
            a_2.a.e(Exception("No valid Google Play Services APK found"))
        }
    }

    override fun onDestroy() {
        // Calls b() on the value from the latest init before the activity is torn down.
        initDisposable.b()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New intents go to SdkCore.handleIntent; setIntent is not called, so the intent used in
        // the onCreate observer is still the launching one.
        SdkCore.handleIntent(intent)
    }

    companion object {
        /**
         * Extra key read in onCreate for destinationIntent; the two event names are sent through
         * authAnalyticsUseCase.
         */
        private const val DESTINATION_INTENT = "destination_intent"
        private const val EVENT_AUTH_ACTIVITY_RESULT = "AUTH_ACTIVITY_RESULT_EVENT"
        private const val EVENT_SHOULD_NAVIGATE_TO_SPLASH = "shouldNavigateToSplash"
    }
}
