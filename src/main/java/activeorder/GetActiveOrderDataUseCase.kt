package activeorder

import app.driver.profile2.ActiveOrderData
import lj.o_2

/** The driver's state as the server reports it (ActiveOrderData), as a stream. */
interface GetActiveOrderDataUseCase {
    operator fun invoke(): o_2<ActiveOrderData>
}
