/*
 * Each call builds a new mediator. It hands a copy of orderCancelInfo and a
 * RiderDisposableObserver to that mediator. Unlike AlertsLiveDataProvider, the observer here gets
 * the index 3.
 */
package activeorder.presentation

import androidx.lifecycle.t_2 as MediatorLiveData
import app.livedata.copyLiveData
import kotlin.jvm.internal.Ref
import nj.b_2

internal class OrderAlertsProvider(
    private val source: PaidWaitingViewModel,
    private val sink: Ref.ObjectRef<b_2>
) : Function0<MediatorLiveData<Unit>> {
    override fun invoke(): MediatorLiveData<Unit> = MediatorLiveData<Unit>().also {
        it.m(
            source.orderCancelInfo.copyLiveData(),
            RiderDisposableObserver(source, sink, it, 3)
        )
    }
}
