/*
 * Binds a car row to a ProfileCarViewModel (first) and a CarClickListener (second). The model's
 * selected flag drives rootLayout's selected state, and its profileCar fills the title, the
 * registration-number subtitle and the blocked-status body. Both model fields are observables
 * registered in slots 0 and 1, so their changes come back through onFieldChange as dirty bits 0x1
 * and 0x2. Replacing first sets 0x4, replacing second sets 0x8, and a full bind sets 0x10.
 * executeBindings takes the bits once and refreshes only the views whose mask they hit.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.driver.profile.CarClickListener;
import app.driver.profile.ProfileCarViewModel;
import app.driver.profile2.ProfileCar;
import app.binding.callback.BindingClickListener;
import app.ui.click2.ImageUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import text.StringUtils;

import ru.zennomex.driver.core.ui.view.CustomTextView;
import ru.zennomex.driver.wilhelm.design.system.text.Body2TextView;

public class CarInfoBindingImpl extends AbstractPairBinding implements BindingClickListener.ClickCallback {

    // views
    public final LinearLayout rootLayout;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final Body2TextView bodyText;

    /**
     * Starts all ones, and the constructor replaces it with 0x10 so the first pass attaches the
     * listener and binds every view. It is always accessed under the instance lock.
     */
    public long dirtyFlags = -1;

    // listeners
    public final View.OnClickListener rootClickListener;

    public CarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root layout, the title, the subtitle and the body,
        // unpacked by index below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: first.selected and
        // first.profileCar.
        super(bindingComponent, root, 2);

        LinearLayout rootView = (LinearLayout) bindings[0];
        this.rootLayout = rootView;
        this.rootLayout.setTag(null);

        CustomTextView titleText = (CustomTextView) bindings[1];
        this.titleText = titleText;
        this.titleText.setTag(null);

        CustomTextView subtitleText = (CustomTextView) bindings[2];
        this.subtitleText = subtitleText;
        this.subtitleText.setTag(null);

        Body2TextView bodyBinding = (Body2TextView) bindings[3];
        this.bodyText = bodyBinding;
        this.bodyText.setTag(null);

        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        // Source id 1 is not read by onClick, which has only the root to handle.
        rootClickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. fieldId 0 means
        // the whole observable changed, and only that case marks a bit and returns true.
        switch (localFieldId) {
            case 0: {
                return onChangeFirstSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeFirstProfileCar((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFirstSelected(androidx.databinding.ObservableBoolean FirstSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstProfileCar(androidx.databinding.ObservableField FirstProfileCar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSecond(CarClickListener Second) {
        this.second = Second;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 6 matches the id setVariable routes to setSecond. No view reads second, so bit 0x8 only
        // schedules a pass; onClick reads the field when the row is tapped.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setFirst(ProfileCarViewModel First) {
        this.first = First;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        CarClickListener second = this.second;
        // A tap with no listener set does nothing.
        if (second != null) {
            second.onClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileCarViewModel first = this.first;

        boolean firstSelected;
        String carNumberText;
        int statusVisibility;
        ProfileCar FirstProfileCar;
        String statusText;

        // 0x17 is every bit except 0x8, so a pass started only by setSecond reads nothing and
        // touches no view.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 covers a selected change, a new first or a full bind. Example:
            // first.selected.set(true) marks 0x1, so only this block and the setSelected call
            // below run.
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableBoolean FirstSelected;
                if (first != null) {
                    // read first.selected
                    FirstSelected = first.selected;
                } else {
                    FirstSelected = null;
                }
                // Registering slot 0 on the current observable replaces the one watched before, so
                // after a new first only that model's flag triggers updates. A null first or a
                // null flag binds false.
                updateRegistration(0, FirstSelected);
                if (FirstSelected != null) {
                    // read the value of first.selected
                    firstSelected = FirstSelected.get();
                } else {
                    firstSelected = false;
                }
            } else {
                firstSelected = false;
            }
            // This block reads first.profileCar without registering it. It runs on first bind, a
            // new first or a profileCar change (0x2), so the subtitle and the body stay current.
            if ((dirtyFlags & 0x16L) != 0 && first != null) {
                ProfileCar statusCar = first.profileCar.get();
                statusText = "";
                if (statusCar != null) {
                    String carStatusText = statusCar.getStatusText();
                    if (carStatusText != null) {
                        statusText = carStatusText;
                    }
                }
                ProfileCar regNumCar = first.profileCar.get();
                String regNum;
                // A missing car or a null number leaves regNum empty, which gives a blank subtitle
                // instead of a formatted string.
                if (regNumCar == null || (regNum = regNumCar.getRegNum()) == null) {
                    regNum = "";
                }
                carNumberText = StringUtils.isEmpty(regNum)
                        ? ""
                        : first.resources.formatString(ru.zennomex.driver.R.string.driver_profile_car_number, regNum);
                ProfileCar blockedCar = first.profileCar.get();
                // The body shows only for a car whose isBlocked is true; a missing car hides it.
                statusVisibility = (blockedCar == null ? false : blockedCar.isBlocked()) ? View.VISIBLE : View.GONE;
            } else {
                // When first is null these defaults are bound below. statusVisibility 0 equals
                // View.VISIBLE.
                carNumberText = null;
                statusVisibility = 0;
                statusText = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField profileCar;
                if (first != null) {
                    // read first.profileCar
                    profileCar = first.profileCar;
                } else {
                    profileCar = null;
                }
                // Slot 1 watches first.profileCar, so a later set on it marks 0x2 and refreshes
                // the title, subtitle and body.
                updateRegistration(1, profileCar);
                if (profileCar != null) {
                    // read the value of first.profileCar
                    FirstProfileCar = (ProfileCar) profileCar.get();
                } else {
                    FirstProfileCar = null;
                }
            } else {
                FirstProfileCar = null;
            }
        } else {
            firstSelected = false;
            carNumberText = null;
            statusVisibility = 0;
            statusText = null;
            FirstProfileCar = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full bind, and the same listener object serves
            // for the binding's whole life.
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.rootLayout.setSelected(firstSelected);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Joins color, mark, model and year, each passed through ImageUtils.trimOrEmpty, with
            // single spaces. No car gives an empty title.
            this.titleText.setText(FirstProfileCar != null
                    ? String.format("%s %s %s %s", ImageUtils.trimOrEmpty(FirstProfileCar.getColor()),
                            ImageUtils.trimOrEmpty(FirstProfileCar.getMark()),
                            ImageUtils.trimOrEmpty(FirstProfileCar.getModel()),
                            ImageUtils.trimOrEmpty(FirstProfileCar.getYear()))
                    : "");
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // All three views depend on profileCar or on first, so they share the 0x16 mask used
            // for the title.
            TextViewBindingAdapter.setText(this.subtitleText, carNumberText);
            this.bodyText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.bodyText, statusText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 6 and 10 leave both fields untouched and return false.
        if (6 == variableId) {
            setSecond((CarClickListener) variable);
        } else if (10 == variableId) {
            setFirst((ProfileCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
