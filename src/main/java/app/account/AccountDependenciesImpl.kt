/*
 * Satisfies AddressSearchDependencies by handing back the DriverApi and AddressSearchScreen passed
 * to the constructor, so router and screen return the same stored instances on every read.
 */
package app.account

import app.address.screen.AddressSearchDependencies

internal class AccountDependenciesImpl(
    private val driverProfileApi: app.api.driver.DriverApi,
    private val accountLocalStorage: app.address.screen.AddressSearchScreen,
    features: app.features4.FeatureFlags
) : AddressSearchDependencies {
    override val router: app.api.driver.DriverApi get() = driverProfileApi
    override val screen: app.address.screen.AddressSearchScreen get() = accountLocalStorage
}
