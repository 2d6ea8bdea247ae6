package contracts

import app.driver.profile2.DriverProfile
import lj.o_2

/**
 * Implementations supply DriverProfile values through observeItems, their only required member.
 */
interface ObservableProvider {
    fun observeItems(): o_2<DriverProfile>
}
