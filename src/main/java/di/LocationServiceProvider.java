/*
 * Hands out the ObjectSetting from AppComponent.getLocationService as a javax.inject Provider;
 * each get() asks again, and a null result throws a NullPointerException with the given message.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import app.setting.ObjectSetting;

public final class LocationServiceProvider implements Provider {
    public final AppComponent component;
    public LocationServiceProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        ObjectSetting setting = this.component.getLocationService();
        Objects.requireNonNull(setting, "Cannot return null from a non-@Nullable component method");
        return setting;
    }
}
