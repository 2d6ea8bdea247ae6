/*
 * Entry activity that decides where a launch goes and then finishes itself. onCreate injects
 * dependencies through the component registry and works out a destination from an explicit intent
 * extra or from deep link arguments. It then picks one ScreenState from key expiry, the stored
 * account, the feature flag, registration, policy acceptance and profile selection. The state is
 * written to the view model before the observer is attached, and every observer branch hands off
 * to a router or activity and then finishes.
 */
package ru.zennomex.driver.feature.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.i_2
import androidx.lifecycle.ViewModelProvider
import app.profile.model.ProfileSelection
import app.broadcast.IntentReceiver
import dependency.HasComponentDependencies
import app.driver.profiles.DriverProfilesData
import analytics.event.RobotSetEvent
import app.auth.model.KeyExpirationData
import start.di.ActivityInjector
import injection.ActivityInjectorModule
import injection.AppComponent
import javax.inject.Inject
import livedata.observeValue
import app.navigation.callbacks.ScreenNavigator
import app.navigation.contract.NavigatorLauncher
import app.intent.IntentLauncher
import navigation.ProfileRouter as DriverProfilesRouter
import ru.zennomex.driver.R
import app.navigation3.RegistrationViewModel
import app.navigation3.ScreenState as ScreenState2
import analytics4.Tracker

