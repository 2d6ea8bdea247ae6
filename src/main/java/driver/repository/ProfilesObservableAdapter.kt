/*
 * Serves observeProfilesList from the repository's observeMessages stream, so subscribers receive
 * UserStatus values, not profile lists.
 */
package driver.repository

import app.order.flow.OrderFlowView
import app.user.UserStatus
import driverstate.UserStatusSource
import lj.o_2

internal class ProfilesObservableAdapter(private val repository: OrderFlowView) : UserStatusSource {

    override fun observeProfilesList(): o_2<UserStatus> = repository.observeMessages()

}
