package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listeners3.DismissListener;
import app.settings.model.SettingsNavigatorModel;

/**
 * The binding of layout/settings_item_navigator, as the data binding compiler makes it: the row's
 * icon and two texts, its click handler and its model (SettingsNavigatorItemBindingImpl sets them).
 */
public abstract class SettingsNavigatorItemBinding extends ViewDataBinding {
    public final ImageView showBlockingDialog;
    public final TextView analytics;
    public final TextView crashlytics;
    public DismissListener dismissListener;
    public SettingsNavigatorModel robotType;

    protected SettingsNavigatorItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView showBlockingDialog, TextView analytics, TextView crashlytics) {
        super(bindingComponent, root, localFieldCount);
        this.showBlockingDialog = showBlockingDialog;
        this.analytics = analytics;
        this.crashlytics = crashlytics;
    }

    public DismissListener getClickHandler() {
        return dismissListener;
    }

    public abstract void setClickHandler(DismissListener dismissListener);

    public SettingsNavigatorModel getSettingsItem() {
        return robotType;
    }

    public abstract void setSettingsItem(SettingsNavigatorModel settingsNavigatorModel);
}
