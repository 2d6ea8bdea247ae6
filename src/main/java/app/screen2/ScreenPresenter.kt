/*
 * Declares the contract between a screen and its presenter. The screen calls attach with an
 * ActionAdapter, an optional saved Bundle and its ScreenView, then forwards lifecycle, result,
 * new-intent and input callbacks. ScreenView lists what a presenter can ask of the screen, from
 * loaders and messages to navigation and render, which takes an Order.
 */
package app.screen2

import android.content.Intent
import android.os.Bundle
import app.order4.Order as Order2
import base.ActionAdapter

interface ScreenPresenter {
    interface ScreenView {
        fun showLoader()
        fun hideLoader()
        fun setLoading(loading: Boolean)
        fun setButtonEnabled(enabled: Boolean)

        fun showContent()
        fun hideContent()
        fun clearScreen()

        fun showMessage(message: String)
        fun showError(title: String, message: String)
        fun showToast(message: String)


        fun showDialog(title: String, message: String?)
        fun showConfirm()
        fun dismiss()

        fun showEmptyState()
        fun showRetry()
        fun showOffline()

        fun showSplash()
        fun setRefreshing(refreshing: Boolean)
        fun refresh()


        fun render(state: Order2)


        fun showTitle(title: String)
        fun setSubtitle(subtitle: String)

        fun requestFocus()

        fun openScreen(screenName: String)
        fun openLink(url: String)


        fun close()
        fun goBack()
        fun finishFlow()

        fun copyToClipboard(text: String)

        // The main screen's routes (MainScreenPresenter): driver status, photo control, menu, chats, registration.
        fun close2()
        fun openFenteNor()
        fun openDriverStatus()
        fun showRegistration()
        /**
         * url is nullable here, unlike in openLink.
         */
        fun openReclassificationUrl(url: String?)
        fun openMenu()
        fun openClientChat(orderId: String)
    }

    /**
     * state is nullable, as with a first start that has no saved Bundle.
     */
    fun attach(
        context: ActionAdapter,
        state: Bundle?,
        view: ScreenView,
    )

    fun detach()

    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    fun onSaveInstanceState(outState: Bundle?)

    /**
     * Takes the same arguments as Activity.onActivityResult; data may be null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(intent: Intent?)

    fun setActive(active: Boolean)
    fun onValueEntered(value: String)
}
