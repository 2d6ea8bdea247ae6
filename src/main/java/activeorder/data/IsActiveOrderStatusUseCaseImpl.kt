package activeorder.data

import activeorder.domain.GetShouldAutoStartNavigationNowUseCase
import app.dispatch.DispatchFunction
import app.flags2.BooleanFlagProvider
import app.order3.OrderStatus2
import io.reactivex.Single

class IsActiveOrderStatusUseCaseImpl(
    private val settingsRepository: BooleanFlagProvider
) : GetShouldAutoStartNavigationNowUseCase {

    override fun execute(activeOrderStatus: OrderStatus2): Single<Boolean> {
        // The flag from get() is mapped through DispatchFunction, built with the given status, into
        // one Boolean.
        @Suppress("UNCHECKED_CAST")
        return settingsRepository.get().map(DispatchFunction(activeOrderStatus) as io.reactivex.functions.Function<Boolean, Boolean>)
    }

}
