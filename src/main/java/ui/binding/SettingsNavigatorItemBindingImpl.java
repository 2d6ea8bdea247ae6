/*
 * Binds a settings row that shows a navigator image, a title and a counter from six LiveData
 * values of a SettingsNavigatorModel; the counter is derived from the installed-apps and
 * apps-count values. Each LiveData is registered under local field id 0 to 5, and a change
 * reported through onFieldChange sets the matching low bit in dirtyFlags. The two variable setters
 * set bits 64 and 128, and creation or invalidateAll sets 256. executeBindings takes and clears
 * the flags under the lock, then reads and updates only the parts whose bits are set; bits 256 and
 * 64 force every part. Clicks on the root layout reach the current dismiss listener through
 * BindingClickListener.
 */
package ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.callback.BindingClickListener;
import app.ui.click2.ImageUtils;
import app.listeners3.DismissListener;
import app.settings.model.SettingsNavigatorModel;
import navigator.NavigatorApp;
import app.ui.util.UiHelpers;
import app.util.ViewVisibilityUtil;

import ru.zennomex.driver.R;

public class SettingsNavigatorItemBindingImpl extends SettingsNavigatorItemBinding implements BindingClickListener.ClickCallback {

    public final View.OnClickListener clickListener;
    /**
     * Pending-update bits: 1, 2, 4, 8, 16 and 32 follow LiveData local fields 0 to 5, 64 marks the
     * settings item, 128 the click handler and 256 a full rebind. Bits 512 to 4096 are only ever
     * added to the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public SettingsNavigatorItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // No id map is passed, so only tagged views fill the four slots: slot 0 is the root
        // layout, and slots 1 to 3 are the image and two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are looked up once and then handed to the base binding.
    private SettingsNavigatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.showBlockingDialog.setTag(null);
        this.analytics.setTag(null);
        this.crashlytics.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        // Click source id 1 is routed back to onClick on this binding.
        this.clickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 256 alone is enough for the first pass because every update mask in
            // executeBindings includes it.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void setClickHandler(DismissListener dismissListener) {
        // The handler is only read inside onClick, so bit 128 appears in no update mask and a new
        // handler rebinds no view.
        this.dismissListener = dismissListener;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        // Property id 6 matches the click-handler case in setVariable.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setSettingsItem(SettingsNavigatorModel settingsNavigatorModel) {
        // A new model sets bit 64, which every LiveData mask includes, so all six LiveData values
        // are read again and re-registered against it.
        this.robotType = settingsNavigatorModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        // Property id 10 matches the settings-item case in setVariable.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time; with none set, a click does nothing.
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onEvent();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsNavigatorModel settingsNavigatorModel = this.robotType;
        String string = null;
        int usedAttempts;
        int totalAttempts;
        int imageRes;
        boolean shouldShowLogo;
        Boolean hasApps;
        Integer title;
        // 383 is every bit from 1 to 256 except the click-handler bit 128, so when only bit 128 is
        // set the pass touches no view.
        if ((383 & dirtyFlags2) != 0) {
            // 325 is 256, 64, 4 and 1: a full rebind, a new model, or a change in either count
            // re-reads both counts, because the counter needs both.
            if ((dirtyFlags2 & 325) != 0) {
                LiveData<Integer> liveData = settingsNavigatorModel != null ? settingsNavigatorModel.getInstalledApps() : null;
                LiveData<Integer> liveData2 = settingsNavigatorModel != null ? settingsNavigatorModel.getAppsCount() : null;
                updateLiveDataRegistration(0, liveData);
                updateLiveDataRegistration(2, liveData2);
                Integer attemptsUsed = liveData != null ? liveData.getValue() : null;
                Integer attemptsTotal = liveData2 != null ? liveData2.getValue() : null;
                // safeUnbox turns a missing model, LiveData or value into 0.
                usedAttempts = ViewDataBinding.safeUnbox(attemptsUsed);
                totalAttempts = ViewDataBinding.safeUnbox(attemptsTotal);
            } else {
                usedAttempts = 0;
                totalAttempts = 0;
            }
            // 322 adds the navigator-state bit 2 to the two forcing bits; a null state gives image
            // resource 0.
            if ((dirtyFlags2 & 322) != 0) {
                LiveData liveData3 = settingsNavigatorModel != null ? settingsNavigatorModel.getNavigatorState() : null;
                updateLiveDataRegistration(1, liveData3);
                NavigatorApp id = liveData3 != null ? (NavigatorApp) liveData3.getValue() : null;
                if (id != null) {
                    imageRes = id.getImageResource();
                } else {
                    imageRes = 0;
                }
            } else {
                imageRes = 0;
            }
            if ((dirtyFlags2 & 328) != 0) {
                LiveData<Boolean> liveData4 = settingsNavigatorModel != null ? settingsNavigatorModel.getShouldShowChoice() : null;
                updateLiveDataRegistration(3, liveData4);
                // The flag is inverted before use: a null or false value gives true, and true
                // gives false.
                shouldShowLogo = !ViewDataBinding.safeUnbox(liveData4 != null ? liveData4.getValue() : null);
            } else {
                shouldShowLogo = false;
            }
            if ((dirtyFlags2 & 336) != 0) {
                LiveData<Boolean> liveData5 = settingsNavigatorModel != null ? settingsNavigatorModel.getHasApps() : null;
                updateLiveDataRegistration(4, liveData5);
                hasApps = liveData5 != null ? liveData5.getValue() : null;
                if ((336 & dirtyFlags2) != 0) {
                    dirtyFlags2 |= hasApps == null ? 4096 : 2048;
                }
            } else {
                hasApps = null;
            }
            if ((dirtyFlags2 & 352) != 0) {
                LiveData<Integer> liveData6 = settingsNavigatorModel != null ? settingsNavigatorModel.getTitleRes() : null;
                updateLiveDataRegistration(5, liveData6);
                title = liveData6 != null ? liveData6.getValue() : null;
                if ((352 & dirtyFlags2) != 0) {
                    // Bit 1024 records a null title so the placeholder string is chosen below; 512
                    // marks a present title.
                    dirtyFlags2 |= title == null ? 1024 : 512;
                }
            } else {
                title = null;
            }
        } else {
            title = null;
            hasApps = null;
            usedAttempts = 0;
            totalAttempts = 0;
            shouldShowLogo = false;
            imageRes = 0;
        }
        // && binds before ?:, so an unset mask or a null hasApps value yields false, and only a
        // true value shows the counter.
        boolean hasAttempts = (336 & dirtyFlags2) != 0 && hasApps != null ? hasApps.booleanValue() : false;
        int placeholderId = 0;
        if ((dirtyFlags2 & 1024) != 0) {
            placeholderId = R.string.settings_navigator_empty;
        }
        if ((352 & dirtyFlags2) != 0) {
            // Example: a title LiveData holding null resolves to settings_navigator_empty; one
            // holding a resource id has that id looked up in the root's context.
            int titleId = title != null ? title.intValue() : placeholderId;
            string = getRoot().getContext().getString(titleId);
        }
        if ((256 & dirtyFlags2) != 0) {
            // The click listener is attached only on a full rebind, because the listener object
            // never changes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((322 & dirtyFlags2) != 0) {
            // Runs on a state change or a new model; resource 0 is passed when no state is known.
            UiHelpers.setImageResourceOrHide(this.showBlockingDialog, imageRes);
        }
        if ((328 & dirtyFlags2) != 0) {
            // Grayscale follows the inverted choice flag computed above.
            ImageUtils.setGrayscale(this.showBlockingDialog, shouldShowLogo);
        }
        if ((336 & dirtyFlags2) != 0) {
            ViewVisibilityUtil.setVisible(this.analytics, hasAttempts);
        }
        if ((dirtyFlags2 & 325) != 0) {
            TextView textView = this.analytics;
            // The counter view is selected once the used count reaches the total; with both at 0
            // it is selected.
            textView.setSelected(usedAttempts >= totalAttempts);
            Resources resources2 = textView.getResources();
            // Math.min keeps the remainder from going negative: 3 used of 5 leaves 2, and 7 used
            // of 5 leaves 0.
            int leftAttempts = totalAttempts - Math.min(totalAttempts, usedAttempts);
            // A remainder of 0 shows the no-attempts string; otherwise the plural form is chosen
            // by the remainder and formatted with remainder and total, for example 2 and 5.
            String text = leftAttempts == 0 ? resources2.getString(R.string.settings_navigator_no_attempts) : resources2.getQuantityString(R.plurals.settings_navigator_counter_hint, leftAttempts, new Object[]{Integer.valueOf(leftAttempts), Integer.valueOf(totalAttempts)});
            textView.setText(text);
        }
        if ((dirtyFlags2 & 352) != 0) {
            TextViewBindingAdapter.setText(this.crashlytics, string);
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
        // Local fields 0 to 5 map to bits 1, 2, 4, 8, 16 and 32. Only field id 0 counts, and
        // returning true lets the base binding schedule a rebind.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            LiveData liveData2 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            LiveData liveData3 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId == 3) {
            LiveData liveData4 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId == 4) {
            LiveData liveData5 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId == 5) {
            LiveData liveData6 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 256 is set; every update mask contains it, so the next pass refreshes every
            // view.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 6 and 10 select the two setters; any other id returns false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setClickHandler((DismissListener) variable);
        } else if (10 == variableId) {
            setSettingsItem((SettingsNavigatorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
