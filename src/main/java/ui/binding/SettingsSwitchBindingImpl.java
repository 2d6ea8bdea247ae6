/*
 * Binds a settings row with an icon, title, subtitle, separator and switch to a
 * SettingsSwitchModel whose loading, checked and enabled flags are ObservableBoolean values. Each
 * flag is registered as a local field, and onFieldChange turns its change into a dirty bit. The
 * two setters add bits 16 and 32, and creation or invalidateAll sets 64. executeBindings copies
 * and clears the flags, reads only the parts whose bits are set and pushes them to the views. The
 * switch works both ways: checkedListener, installed on a full pass, writes user toggles into the
 * model, while bit 8 pushes model changes onto the switch.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.BindingClickListener;
import app.ui.click2.ImageUtils;
import app.listeners3.CompletionListener;
import app.settings.model.SettingsSwitchModel;
import app.ui.util.UiHelpers;
import app.util.ViewVisibilityUtil;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.CustomTextView;
import ru.zennomex.driver.feature.settings.SettingsLineTheme;
import ru.zennomex.driver.feature.settings.SettingsItem;
import ru.zennomex.driver.feature.settings.ui.SettingsSwitchCompat;

public class SettingsSwitchBindingImpl extends SettingsSwitchBaseBinding implements BindingClickListener.ClickCallback {
    // Writes the switch state back into the model's checked flag.
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = switchView.isChecked();

            SettingsSwitchModel robotType = settingsItem;
            // With no model, or a model whose checked flag is null, the toggle is not recorded.
            if (robotType != null) {
                ObservableBoolean checkedState = robotType.getChecked();
                if (checkedState != null) {
                    checkedState.set(checked);
                }
            }
        }
    };
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 loading, 2 checked as local field 1, 4 enabled, 8 checked as local field 3, 16
     * model, 32 click handler, 64 full rebind. Bits 128 and 256 are added only to the local copy,
     * for unchecked and checked.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Only the base line is found by id, in slot 6; slots 0 to 5 come from tagged views.
        idMap.put(R.id.baseLine, 6);
    }

    public SettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idMap));
    }

    // The views are looked up once and then handed to the base binding.
    private SettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the base line, 2 the separator, 1 the icon and 5 the switch; slots 0, 3 and 4
        // are kept in this class below.
        super(bindingComponent, root, 4,
                (View) bindings[6],
                (View) bindings[2],
                (ImageView) bindings[1],
                (SettingsSwitchCompat) bindings[5]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        CustomTextView customTextView = (CustomTextView) bindings[3];
        this.titleView = customTextView;
        customTextView.setTag(null);
        CustomTextView customTextView2 = (CustomTextView) bindings[4];
        this.subtitleView = customTextView2;
        customTextView2.setTag(null);
        this.separatorView.setTag(null);
        this.iconView.setTag(null);
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click source id 1 is routed back to onClick on this binding.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 64 alone starts a full pass, because every update mask in executeBindings
            // includes it.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(CompletionListener completionListener) {
        // Bit 32 is in no update mask: onClick reads the handler when clicked, so a new handler
        // needs no view work.
        this.clickHandler = completionListener;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setSettingsItem(SettingsSwitchModel settingsSwitchModel) {
        // A new model sets bit 16, which every update mask includes, so all four flags are re-read
        // and re-registered.
        this.settingsItem = settingsSwitchModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click with no handler set does nothing.
        CompletionListener completionListener = this.clickHandler;
        if (completionListener != null) {
            completionListener.onEvent();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing under the lock lets a change that arrives during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsSwitchModel settingsItem3 = this.settingsItem;
        boolean loading;
        int bg;
        int iconRes;
        String string;
        boolean checked;
        boolean enabled;
        boolean active;
        // 95 is every bit from 1 to 64 except the click-handler bit 32.
        if ((95 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 81) != 0) {
                ObservableBoolean loadingField = settingsItem3 != null ? settingsItem3.getLoading() : null;
                updateRegistration(0, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // Title text, separator background and icon depend only on the model, so they refresh
            // on a new model or a full pass (80 is 64 plus 16).
            if ((dirtyFlags2 & 80) != 0) {
                SettingsLineTheme designType = settingsItem3 != null ? settingsItem3.getDesignType() : null;
                SettingsItem type = settingsItem3 != null ? settingsItem3.getSettingsType() : null;
                bg = designType != null ? designType.getVerticalLine() : 0;
                int titleStringRes;
                if (type != null) {
                    titleStringRes = type.getTitleStringRes();
                    iconRes = type.getIconDrawableRes();
                } else {
                    titleStringRes = 0;
                    iconRes = 0;
                }
                // A title resource of 0, from a missing type, leaves the text null instead of
                // looking up resource 0.
                string = titleStringRes != 0 ? getRoot().getContext().getString(titleStringRes) : null;
            } else {
                bg = 0;
                string = null;
                iconRes = 0;
            }
            if ((dirtyFlags2 & 82) != 0) {
                ObservableBoolean checkedField = settingsItem3 != null ? settingsItem3.getChecked() : null;
                updateRegistration(1, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                } else {
                    checked = false;
                }
                if ((dirtyFlags2 & 82) != 0) {
                    // 256 or 128 records the checked state, which decides which subtitle resource
                    // is read below.
                    dirtyFlags2 |= checked ? 256 : 128;
                }
            } else {
                checked = false;
            }
            if ((dirtyFlags2 & 84) != 0) {
                ObservableBoolean boundField = settingsItem3 != null ? settingsItem3.getEnabled() : null;
                updateRegistration(2, boundField);
                if (boundField != null) {
                    enabled = boundField.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            if ((dirtyFlags2 & 88) != 0) {
                // The checked flag is read a second time under local field 3; its bit 8 drives the
                // selected state and the switch, while bit 2 drives the subtitle.
                ObservableBoolean checked2 = settingsItem3 != null ? settingsItem3.getChecked() : null;
                updateRegistration(3, checked2);
                if (checked2 != null) {
                    active = checked2.get();
                } else {
                    active = false;
                }
            } else {
                active = false;
            }
        } else {
            loading = false;
            bg = 0;
            enabled = false;
            active = false;
            string = null;
            iconRes = 0;
            checked = false;
        }
        // Example: checked true sets bit 256, so the title resource comes from getTitleRes;
        // checked false sets 128, and getDescriptionRes is read instead.
        int curTitleResId = (dirtyFlags2 & 256) != 0 && settingsItem3 != null ? settingsItem3.getTitleRes() : 0;
        int curDescriptionResId = (dirtyFlags2 & 128) != 0 && settingsItem3 != null ? settingsItem3.getDescriptionRes() : 0;
        // Checked rows show the title resource as subtitle and unchecked rows the description
        // resource; without bit 2, 16 or 64 the subtitle is left alone.
        if ((dirtyFlags2 & 82) != 0) {
            if (checked) {
                curDescriptionResId = curTitleResId;
            }
        } else {
            curDescriptionResId = 0;
        }
        if ((dirtyFlags2 & 84) != 0) {
            // setOnClickListener makes the view clickable, so setClickable has to follow it for a
            // disabled item to stay unclickable.
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setClickable(enabled);
            this.switchView.setEnabled(enabled);
        }
        if ((dirtyFlags2 & 80) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string);
            ImageUtils.setBackgroundFromResource(this.separatorView, bg);
            UiHelpers.setImageResourceOrHide(this.iconView, iconRes);
        }
        // A resource of 0 leaves the previous subtitle text in place.
        if ((82 & dirtyFlags2) != 0 && curDescriptionResId != 0) {
            this.subtitleView.setText(curDescriptionResId);
        }
        if ((dirtyFlags2 & 88) != 0) {
            this.separatorView.setSelected(active);
            this.iconView.setSelected(active);
            // Comparing first avoids calling setChecked when the switch already matches. A real
            // change fires checkedListener, and ObservableBoolean.set ignores the unchanged value,
            // so no loop forms.
            if (this.switchView.isChecked() != active) {
                this.switchView.setChecked(active);
            }
        }
        if ((dirtyFlags2 & 81) != 0) {
            // The separator's visibility follows the loading flag; a missing flag counts as false.
            ViewVisibilityUtil.setVisible(this.separatorView, loading);
        }
        // The write-back listener is installed only on a full pass; the null argument adds no
        // other checked-change callback.
        if ((dirtyFlags2 & 64) != 0) {
            CompoundButton button = this.switchView;
            InverseBindingListener listener = this.checkedListener;
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(button, null, listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 3 map to bits 1, 2, 4 and 8; only field id 0 marks the binding dirty,
        // and true lets the base binding schedule a rebind.
        if (localFieldId == 0) {
            ObservableBoolean observable = (ObservableBoolean) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            ObservableBoolean observable2 = (ObservableBoolean) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            ObservableBoolean observable3 = (ObservableBoolean) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 3) {
            return false;
        } else {
            ObservableBoolean observable4 = (ObservableBoolean) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set; it is present in every mask, so the next pass redoes every view
            // and reinstalls the switch listener.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 6 and 10 select the two setters; any other id returns false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setClickHandler((CompletionListener) variable);
        } else if (10 == variableId) {
            setSettingsItem((SettingsSwitchModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
