package settings

import account.AccountRepository
import app.address.screen.AddressSearchDependencies
import app.provider.DriverAccountMapper
import driver.account.DriverAccountRepository

/**
 * The settings component that app.defaults.DependenciesProvider builds from the account's dependencies (the driver
 * API and the account's storage): the driver's account over them, as the application's graph makes its own.
 */
internal class SettingsViewModel(dependencies: AddressSearchDependencies, marker: Any?) : SettingsComponent {
    override val dependencies: AccountRepository =
        DriverAccountRepository(dependencies.router, dependencies.screen, DriverAccountMapper())
}
