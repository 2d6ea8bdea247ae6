/*
 * Base binding for a settings row with a switch. It keeps the separator, icon and switch views
 * that a concrete binding passes in. It also holds the click handler and switch model that the
 * abstract setters assign.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.listeners3.CompletionListener;
import app.settings.model.SettingsSwitchModel;
import ru.zennomex.driver.feature.settings.ui.SettingsSwitchCompat;

public abstract class SettingsSwitchBaseBinding extends ViewDataBinding {
    public final View separatorView;
    public final ImageView iconView;
    public final SettingsSwitchCompat switchView;
    /**
     * Both fields hold null until a concrete setter assigns them.
     */
    public CompletionListener clickHandler;
    public SettingsSwitchModel settingsItem;

    public SettingsSwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View baseLine, View separatorView, ImageView iconView, SettingsSwitchCompat switchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.iconView = iconView;
        this.switchView = switchView;
    }

    public abstract void setClickHandler(CompletionListener completionListener);

    public abstract void setSettingsItem(SettingsSwitchModel settingsSwitchModel);
}
