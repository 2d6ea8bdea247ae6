/*
 * Adapts the app component to a javax.inject Provider of StringResolver by calling the component's
 * getNavigation on every get.
 */
package app.di22;

import java.util.Objects;

import javax.inject.Provider;

import resources2.StringResolver;

public final class AccountProvider
implements Provider<StringResolver> {
    public final AppComponent component;

    public AccountProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public StringResolver get() {
        StringResolver stringResolver = this.component.getNavigation();
        // A null from the component throws NullPointerException here, so it never reaches the
        // injection site.
        Objects.requireNonNull(stringResolver, "Cannot return null from a non-@Nullable component method");
        return stringResolver;
    }
}