internal class StartActivity : AppCompatActivity(R.layout.start_activity_start) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toAuthScreenRouter: IntentReceiver

    @Inject
    lateinit var fromRouter: NavigatorLauncher

    @Inject
    lateinit var driverProfilesRouter: DriverProfilesRouter

    @Inject
    lateinit var startMainActivityRouter: ScreenNavigator

    @Inject
    lateinit var registerPolicyRouter: IntentLauncher

    @Inject
    lateinit var deeplinkBundleExtractor: i_2

    @Inject
    lateinit var analytics: Tracker

    private val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RegistrationViewModel::class.java]
    }

    /**
     * Set in onCreate before any screen is chosen, and read by the observer branches, which pass
     * it on to the next screen.
     */
    private var destinationIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When launched on top of an existing task, the activity only closes itself.
        if (!isTaskRoot) {
            finish()
            return
        }

        // Injection must come first, because the lazy view model reads the injected factory.
        val appComponent = (applicationContext as HasComponentDependencies<*>)
            .applicationComponent as AppComponent

        (applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .register(
                ActivityInjector::class.java,
                ActivityInjectorModule(appComponent)
            )
            .inject(this)

        // An explicit destination intent is kept only when it resolves to an activity in this
        // app's own package; otherwise it is treated as absent.
        var targetIntent: Intent? = intent.extras?.getParcelable<Intent>(EXTRA_DESTINATION_INTENT)
            ?.takeIf { it.resolveActivity(packageManager)?.packageName == packageName } ?: null

        val destinationArgs = intent.getBundleExtra(EXTRA_DESTINATION_ARGS)

        targetIntent = when {
            // Expired key arguments clear any destination, so the splash path below launches
            // without one.
            destinationArgs?.getBoolean(EXTRA_KEY_EXPIRED) ?: false -> null
            targetIntent != null -> {
                val targetComponent = targetIntent.component

                // Targets whose class name contains MainActivity are logged with a RobotSetEvent
                // and wrapped by the main activity router. Other in-app targets pass through as
                // they are.
                if (targetComponent != null && targetComponent.className.contains("MainActivity")) {
                    analytics.dispatchEvent(RobotSetEvent(targetIntent))

                    startMainActivityRouter.createRedirectIntent(this, targetIntent)
                } else {
                    targetIntent
                }
            }

            else -> {
                // With no explicit target, deep link arguments, if present, become the extras of a
                // login intent; otherwise no destination is set.
                deeplinkBundleExtractor.parseDestinationIntentFromDeepLink(intent)?.let { args ->
                    startMainActivityRouter.createLoginIntent(this).apply {
                        putExtras(args)
                    }
                }
            }
        }

        destinationIntent = targetIntent

        // Used only when the account has no profile to select, where it replaces the exit screen.
        val routingMessage = targetIntent?.let { ScreenState2.ToDestinationIntentScreen(it) }
        // Expiry data is built only when the args bundle carries the expired flag set to true, and
        // it takes the error message stored with that flag.
        val intentWithData = intent.getBundleExtra(EXTRA_DESTINATION_ARGS)?.takeIf {
            it.getBoolean(
                EXTRA_KEY_EXPIRED,
                false
            )
        }
        val keyExpirationData = intentWithData?.let {
            val errorMsg = it.getString(EXTRA_ERROR_MSG, "") ?: ""
            KeyExpirationData(errorMsg)
        }

        when {
            keyExpirationData != null -> viewModel.screens.value =
                ScreenState2.SplashScreen(keyExpirationData)

            // Order matters: expiry wins over everything, then a missing stored account goes to
            // authorization before any account field is read.
            !viewModel.accountRepository.hasStoredAccount() -> {
                viewModel.screens.value = ScreenState2.EmptyScreen
            }

            else -> {
                val account = viewModel.accountRepository.account

                // With features off or no account loaded, the splash screen is shown without
                // expiry data.
                if (!viewModel.features.enabled || account == null) {
                    viewModel.screens.value = ScreenState2.SplashScreen(null)
                } else {

                    if (viewModel.checkIfNeedToShowRegistrationUseCase.isAvailable()) {
                        viewModel.screens.value = ScreenState2.EmptyScreen
                    } else {
                        // Only an explicit false leads to the policy screen; a missing driverInfo
                        // or a null flag counts as accepted and continues to profile selection.
                        val isPolicyAccepted =
                            account.currentProfileData.driverInfo?.isPolicyAccepted

                        if (isPolicyAccepted == false) {
                            viewModel.screens.value = ScreenState2.ReloadScreen
                        } else {
                            val profileSelection = viewModel.accountRepository.getProfileSelection(account)
                            // For example, an EmptyProfileSelection with a resolved destination
                            // goes straight to that intent; with none, it opens the main screen
                            // with null.
                            viewModel.screens.value = when (profileSelection) {
                                is ProfileSelection.EmptyProfileSelection -> routingMessage ?: ScreenState2.ExitScreen
                                is ProfileSelection.SingleProfileSelection -> ScreenState2.ChooseCarScreen(profileSelection.profile)
                                is ProfileSelection.MultipleProfileSelection -> ScreenState2.ChooseProfileScreen(
                                    profileSelection.profiles
                                )
                            }
                        }
                    }
                }
            }
        }

        // Every branch hands control to another screen and finishes, so no branch leaves this
        // activity running.
        viewModel.screens.observeValue(this) { screen ->
            when (screen) {
                is ScreenState2.SplashScreen -> {
                    // Splash relaunches through a fresh StartActivity intent carrying the
                    // destination. With expiry data, the chooser launch is used and the error
                    // message is passed along.
                    val targetIntent =
                        createIntentWithIntent(this, destinationIntent)

                    val expirationData = screen.keyExpirationData
                    if (expirationData != null) {
                        fromRouter.launchWithChooser(this, targetIntent, expirationData.message)
                    } else {
                        fromRouter.launch(this, targetIntent)
                    }

                    finish()
                }

                is ScreenState2.EmptyScreen -> {
                    val targetIntent =
                        createIntentWithIntent(this, destinationIntent)

                    // The auth router receives a StartActivity intent that wraps the destination,
                    // with true as its flag argument.
                    toAuthScreenRouter
                        .onReceive(
                            this,
                            targetIntent,
                            true
                        )

                    finish()
                }

                is ScreenState2.ChooseProfileScreen -> {
                    driverProfilesRouter.openProfiles(
                        this,
                        DriverProfilesData(screen.profiles),
                        destinationIntent
                    )

                    finish()
                }

                is ScreenState2.ChooseCarScreen -> {
                    driverProfilesRouter.openProfile(
                        this,
                        screen.profile,
                        destinationIntent
                    )

                    finish()
                }

                is ScreenState2.ExitScreen -> {
                    startMainActivityRouter.openMain(this, null)
                    finish()
                }

                is ScreenState2.ToDestinationIntentScreen -> {
                    startActivity(screen.intent)

                    finish()
                }

                is ScreenState2.ReloadScreen -> {
                    registerPolicyRouter.launch(this, destinationIntent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        (applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .unregister(ActivityInjector::class.java)
    }

    // Переносит данные диплинка в аргументы назначения
    private fun i_2.parseDestinationIntentFromDeepLink(
        intentFromDeepLink: Intent?
    ): Bundle? {
        // The result is the EXTRA_DESTINATION_ARGS bundle itself, changed in place. When that
        // bundle is absent, the result is null even for a valid deep link, so the caller sets no
        // destination.
        var targetIntentValue: Bundle? = null
        intentFromDeepLink?.let { intent ->
            val isDeepLinkFlag = intent.getBooleanExtra(IS_DEEP_LINK_FLAG, false)
            val deepLink = intent.getStringExtra(DEEP_LINK_URI)
            val referrer = intent.getStringExtra(Intent.EXTRA_REFERRER)
            targetIntentValue = intent.getBundleExtra(EXTRA_DESTINATION_ARGS)

            // Deep link fields are copied only when the flag is true and a URI exists; the
            // referrer is copied even when it is null.
            if (isDeepLinkFlag && deepLink != null) {
                targetIntentValue?.apply {
                    putBoolean(IS_DEEP_LINK_FLAG, isDeepLinkFlag)
                    putString(DEEP_LINK_URI, deepLink)
                    putString(Intent.EXTRA_REFERRER, referrer)
                }
            }
        }
        return targetIntentValue
    }

    companion object {
        const val initialIndex = 0

        private const val EXTRA_DESTINATION_INTENT = "EXTRA_DESTINATION_INTENT"
        private const val EXTRA_DESTINATION_ARGS = "EXTRA_DESTINATION_ARGS"
        private const val EXTRA_KEY_EXPIRED = "ru.zennomex.driver.EXTRA_KEY_EXPIRED"
        private const val EXTRA_ERROR_MSG = "CM_EXTRA_ERROR_MSG"
        private const val IS_DEEP_LINK_FLAG = "is_deep_link_flag"
        private const val DEEP_LINK_URI = "deep_link_uri"

        @JvmStatic
        fun createIntentWithArgs(context: Context, args: Bundle) = Intent(
            context,
            StartActivity::class.java
        ).apply {
            // NEW_TASK with CLEAR_TASK removes the existing task, so the started activity becomes
            // the task root and passes the isTaskRoot check.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(EXTRA_DESTINATION_ARGS, args)
        }

        @JvmStatic
        fun createIntentWithIntent(context: Context, intent: Intent?) = Intent(
            context,
            StartActivity::class.java
        ).apply {
            // These are the same flags; the wrapped intent goes into EXTRA_DESTINATION_INTENT,
            // which onCreate accepts only if it resolves inside this package.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(EXTRA_DESTINATION_INTENT, intent)
        }
    }
}
