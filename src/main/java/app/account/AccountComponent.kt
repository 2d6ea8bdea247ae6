/*
 * Declares a component whose only member exposes an AccountRepository as dependencies.
 */
package app.account

import account.AccountRepository

public interface AccountComponent {

    val dependencies: AccountRepository
}
