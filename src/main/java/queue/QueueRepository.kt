/*
 * Implements ScreenStateSource on top of QueueApi. start and stop each return an e_2 built around
 * a runnable given this repository, DispatchRunnable and TaskRunnable respectively. observeState
 * exposes responseSubject after filtering and mapping.
 */
package queue

import app.api2.QueueApi
import app.common.Optional
import app.errorlog.TaskRunnable
import app.mapper.common.MapperFunction
import nj.b_2
import app.port.BelriNexInfo
import api.response2.ApiResponseParser as ApiJetRepoHandler
import app.state5.ScreenStateSource
import app.DispatchRunnable
import app.FilterPredicate
import tj.e_2
import app.auth2.AuthDataSource as GetUserIdInteractor
import xj.f0_2
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class QueueRepository(
    val api: QueueApi,
    val getUserIdInteractor: GetUserIdInteractor,
    responseHandler: ApiJetRepoHandler
) : ScreenStateSource {
    /**
     * Values arrive wrapped in Optional, so empty entries can be pushed here and are removed by
     * FILTER_2 before observers see them.
     */
    val responseSubject = jk.a_2<Optional<BelriNexInfo>>()

    /**
     * Starts as null; a public var, so code holding the repository can set or replace it.
     */
    var disposable: b_2? = null

    override fun start(): lj.a_2 {
        return e_2(DispatchRunnable(this))
    }

    override fun stop(): lj.a_2 {
        return e_2(TaskRunnable(this))
    }

    /**
     * Observers get BelriNexInfo from responseSubject only after FILTER_2 and
     * belriNexInfo (the payload).
     */
    override fun observeState(): lj.o_2<BelriNexInfo> =
        f0_2(responseSubject)
            .C(FilterPredicate.FILTER_2 as Predicate<Optional<BelriNexInfo>>)
            .R(MapperFunction.belriNexInfo as Function<Optional<BelriNexInfo>, BelriNexInfo>)
}
