package app.account

import account.AccountRepository
import app.configsource.ConfigSource

/**
 * Readies a signed-in driver's session (background.DispatchCallable's default kind): the config is
 * refreshed unless it is ready, then the account is loaded when one is stored but none is loaded.
 */
class AccountSetupUseCase(
    @JvmField val accountStore: AccountRepository,
    @JvmField val configSource: ConfigSource
)
