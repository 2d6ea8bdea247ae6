package com.google.android.play.core.assetpacks

import app.livedata.SingleEventLiveData
import app.order4.Order

/**
 * The active order screen's one-shot events (ActiveOrderViewModel2.activeOrderStateHandler), which
 * its delegate view models post and the screen handles once: start the navigator for the order (a),
 * open the order's payment (b), open the rider chat (d), call the rider (e: order id and phone
 * number) and the repeat-query check done (c, posted by e()). The app's class under its shortened name.
 */
class q1_2 {
    @JvmField val a = SingleEventLiveData<Order>()
    @JvmField val b = SingleEventLiveData<String>()
    @JvmField val c = SingleEventLiveData<Unit>()
    @JvmField val d = SingleEventLiveData<String>()
    @JvmField val e = SingleEventLiveData<Pair<String, String>>()

    fun e() {
        c.value = Unit
    }
}
