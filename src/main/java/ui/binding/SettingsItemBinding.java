/*
 * Data binding for one settings row. It shows an icon and a title from the settings type of a
 * SettingsThemeModel, and a subtitle from the model's observable theme title. Clicks on the root
 * go to an ErrorListener. Setters and field changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * inputs changed. setVariable maps variable id 10 to the model and 6 to the click handler.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

import app.listeners3.ErrorListener;
import app.binding.callback.BindingClickListener;
import app.settings.model.SettingsThemeModel;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.CustomTextView;
import ru.zennomex.driver.feature.settings.SettingsItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.UiHelpers;

public class SettingsItemBinding extends SettingsItemBaseBinding implements BindingClickListener.ClickCallback {

    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    /**
     * Created once with source id 1 and attached to the root on the first pass; it calls back into
     * onClick.
     */
    public final View.OnClickListener rootClickListener;
    // Bits: 1 subtitle observable, 2 model, 4 click handler, 8 initial bind.
    public long dirtyFlags;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        // mapBindings is given no id map, and the four slots are read in order: root, icon, title,
        // subtitle.
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (ImageView) objArr[1];
        this.iconView.setTag((Object) null);
        this.titleView = (CustomTextView) objArr[2];
        this.titleView.setTag((Object) null);
        this.subtitleView = (CustomTextView) objArr[3];
        this.subtitleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.rootClickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Only bit 8 is set at first, but the masks 11 and 10 in executeBindings include it.
            // The first pass therefore also binds the model-derived views and installs the click
            // listener.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSettingsItem(SettingsThemeModel settingsItem) {
        this.settingsItem = settingsItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 10 is the model's property id, matching the id checked in setVariable.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setClickHandler(ErrorListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read once, so the value checked is the value called. With no handler, a
        // click does nothing.
        ErrorListener handler = this.clickHandler;
        boolean baseBoolean = handler != null;
        if (baseBoolean) {
            handler.onEvent();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Bits are copied and cleared under the lock, so changes arriving during binding set
            // fresh bits and cause another pass.
            this.dirtyFlags = 0L;
        }
        SettingsThemeModel settingsThemeModel = this.settingsItem;
        int resId = 0;
        ObservableInt subtitleRes = null;
        String title = null;
        String subtitle;
        // Mask 11 covers the subtitle, model and initial bits, while mask 10 leaves out the
        // subtitle bit. A change to the observable alone (bit 1) therefore recomputes the subtitle
        // but leaves the icon and title untouched.
        if ((dirty & 11L) != 0L) {
            int iconRes;
            if ((dirty & 10L) != 0L) {
                // A null model or null settings type yields resource ids of 0, which give a null
                // title and an icon id of 0 passed to setImageResourceOrHide.
                SettingsItem settingsItem = settingsThemeModel != null ? settingsThemeModel.getSettingsType() : null;
                int titleRes;
                if (settingsItem != null) {
                    titleRes = settingsItem.getTitleStringRes();
                    iconRes = settingsItem.getIconDrawableRes();
                } else {
                    iconRes = 0;
                    titleRes = 0;
                }
                title = titleRes != 0 ? getRoot().getContext().getString(titleRes) : null;
            } else {
                title = null;
                iconRes = 0;
            }
            if (settingsThemeModel != null) {
                subtitleRes = settingsThemeModel.getThemeTitle();
            }
            // Registers the current observable in slot 0, so its later changes arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, subtitleRes);
            if (subtitleRes != null) {
                resId = subtitleRes.get();
            }
            subtitle = resId != 0 ? getRoot().getContext().getString(resId) : null;
            // resId is reused: it held the subtitle resource and now carries the icon resource to
            // the view updates below.
            resId = iconRes;
        } else {
            subtitle = null;
        }
        // The click listener is installed only on the initial or invalidated pass.
        if ((dirty & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirty & 10L) != 0L) {
            UiHelpers.setImageResourceOrHide(this.iconView, resId);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirty & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableInt subtitleRes = (ObservableInt) observable;
        // Only fieldId 0 on the slot-0 observable sets bit 1; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 8 alone, which through the masks re-runs every view update on the next
            // pass.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setSettingsItem((SettingsThemeModel) variable);
        } else if (6 == variableId) {
            setClickHandler((ErrorListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
