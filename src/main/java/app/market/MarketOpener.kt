package app.market

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger

class MarketOpener(private val context: Context) {

    fun openMarket(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=$packageName"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A failed start, such as no app handling the market scheme, is caught and logged as a
        // warning instead of being thrown.
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            Logger.warn(IllegalStateException("Unable to open market for packageName $packageName"))
        }
    }
}
