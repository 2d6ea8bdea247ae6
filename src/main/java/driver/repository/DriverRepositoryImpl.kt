/*
 * Keeps driver-related state in four stream fields and exposes write and observe methods over
 * them. Each write method hands its value to one field's f. The matching observe methods return
 * that field directly or a chain derived from it. registrationSubject alone feeds observeRoute,
 * observeVisibility, observeMessages and isAttached, so one setRoute call reaches all four. Pairs:
 * removeItem with observeDriverInfo, addState with observeItems, and clear with observeCleanup.
 */
package driver.repository

import app.common.Optional
import app.driver.profile2.ActiveOrderData
import app.driver.profile2.DriverInfoData
import app.driver.profiles.DriverProfilesData
import app.order.flow.OrderFlowView
import app.user.UserStatus
import jk.a_2
import jk.c_2
import lj.o_2
import register.type.DataRegisterTypeMapper
import ru.zennomex.driver.api.data.register.isRegistrationPassed
import xj.f0_2

class DriverRepositoryImpl(@JvmField val dataToDomainRegisterTypeMapper: DataRegisterTypeMapper) :
    OrderFlowView {

    /**
     * Written by removeItem; a null item is stored wrapped as Optional(null) rather than dropped.
     */
    private val driverSubject = a_2<Optional<DriverInfoData>>()
    private val stateSubject = a_2<Optional<DriverProfilesData>>()
    private val registrationSubject = a_2<ActiveOrderData>()
    private val cleanupSubject = c_2<Unit>()

    override fun observeItems(): o_2<Optional<DriverProfilesData>> = stateSubject

    // Emits only when the registration-passed flag actually changes
    override fun observeVisibility(): o_2<Boolean> =
        f0_2(registrationSubject.u().R { it.isRegistrationPassed() }.u())

    override fun observeRoute(): o_2<ActiveOrderData> = registrationSubject

    override fun observeCleanup(): o_2<Unit> = f0_2(cleanupSubject)

    override fun observeDriverInfo(): o_2<Optional<DriverInfoData>> = driverSubject

    override fun isAttached(): Boolean = registrationSubject.z0().isRegistrationPassed()

    /**
     * Turns each ActiveOrderData into a UserStatus by invoking dataToDomainRegisterTypeMapper as a
     * function.
     */
    override fun observeMessages(): o_2<UserStatus> =
        f0_2(registrationSubject.R { dataToDomainRegisterTypeMapper(it) }.u())

    override fun removeItem(item: DriverInfoData?) = driverSubject.f(Optional(item))

    override fun setRoute(route: ActiveOrderData) = registrationSubject.f(route)

    override fun addState(state: DriverProfilesData) = stateSubject.f(Optional(state))

    override fun clear() = cleanupSubject.f(Unit)

}
