/*
 * Exposes the QualityApi returned by the held RouterHolder's getRouter() as a Provider. It asks
 * the holder again on each get() and throws NullPointerException with a fixed message when the
 * result is null.
 */
package app.di.providers2;

import app.network.api.QualityApi;

import java.util.Objects;

import javax.inject.Provider;

import app.routing2.RouterHolder;

public final class HrComponentProvider implements Provider {
    public final RouterHolder component;

    public HrComponentProvider(RouterHolder routerHolder) {
        this.component = routerHolder;
    }

    @Override 
    public Object get() {
        QualityApi qualityApi = this.component.getRouter();
        Objects.requireNonNull(qualityApi, "Cannot return null from a non-@Nullable component method");
        return qualityApi;
    }
}
