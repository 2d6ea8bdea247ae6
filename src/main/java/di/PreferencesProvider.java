/*
 * Hands out the IntSetting from AppComponent.getPreferences as a javax.inject Provider; get() asks
 * the component every time and throws a NullPointerException if it returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.di4.AppComponent;

import app.setting.IntSetting;

public final class PreferencesProvider implements Provider {
    public final AppComponent component;
    public PreferencesProvider(AppComponent component) { this.component = component; }
    @Override
    public Object get() {
        IntSetting preferences = this.component.getPreferences();
        Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        return preferences;
    }
}
