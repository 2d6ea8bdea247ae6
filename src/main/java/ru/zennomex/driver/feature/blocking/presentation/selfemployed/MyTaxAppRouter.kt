/*
 * Opens the store listing of the MyTax app through a market URI.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class MyTaxAppRouter {

    fun openMyTaxApp(activity: Activity) {
        val uri = Uri.parse(APP_MARKET_URI_MY_TAX)
        val myTaxAppIntent = Intent(Intent.ACTION_VIEW, uri)
        // If no installed app handles the market scheme, the ActivityNotFoundException is caught
        // and the caller gets no signal.
        try {
            activity.startActivity(myTaxAppIntent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the store listing.
        }
    }

    companion object {
        private const val APP_MARKET_URI_MY_TAX = "market://details?id=com.gnivts.selfemployed"
    }
}
