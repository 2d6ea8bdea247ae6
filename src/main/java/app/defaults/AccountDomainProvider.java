/*
 * Supplies an AccountRepository on each get() call: it fetches an AccountComponent from the
 * injected Provider, passes it to j_2.e labelled "accountDomainApi", returns its getDependencies()
 * result, and throws NullPointerException rather than returning null.
 */
package app.defaults;

import account.AccountRepository;
import app.account.AccountComponent;
import fj.d_2;

import java.util.Objects;

import javax.inject.Provider;

import wk.j_2;

public final class AccountDomainProvider implements d_2 {
    public final Provider<AccountComponent> accountComponentProvider;

    public AccountDomainProvider(Provider<AccountComponent> provider) {
        this.accountComponentProvider = provider;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so every get() asks the wrapped provider again.
        AccountComponent accountComponent = this.accountComponentProvider.get();
        int initialValue = Defaults.INITIAL_VALUE;
        j_2.e(accountComponent, "accountDomainApi");
        AccountRepository accountRepository = accountComponent.getDependencies();
        Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
        return accountRepository;
    }
}
