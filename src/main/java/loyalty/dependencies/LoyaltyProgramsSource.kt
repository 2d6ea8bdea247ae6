/*
 * Supplies loyalty programs from a TokenStatusRepository. It wraps the repository in a
 * DispatchCallable, passes that with 0 to b_2, and applies MapperFunction.loyaltyPrograms through
 * q.
 */
package loyalty.dependencies

import app.background.DispatchCallable
import app.mapper.common.MapperFunction
import app.driver.gateway.TokenStatusRepository
import lj.w_2
import loyalty3.LoyaltyProgramSource
import ru.zennomex.driver.domain.loyaltyprogram.impl.legacy.data.LoyaltyProgram
import yj.b_2

internal class LoyaltyProgramsSource(private val driverInfoManager: TokenStatusRepository) :
        LoyaltyProgramSource {

    override fun getLoyaltyPrograms(): w_2<List<LoyaltyProgram>> {
        // The result of q is cast unchecked to the declared type, so the element type is not
        // verified here.
        @Suppress("UNCHECKED_CAST")
        return b_2<Any?>(DispatchCallable(driverInfoManager), 0).q(MapperFunction.loyaltyPrograms) as w_2<List<LoyaltyProgram>>
    }
}
