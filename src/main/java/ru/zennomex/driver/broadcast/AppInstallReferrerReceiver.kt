/*
 * onReceive logs the intent, hands it to the injected Tracker's onDeepLink, and then passes its
 * "referrer" extra to onScreenChanged.
 */
package ru.zennomex.driver.broadcast

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import analytics4.Tracker

/**
 * Получает интент при установке приложения и передаёт реферер в аналитику.
 */
class AppInstallReferrerReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var analytics: Tracker

    override fun onReceive(context: Context?, intent: Intent?) {
        // This call performs the Dagger injection of analytics, so it must run before the field is
        // used.
        super.onReceive(context, intent)

        t11.a_2.a.a("Install referrer intent: %s", intent)
        analytics.onDeepLink(intent!!)
        // This is null when the intent has no extras or no "referrer" key, and the null is passed
        // on to onScreenChanged.
        val referrer = intent.extras?.getString("referrer")
        t11.a_2.a.a("referrer : %s", referrer)
        analytics.onScreenChanged(referrer)
    }
}
