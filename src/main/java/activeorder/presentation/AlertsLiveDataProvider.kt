package activeorder.presentation

import androidx.lifecycle.MediatorLiveData
import app.livedata.copyLiveData
import nj.b_2
import kotlin.jvm.internal.Ref

internal class AlertsLiveDataProvider(
    private val source: PaidWaitingViewModel,
    private val sink: Ref.ObjectRef<b_2>
) : Function0<MediatorLiveData<Unit>> {
    /**
     * Each call builds a new mediator; it differs from OrderAlertsProvider only in passing 2.
     */
    override fun invoke(): MediatorLiveData<Unit> = MediatorLiveData<Unit>().also {
        it.addSource(
            source.pickupWaitingInfo.copyLiveData(),
            AlertsSourceObserver(source, sink, it, 2)
        )
    }
}
