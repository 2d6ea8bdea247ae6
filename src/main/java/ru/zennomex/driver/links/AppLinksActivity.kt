/*
 * Entry activity for incoming app links. It builds a DeepLinkRouter from the app component and
 * lets it handle the intent. It logs the outcome with the link URI, and if the link is not handled
 * it starts StartActivity in a fresh task. It finishes in either case, so it never stays on the
 * back stack.
 */
package ru.zennomex.driver.links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import app.MainApplication
import app.deeplink2.DeepLinkRouter
import navigation.DeeplinkNavigator
import app.inject2.ActionLogger
import app.inject2.LogParams

import ru.zennomex.driver.R
import ru.zennomex.driver.feature.start.StartActivity

import logger.Logger2

class AppLinksActivity : Activity() {
    lateinit var deeplinkProcessor: DeepLinkRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built again on each creation from the application's appComponent; the cast expects the
        // Application to be a MainApplication.
        deeplinkProcessor = DeepLinkRouter(
            (application as MainApplication).appComponent.orderSourceProvider.get(),
            DeeplinkNavigator()
        )
        // Null when the intent has no data URI; it is used only for logging.
        val uri = intent.data?.toString()
        if (deeplinkProcessor.handleIntent(intent, this)) {
            Logger2.info("Successfully dispatched URI [%s]", uri)
            ActionLogger.logAppContext(
                R.string.log_received_app_link,
                LogParams().apply { putString("app_link", uri) }
            )
        } else {
            ActionLogger.logAppContext(
                R.string.log_received_unsupported_app_link,
                LogParams().apply { putString("app_link", uri) }
            )
            // запуск первой активити, если нельзя обработать
            val mainIntent = Intent(this, StartActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the existing task, so StartActivity
                // becomes the root of a new one.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("EXTRA_DESTINATION_INTENT", null as Parcelable?)
            }
            startActivity(mainIntent)
        }
        finish()
    }
}
