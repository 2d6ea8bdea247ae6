/*
 * Fetches partner lists and single partners from QuavaTecApi, running each response through E()
 * and then a mapper. It also keeps the latest NewOrderNotification in quavaTecSubject for
 * observers. saveSelection pushes the notification, calls b() on the previous refreshTimer and,
 * for a positive ttlSec, stores a t0 timer of that many seconds. Its k0 subscription sends results
 * to a CallbackDispatcher built on this repository and errors to
 * FeatureLogConsumer.wrappedError19.
 */
package app.quavatec

import app.dashboard.ui.CallbackDispatcher
import app.dispatch.DispatchFunction
import app.errorlog.FeatureLogConsumer
import app.dorrator.mapping.DorraTorMapper
import app.dorrator.mapping.DorraTorProvider
import app.map.demand.DispatchingMapper
import app.network.api.QuavaTecApi
import app.order7.DorraTor2
import app.order7.NewOrderNotification
import lj.o_2
import lj.w_2
import nj.b_2
import hotordersdata.QuavaTecRepository as PartnerStorage
import pj.d_2
import java.util.concurrent.TimeUnit

class QuavaTecRepository(
    private val quavaTecApi: QuavaTecApi,
    private val quavaTecMapper: DorraTorProvider,
    private val dorraTorMapper: DorraTorMapper,
) : PartnerStorage {

    /**
     * Seeded by y0 with NewOrderNotification(null, null). observeSelection returns this same
     * object.
     */
    @JvmField val quavaTecSubject: jk.a_2<NewOrderNotification> =
        jk.a_2.y0(NewOrderNotification(null, null))

    @Volatile
    private var refreshTimer: b_2 = d_2.INSTANCE

    override fun getPartners(): w_2<List<DorraTor2>> {
        return quavaTecApi
            .getQuavaTec()
            .E()
            .q(DispatchingMapper(quavaTecMapper) as oj.i_2<Any?, List<DorraTor2>>)
    }

    override fun getPartner(orderIdHash: String): w_2<DorraTor2> {
        return quavaTecApi
            .getDorraTor(orderIdHash)
            .E()
            .q(DispatchFunction(dorraTorMapper) as oj.i_2<Any?, DorraTor2>)
    }

    override fun observeSelection(): o_2<NewOrderNotification> {
        return quavaTecSubject
    }

    override fun saveSelection(notification: NewOrderNotification) {
        quavaTecSubject.f(notification)
        refreshTimer.b()
        val ttl = notification.ttlSec
        // Example: ttlSec 30 starts a 30-second t0 timer. A ttlSec of null, 0 or -5 stores
        // d_2.INSTANCE, so no new timer starts.
        refreshTimer = if (ttl != null && ttl > 0) {
            o_2.t0(ttl.toLong(), TimeUnit.SECONDS)
                .k0(
                    CallbackDispatcher(this),
                    FeatureLogConsumer.wrappedError19,
                    qj.a_2.c, qj.a_2.d
                )
        } else {
            d_2.INSTANCE
        }
    }
}
