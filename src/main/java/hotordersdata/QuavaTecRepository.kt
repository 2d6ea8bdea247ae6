package hotordersdata

import app.order7.DorraTor2
import app.order7.NewOrderNotification
import lj.o_2
import lj.w_2

/**
 * The hot orders the server offers: the list, one order by its id hash, and the latest new hot order
 * notification (kept until its time to live runs out).
 */
interface QuavaTecRepository {

    fun getPartners(): w_2<List<DorraTor2>>

    fun getPartner(orderIdHash: String): w_2<DorraTor2>

    fun observeSelection(): o_2<NewOrderNotification>

    fun saveSelection(notification: NewOrderNotification)
}
