/*
 * Fills a driver profile row from a ProfileItemViewModel. The profile's full name, company name
 * and formatted call sign go to text views, a status or blocked label goes to the value view, and
 * the selected state and click listener go to the root layout. Setters and observable callbacks
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, re-reads only the inputs whose bits are set, and re-registers observers on item.profile
 * and item.selected. Clicks are forwarded to the current OnSelectedCallback.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.driver.profile2.DriverProfile;

import driver.profiles.ui.OnSelectedCallback;
import driver.profiles.ui.ProfileItemViewModel;

import app.util.ViewVisibilityUtil;
import kotlin.text.StringsKt;

public class CallSignBinding extends CallSignBaseBinding implements app.binding.callback.BindingClickListener.ClickCallback {

    /**
     * Bits: 0x1 means the item.profile value changed, 0x2 item.selected changed, 0x4 item set, 0x8
     * callback set, and 0x10 a full rebind including the click listener. 0x20 and higher are set
     * only on the local copy inside executeBindings. The -1 initializer runs before the
     * constructor body, which then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * A single listener instance with source id 1, created once and attached in executeBindings;
     * it routes to onClick below.
     */
    public final android.view.View.OnClickListener onSelect;

    public CallSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private CallSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches item.profile and slot 1 watches item.selected. Binding
        // slots map 1 to detail, 3 to subtitle, 2 to title and 4 to value.
        super(bindingComponent, root, 2
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[1]
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[3]
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[2]
            , (ru.zennomex.driver.core.ui.view.CustomTextView) bindings[4]
            );
        this.detailView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        // listeners
        this.onSelect = new app.binding.callback.BindingClickListener(this, 1);
        synchronized(this) {
            // 0x10 forces the first executeBindings to run every block, since each mask includes
            // it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ProfileItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 10 is the same id setVariable routes to setItem.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setCallback(OnSelectedCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new callback changes no view. onClick
            // reads mCallback at click time and picks up the new callback anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 for
        // item.profile, 1 for item.selected. Returning true lets the runtime schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProfile((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProfile(androidx.databinding.ObservableField ItemProfile, int fieldId) {
        // Observables report a value change with field id 0. Any other id is ignored and returns
        // false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        OnSelectedCallback callback = mCallback;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // sourceId is not checked because onSelect, created with id 1, is the only listener routed
        // here.
        if (callbackJavaLangObjectNull) {
            callback.onSelected();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemProfileBankIdValue = null;
        java.lang.String callsign = null;
        boolean itemProfileActive = false;
        boolean itemProfileNotActive = false;
        java.lang.String itemProfileStatusText = null;
        boolean profileStatusTextSNull = false;
        boolean itemSelected = false;
        boolean constraintEmpty = false;
        java.lang.String empty = null;
        boolean ItemProfile_BlockedStatusText = false;
        androidx.databinding.ObservableField ItemProfile = null;
        DriverProfile itemProfileValue = null;
        androidx.databinding.ObservableBoolean Item_Selected = null;
        java.lang.String profileFullNameValue = null;
        ProfileItemViewModel item = mItem;
        java.lang.String itemProfileCompanyNameValue = null;

        // 0x17 covers every input that feeds a read below, so a pass holding only 0x8 skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 means profile value, item or full rebind; 0x16 below means selected, item or
            // full rebind.
            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.profile
                    ItemProfile = item.getProfile();
                }
                // Registers item.profile under local id 0 so its changes reach
                // onChangeItemProfile. When item is null, the null argument drops any observer
                // left from an earlier item.
                updateRegistration(0, ItemProfile);


                if (ItemProfile != null) {
                    // read the value of item.profile
                    itemProfileValue = (DriverProfile) ItemProfile.get();
                }


                // isActive is read only from a non-null profile, so a missing profile counts as
                // not active.
                if (itemProfileValue != null) {
                    itemProfileStatusText = itemProfileValue.getStatusText();
                    itemProfileBankIdValue = itemProfileValue.getBankId();
                    profileFullNameValue = itemProfileValue.getFullName();
                    itemProfileCompanyNameValue = itemProfileValue.getCompanyName();
                    itemProfileActive = itemProfileValue.isActive();
                }

                // statusText == null
                profileStatusTextSNull = itemProfileStatusText == null;
                // read @string/call_sign
                callsign = this.subtitleView.getResources().getString(ru.zennomex.driver.R.string.call_sign, itemProfileBankIdValue);
                itemProfileNotActive = !itemProfileActive;


                // 0x20 marks a non-null status so the isBlank check runs; 0x40 marks a null
                // status, where that check is skipped.
                if((dirtyFlags & 0x15L) != 0) {
                    if(profileStatusTextSNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.selected
                        Item_Selected = item.getSelected();
                    }
                    updateRegistration(1, Item_Selected);


                    if (Item_Selected != null) {
                        // read the value of item.selected
                        itemSelected = Item_Selected.get();
                    }
            }
        }


        // only evaluated when the status text is not null
        if ((dirtyFlags & 0x20L) != 0) {
                // For example, a status of three spaces is blank, so the blocked flag becomes true
                // and the value view shows the blocked string.
                constraintEmpty = StringsKt.isBlank(itemProfileStatusText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // A null status text counts as blocked outright; otherwise the StringsKt.isBlank result
                // decides. For example, a null status shows the blocked string, and a non-null
                // status with S false shows the status text itself.
                if(profileStatusTextSNull) {
                        ItemProfile_BlockedStatusText = profileStatusTextSNull;
                }
                else {
                        ItemProfile_BlockedStatusText = constraintEmpty;
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(ItemProfile_BlockedStatusText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Worked case: with no profile value, status is null and isActive is false. So empty
            // becomes the blocked string, and the value view is shown because it is bound to the
            // inverse of active.
            empty = ((ItemProfile_BlockedStatusText) ? (this.getRoot().getContext().getString(ru.zennomex.driver.R.string.blocked)) : (itemProfileStatusText));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, itemProfileCompanyNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, callsign);
            ViewVisibilityUtil.bindVisibility(this.subtitleView, itemProfileBankIdValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, profileFullNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, empty);
            ViewVisibilityUtil.setVisible(this.valueView, itemProfileNotActive);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on a full rebind (constructor or invalidateAll);
            // ordinary item changes leave it in place.
            this.mboundView0.setOnClickListener(this.onSelect);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A selection change alone (0x2) updates only this, without re-reading the profile.
            this.mboundView0.setSelected(itemSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10 and 6 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false to tell the caller it was not handled.
        if (10 == variableId) {
            setItem((ProfileItemViewModel) variable);
        } else if (6 == variableId) {
            setCallback((OnSelectedCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x10 rather than OR-ing still re-runs every block, because each mask
            // contains 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
