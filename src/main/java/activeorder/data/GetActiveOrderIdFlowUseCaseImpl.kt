package activeorder.data

import api.contract.TokenApi
import app.common.Optional
import app.store.ScreenState2
import belrinex.BelriNexRepository
import lj.o_2 as Observable

class GetActiveOrderIdFlowUseCaseImpl(
    private val activeOrderIdRepository: ScreenState2
) : TokenApi,
    BelriNexRepository {

    /**
     * The active order id stream is the store's errorStream, passed through unchanged.
     */
    override fun observeActiveOrderId(): Observable<Optional<String>> {
        return activeOrderIdRepository.errorStream()
    }

    /**
     * When the robot leaves the port queue (RobotStatusPresenter), the active order's id, the first the store gives:
     * its route is shown; empty without one.
     */
    override fun refresh(): Observable<Optional<String>> = observeActiveOrderId()
}
