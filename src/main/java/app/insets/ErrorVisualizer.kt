/*
 * Turns a NetworkException into user feedback for a screen that supplies a context, a router and
 * feature flags. showError first looks for the motivation-lack and blocked-car codes and only logs
 * those. Otherwise errorType picks between logging, a toast, passing the message to fromRouter, or
 * an info dialog. The toast and message paths read userMessage and show nothing without a context.
 * Java callers reach showError through ErrorVisualizerHelper.
 */
package app.insets

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import api2.ErrorCode
import app.bottomsheet.ui.AppDialogFragment
import app.bottomsheet.ui.AppDialogParams
import app.bottomsheet.ui.DialogHelper
import app.driver.profiles.ErrorActionType
import app.features4.FeatureFlags
import logging.Logger2
import app.navigation.contract.NavigatorLauncher
import ru.zennomex.driver.R
import ru.zennomex.driver.core.network.exceptions.NetworkException
import app.window.Toast2

interface ErrorVisualizer {
    val fromRouter: NavigatorLauncher
    fun getContext(): Context?
    val features: FeatureFlags

    fun showError(
        throwable: NetworkException,
        showToast: (NetworkException) -> Unit = this::showToast
    ) {
        val hasMotivationLack = throwable.errorList.orEmpty().any { it.code == ErrorCode.MOTIVATION_LACK.code }
        val hasBlockedCar = throwable.errorList.orEmpty().any { it.code == ErrorCode.BLOCKED_CAR.code }

        // && binds tighter than ||, so a motivation-lack code alone is enough, while a blocked-car
        // code counts only with newCarPhotomoderationEnabled on; a blocked car with the flag off
        // falls through to errorType.
        val hasHandledError = hasMotivationLack || hasBlockedCar && features.newCarPhotomoderationEnabled.enabled
        if (hasHandledError) Logger2.error(Exception(throwable))
        else when (throwable.errorType) {
            ErrorActionType.NONE -> { Logger2.error(throwable) }
            ErrorActionType.ERROR_TYPE_TOAST -> { showToast(throwable) }
            ErrorActionType.ERROR_TYPE_DIALOG -> {
                // Only a first error code of 300 or 400 leads to a message; any other code, or an
                // empty list, shows nothing.
                when (throwable.errorList?.firstOrNull()?.code) {
                    300,
                    400 -> { showMessage(throwable) }
                }
            }
            ErrorActionType.ERROR_TYPE_TOKEN -> { showMessage(throwable) }
            ErrorActionType.ERROR_TYPE_INFO_DIALOG -> {
                val context = getContext()
                // The dialog needs an activity's supportFragmentManager, so any other context
                // shows nothing.
                if (context is FragmentActivity) {
                    throwable.userMessage
                        ?.takeIf { !it.isBlank() }
                        ?.let { message ->
                            val params = AppDialogParams().apply {
                                this.message = message
                                neutralText = context.getString(R.string.got_it)
                                neutralListener = DismissDialogListener
                            }
                            val dialogFragment = AppDialogFragment().apply {
                                // The params travel as a parcelable argument under the
                                // dialog_param key.
                                arguments = Bundle().apply { putParcelable("dialog_param", params) }
                            }
                            DialogHelper.findOrShowDialog(
                                dialogFragment,
                                context,
                                context.supportFragmentManager,
                                "FRAGMENT_TAG_ALERT"
                            )
                        }
                }
            }
            else -> {}
        }
    }

    private fun showToast(e: NetworkException) {
        // Nothing shows when there is no context or the message is null or blank.
        getContext()?.let { c ->
            e.userMessage?.let {
                if (!it.isBlank()) {
                    Toast2.makeText(c, it, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showMessage(errorException: NetworkException) {
        val message: String? = errorException.userMessage
        // With no user message the error is only logged; with one, it goes to fromRouter only
        // while a context is available.
        if (message == null) {
            Logger2.error(errorException)
        } else {
            getContext()?.let { fromRouter.openStoreListing(it, message) }
        }
    }

    /**
     * showError in the form the Java dispatchers call it: the mask's bit 2 leaves showToast at its
     * default, as Kotlin's own default-argument call does; the last argument is unused.
     */
    object ErrorVisualizerHelper {
        @JvmStatic
        fun showError(visualizer: ErrorVisualizer, throwable: NetworkException, showToast: ((NetworkException) -> Unit)?, mask: Int, unused: Any?) =
            if (showToast == null || mask and 2 != 0) visualizer.showError(throwable) else visualizer.showError(throwable, showToast)
    }
}
