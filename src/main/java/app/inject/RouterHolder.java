package app.inject;

import javax.inject.Provider;

/**
 * Holds the provider of a router, so that the router is built only when first asked for
 * (app.action.delegate.ServiceFactory2 kind 15 builds it). Nothing reads it yet, so it holds no
 * other member.
 */
public final class RouterHolder {
    private final Provider<?> routerProvider;

    public RouterHolder(Provider<?> routerProvider) {
        this.routerProvider = routerProvider;
    }
}
