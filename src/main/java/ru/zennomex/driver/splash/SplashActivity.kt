/*
 * Splash screen that injects itself from the app's component registry, has SplashViewModel check
 * the session on a fresh start and reacts to each SplashResult it publishes. Proceed starts
 * rotating loading texts, and an expired-token error goes to toAuthRouter and finishes. Other
 * errors animate a message and a retry button, Retry hides them, and Cancel returns to the calling
 * activity or relaunches the app. The latest result is kept in state, saved with the instance, and
 * compared with the previous one to pick the exit animation. SplashHelper builds the animations
 * and collects their subscriptions in compositeDisposable.
 */
package ru.zennomex.driver.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import anim.ViewAnimationOnSubscribe
import anim.ViewAnimationStartOnSubscribe
import app.auth.model.KeyExpirationData
import orderfilter.ColorResources
import dependency.HasComponentDependencies
import livedata.observeNotNull as observeNonNull
import app.broadcast.IntentReceiver
import ru.zennomex.driver.R
import app.remoteconfig.addTo
import splash.SplashViewModel
import solnefen.AppComponentProvider
import solnefen.SplashActivityInjector
import app.window.Toast2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashActivity : AppCompatActivity(R.layout.activity_splash) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toAuthRouter: IntentReceiver

    var retryButton: Button? = null
    internal var progressBar: ProgressBar? = null
    var messageView: TextView? = null
    /**
     * Created on first use; its methods read retryButton, progressBar and messageView through the
     * outer activity, so they act on whatever onCreate bound.
     */
    private val helper by lazy { SplashHelper() }
    /**
     * Last SplashResult received; null on a fresh start, read back from the saved bundle after
     * recreation and written out again in onSaveInstanceState.
     */
    private var state: SplashResult? = null

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java] }

    override fun onBackPressed() {
        // Выходим из приложения, как будто нажали на домашнюю кнопку
        moveTaskToBack(true)
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection must come first: the lazy viewModel needs viewModelFactory, and reading a
        // lateinit property before it is set throws UninitializedPropertyAccessException.
        injectMembers()
        super.onCreate(bundle)
        state = bundle?.getParcelable("KEY_SPLASH_STATE")
        retryButton = findViewById(R.id.retryButton)
        progressBar = findViewById(R.id.progressBar)
        messageView = findViewById(R.id.message)
        // Retry repeats the check with false and no expiration data, whereas the check at creation
        // passes true.
        retryButton?.setOnClickListener { viewModel.checkSessionAndNavigate(false, null) }
        viewModel.state.observeNonNull(this) { newState ->
            val prevState = state
            state = newState
            when (newState) {
                SplashResult.Proceed -> {
                    // loaded turns true only in the completion callback set up in
                    // loadSplashScreen, so each Proceed before the text sequence completes calls
                    // loadSplashScreen again, while one after completion does nothing.
                    if (!helper.loaded) {
                        helper.loadSplashScreen()
                    }
                }
                is SplashResult.SplashError -> {
                    // An expired token never reaches showError: it goes to toAuthRouter and this
                    // activity finishes, which is why showError maps TOKEN_EXPIRED to an empty
                    // message.
                    if (newState.type == SplashResult.SplashError.SplashErrorType.TOKEN_EXPIRED) {
                        toAuthRouter.onReceive(this, null, true)
                        finish()
                    } else {
                        // changed is true when the new error differs from the previous result by
                        // equals; e.g. an INTERNET error after Proceed slides the loading text
                        // out, while the same error object delivered again just clears the text.
                        helper.showError(newState.type, prevState != state)
                    }
                }
                SplashResult.Retry -> {
                    helper.showRetry()
                }
                SplashResult.Cancel -> {
                    onCancel()
                }
                // The progress bar shown since the start stays; nothing else changes while the check runs.
                SplashResult.Loading -> Unit
            }
        }

        // bundle is null only on a fresh start, so a recreated activity does not start another
        // session check.
        if (bundle == null) {
            val args = intent.getBundleExtra("BUNDLE_ARGUMENTS")
            // The expired flag and its message sit in the nested BUNDLE_ARGUMENTS bundle; the
            // elvis covers a null from getString, so KeyExpirationData always gets a non-null
            // text.
            val tokenExpirationData = if (args?.getBoolean("ru.zennomex.driver.EXTRA_KEY_EXPIRED", false) == true) {
                KeyExpirationData(args.getString("CM_EXTRA_ERROR_MSG", "") ?: "")
            } else {
                null
            }
            viewModel.checkSessionAndNavigate(true, tokenExpirationData)
        }
    }

    override fun onDestroy() {
        // Release the injector only when the activity is really going away; on a configuration
        // change, getOrCreate in injectMembers hands the recreated activity the same component.
        if (isFinishing) {
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .getComponentRegistry()
                .release(SplashActivityInjector::class.java)
        }
        helper.compositeDisposable.f()
        super.onDestroy()
    }

    /**
     * Leaves the splash: either back to the activity whose intent was passed in the extras or, if
     * there is none, to a relaunch of the app from its launcher intent.
     */
    private fun onCancel() {
        val extras = intent.extras
        val previousActivityCallingIntent = extras?.get("BUNDLE_PREVIOUS_ACTIVITY_CALLING_INTENT") as? Intent
        if (previousActivityCallingIntent == null) {
            t11.a_2.a.e(
                IllegalStateException(
                    """Previously calling activity extras does not contain the
`previousActivityCallingIntent`, but it has to be"""
                )
            )

            // Restart the application from its launcher entry point
            val launchIntent =
                baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                    ?.also {
                        it.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(it)
                    }
            // A null launch intent means the package has no launcher entry, so nothing was started
            // and only the toast remains.
            if (launchIntent == null) {
                Toast2.makeText(
                    this,
                    resources.getText(R.string.splash_could_not_start_application),
                    Toast.LENGTH_LONG
                ).toast.show()
            }
        } else {
            // The support log and analytics are closed out before leaving, pairing the left event
            // with the shown event logged in onResume.
            viewModel.run {
                supportLog.logEvent(R.string.support_log_splash_left)
                analyticsEventsInteractor.finish()
            }
            finish()
            startActivity(previousActivityCallingIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // started lives on the view model, which survives configuration changes, so the shown
            // event and the analytics start happen once per view model, not on every resume.
            if (!started) {
                supportLog.logEvent(R.string.support_log_splash_shown)
                analyticsEventsInteractor.start()
                started = true
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        t5.e_2.f.d(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("KEY_SPLASH_STATE", state)
    }

    inner class SplashHelper {
        val activity: SplashActivity get() = this@SplashActivity
        var loaded = false
        /**
         * Every animation lasts 500 ms, except the fades inside the loading show and hide sets,
         * which take 125 ms while their slide runs the full 500 ms.
         */
        val fadeIn: Animation = AlphaAnimation(0f, 1f).apply { duration = 500L }
        val fadeOut: Animation = AlphaAnimation(1f, 0f).apply { duration = 500L }
        val slideInAnimation: Animation = AnimationSet(true).apply {
            // Starts half the parent's width to the right and ends at the view's own place,
            // because translate defaults the end to ABSOLUTE 0.
            addAnimation(translate(duration = 500L, fromXType = Animation.RELATIVE_TO_PARENT, fromXValue = 0.5f))
            addAnimation(AlphaAnimation(0f, 1f).apply { duration = 500L })
        }
        val slideOutAnimation: Animation = AnimationSet(true).apply {
            // Ends half the parent's width to the left while fading out.
            addAnimation(
                translate(
                    duration = 500L,
                    toXType = Animation.RELATIVE_TO_PARENT,
                    toXValue = -0.5f
                )
            )
            addAnimation(AlphaAnimation(1f, 0f).apply { duration = 500L })
        }
        val loadingShowAnimation: Animation = AnimationSet(true).apply {
            addAnimation(
                translate(
                    duration = 500L,
                    fromYType = Animation.RELATIVE_TO_PARENT,
                    fromYValue = 1f
                )
            )
            addAnimation(AlphaAnimation(0f, 1f).apply { duration = 125L })
        }
        val loadingHideAnimation: Animation = AnimationSet(true).apply {
            addAnimation(
                translate(
                    duration = 500L,
                    toYType = Animation.RELATIVE_TO_PARENT,
                    toYValue = 1f
                )
            )
            addAnimation(AlphaAnimation(1f, 0f).apply { duration = 125L })
        }
        val compositeDisposable = nj.a_2()
        private var loadingDisposable: nj.b_2? = null

        /**
         * Starts the white rotating loading texts after handing any earlier sequence in
         * loadingDisposable to b(); the callback given to y nulls that field again, and the third
         * callback sets loaded.
         */
        fun loadSplashScreen() {
            messageView?.setTextColor(ColorResources.getColor(this@SplashActivity, android.R.color.white))
            loadingDisposable?.b()
            val interval = lj.o_2.M(0L, 7000L, TimeUnit.MILLISECONDS)
            val strings =
                resources.getStringArray(R.array.splash_loading_strings)
            // Pairs each loading string with its index and emits one every 7 seconds
            val disposable = lj.o_2.w0(
                interval,
                xj.d0_2(strings.mapIndexed { i, s -> i to s }),
                { _: Long, item: Pair<Int, String> -> item }
            ).z({ item -> messageView?.text = item.second }, qj.a_2.d, { loaded = true }, qj.a_2.c)
                .y { loadingDisposable = null }
                .j0()
            disposable.addTo(compositeDisposable)
            loadingDisposable = disposable
        }

        /**
         * Puts an error on screen: hideText handles the old text, showMessage reveals the retry
         * button and slides in the text for errorType, and hideProgress fades the progress bar.
         * The combined chain goes into compositeDisposable so onDestroy reaches it.
         */
        fun showError(errorType: SplashResult.SplashError.SplashErrorType, changed: Boolean) {
            loadingDisposable?.b()
            val hideText = textAnimation(changed)
            // The button is made visible before its rise starts and clickable only when the rise
            // ends, undoing the isClickable false set by showRetry.
            val showRetryButton = tj.e_2 { retryButton?.visibility = View.VISIBLE }.v(
                retryButton?.let {
                    animateView(it, loadingShowAnimation, onEnd = {
                        retryButton?.isClickable = true
                    })
                } ?: tj.i_2.a
            )
            val messageResId = when (errorType) {
                SplashResult.SplashError.SplashErrorType.INTERNET -> R.string.internet_problem
                SplashResult.SplashError.SplashErrorType.SSL -> R.string.ssl_problem
                SplashResult.SplashError.SplashErrorType.OTHER -> R.string.splash_other_start_error
                // onCreate routes TOKEN_EXPIRED away before calling showError; the -1 here is
                // turned into an empty message below.
                SplashResult.SplashError.SplashErrorType.TOKEN_EXPIRED -> -1
            }
            val message = if (messageResId == -1) "" else getString(messageResId)
            val showMessage = showRetryButton.v(showText(message))
            val hideProgress = progressBar?.let {
                tj.d_2(ViewAnimationStartOnSubscribe(it, fadeOut) {})
            } ?: tj.i_2.a
            val disposable = hideText.f(showMessage.v(hideProgress)).y()
            disposable.addTo(compositeDisposable)
        }

        /**
         * Slides the message out and sinks the retry button, which loses click and focus; the
         * progress bar is left as it is.
         */
        fun showRetry() {
            tj.o_2(
                listOf(
                    textAnimation(true),
                    retryButton?.let {
                        tj.d_2(ViewAnimationStartOnSubscribe(it, loadingHideAnimation) {
                            retryButton?.isClickable = false
                            retryButton?.isFocusable = false
                        })
                    } ?: tj.i_2.a
                )
            ).y()
        }

        /**
         * With changed the current text slides out; otherwise it is only cleared, so a repeated
         * error does not replay the exit animation.
         */
        fun textAnimation(changed: Boolean): lj.a_2 =
            messageView?.let {
                if (changed) {
                    tj.d_2(ViewAnimationStartOnSubscribe(it, slideOutAnimation) {})
                } else {
                    tj.e_2 { it.text = "" }
                }
            } ?: tj.i_2.a

        fun showText(message: String): lj.a_2 =
            messageView?.let {
                // The text is set in onStart, so the new message appears just as its slide-in
                // begins.
                animateView(it, slideInAnimation, onStart = {
                    messageView?.text = message
                })
            } ?: tj.i_2.a

        fun animateView(
            view: View,
            animation: Animation,
            onStart: () -> Unit = {},
            onEnd: () -> Unit = {}
        ): lj.a_2 =
            tj.d_2(ViewAnimationOnSubscribe(view, animation, onStart, onEnd))

        private fun translate(
            fromXType: Int = Animation.ABSOLUTE,
            fromXValue: Float = 0f,
            toXType: Int = Animation.ABSOLUTE,
            toXValue: Float = 0f,
            fromYType: Int = Animation.ABSOLUTE,
            fromYValue: Float = 0f,
            toYType: Int = Animation.ABSOLUTE,
            toYValue: Float = 0f,
            duration: Long
        ) = TranslateAnimation(
            fromXType, fromXValue, toXType, toXValue,
            fromYType, fromYValue, toYType, toYValue
        ).apply { this.duration = duration }
    }

    /**
     * getOrCreate keyed by SplashActivityInjector lets recreated activities share one component
     * until onDestroy releases it while finishing.
     */
    private fun injectMembers() {
        val applicationContext = applicationContext
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .getComponentRegistry()
            .getOrCreate(
                SplashActivityInjector::class.java,
                AppComponentProvider(applicationContext)
            ).inject(this)
    }

    companion object {
        const val startFlag = 0
    }
}
