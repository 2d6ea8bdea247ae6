/*
 * Base binding for a settings row with two variables, a click handler and a settings item; the
 * abstract setters let a concrete binding decide how each value reaches its views.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners3.ErrorListener;
import app.settings.model.SettingsThemeModel;

public abstract class SettingsItemBaseBinding extends ViewDataBinding {
    public ErrorListener clickHandler;
    public SettingsThemeModel settingsItem;

    public SettingsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(ErrorListener errorListener);

    public abstract void setSettingsItem(SettingsThemeModel settingsThemeModel);
}
