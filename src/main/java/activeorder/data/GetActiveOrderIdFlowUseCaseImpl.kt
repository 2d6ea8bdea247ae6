package activeorder.data

import api.contract.TokenApi
import app.common.Optional
import app.store.ScreenState2
import lj.o_2 as Observable

class GetActiveOrderIdFlowUseCaseImpl(
    private val activeOrderIdRepository: ScreenState2
) : TokenApi {

    /**
     * The token stream is the store's errorStream, passed through unchanged.
     */
    override fun fetchToken(): Observable<Optional<String>> {
        return activeOrderIdRepository.errorStream()
    }
}
