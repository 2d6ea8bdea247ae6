/*
 * Binds an EditableImageItem card. The item's image Uri is loaded into the left icon along with
 * its load callbacks. Its loading, error and selected observables drive the visibility of the
 * progress bar, right icon and photo view, and the value from getItemId is shown as date and time
 * text. Three click listeners route left, right and photo clicks through one onClick to the
 * ResultCallback. Setters and observable callbacks OR bits into mDirtyFlags, and executeBindings
 * takes and clears them, re-registers observers and updates only the affected views.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ResultCallback;
import chat2.ChatImageBindingKt;
import app.ui.click2.ImageUtils;
import app.config.items.EditableImageItem;

import kotlin.Unit;

import app.util.ViewVisibilityUtil;

public class ImageCardBinding2 extends ImageCardBinding implements app.binding.callback.BindingClickListener.ClickCallback {

    /**
     * Only the card view has an id entry, at slot 6; the other views fill slots 1 to 5 from their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        sViewsWithIds.put(ru.zennomex.driver.R.id.imageCardView, 6);
    }

    /**
     * Bits: 0x1 image, 0x2 loading, 0x4 error, 0x8 selected, 0x10 item set, 0x20 callback set, and
     * 0x40 a full rebind that also attaches the click listeners.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.ImageView leftIcon;
    public final ProgressBar progressIndicator;
    public final android.widget.ImageView rightIcon;
    public final TextView titleView;
    public final View.OnClickListener onRightClick;
    public final View.OnClickListener onCenterClick;
    public final View.OnClickListener onLeftClick;

    public ImageCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ImageCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observable: 0 image, 1 loading, 2 error, 3 selected. Slot 6
        // is the card and slot 1 the photo view.
        super(bindingComponent, root, 4
            , (CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.leftIcon = (android.widget.ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.progressIndicator = (ProgressBar) bindings[3];
        this.progressIndicator.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.photoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        // listeners
        this.onRightClick = new app.binding.callback.BindingClickListener(this, 3);
        this.onCenterClick = new app.binding.callback.BindingClickListener(this, 1);
        this.onLeftClick = new app.binding.callback.BindingClickListener(this, 2);
        synchronized(this) {
            // 0x40 is in every mask, so the first pass runs every block.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(ResultCallback Callback) {
        this.callback = Callback;
        synchronized(this) {
            // No mask includes 0x20, so no rebind work follows a new callback; clicks read
            // this.callback at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setItem(EditableImageItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImage((androidx.databinding.ObservableField<Uri>) object, fieldId);
            case 1 :
                return onChangeItemLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImage(androidx.databinding.ObservableField<Uri> ItemImage, int fieldId) {
        // Field id 0 is the value change an observable reports; other ids return false and mark
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(androidx.databinding.ObservableBoolean ItemLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableBoolean ItemError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Mapping: 1 (photo) calls onSuccess, 2 (left icon) calls onFailure, and 3 (right icon)
        // calls onComplete; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                ResultCallback callback = this.callback;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onSuccess();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                ResultCallback callback = this.callback;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onFailure();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                ResultCallback callback = this.callback;
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onComplete();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean Item_Error = false;
        kotlin.jvm.functions.Function1<Exception, Unit> itemOnLoadError = null;
        androidx.databinding.ObservableField<Uri> ItemImage = null;
        kotlin.jvm.functions.Function0<Unit> itemOnLoadSuccess = null;
        boolean Item_Selected = false;
        boolean Item_Loading = false;
        long ItemDateReceived = 0;
        Uri ItemImageGet = null;
        // This one local holds the loading, then the error, then the selected observable. Each
        // block reassigns it from item before registering. With a null item it stays null, so all
        // three registrations are cleared.
        androidx.databinding.ObservableBoolean Item = null;
        EditableImageItem item = this.item;

        // 0x5f is every bit except 0x20, so a callback-only change reads nothing.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means image changed, item set, or full rebind. The load callbacks are read from
            // the same item as the image.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.onLoadError
                        itemOnLoadError = item.getOnLoadError();
                        // read item.onLoadSuccess
                        itemOnLoadSuccess = item.getOnLoadSuccess();
                        // read item.image
                        ItemImage = item.getImage();
                    }
                    updateRegistration(0, ItemImage);


                    if (ItemImage != null) {
                        // read the value of item.image
                        ItemImageGet = ItemImage.get();
                    }
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    if (item != null) {
                        // read item.dateReceived
                        ItemDateReceived = item.getItemId();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.loading
                        Item = item.getLoading();
                    }
                    updateRegistration(1, Item);


                    if (Item != null) {
                        // read the value of item.loading
                        Item_Loading = Item.get();
                    }
            }
            // Worked case: an error flip sets only 0x4. So 0x5f passes, only this block re-reads
            // error, and only the right icon's visibility changes below.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read item.error
                        Item = item.getError();
                    }
                    updateRegistration(2, Item);


                    if (Item != null) {
                        // read the value of item.error
                        Item_Error = Item.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (item != null) {
                        // read item.selected
                        Item = item.getSelected();
                    }
                    updateRegistration(3, Item);


                    if (Item != null) {
                        // read the value of item.selected
                        Item_Selected = Item.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind; item changes leave them in place.
            this.leftIcon.setOnClickListener(this.onLeftClick);
            this.rightIcon.setOnClickListener(this.onRightClick);
            this.photoView.setOnClickListener(this.onCenterClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Runs whenever the image or the item changes, passing the item's error and success
            // functions. With a null item all three arguments are null.
            ChatImageBindingKt.loadImage(this.leftIcon, ItemImageGet, itemOnLoadError, itemOnLoadSuccess);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The progress bar visibility follows loading.
            ViewVisibilityUtil.setVisible(this.progressIndicator, Item_Loading);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // The right icon visibility follows error.
            ViewVisibilityUtil.setVisible(this.rightIcon, Item_Error);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            ImageUtils.setDateTimeText(this.titleView, ItemDateReceived);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The photo view visibility follows selected.
            ViewVisibilityUtil.setVisible(this.photoView, Item_Selected);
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
        // Ids 6 and 10 match the ids the setters notify; other ids return false.
        if (6 == variableId) {
            setCallback((ResultCallback) variable);
        } else if (10 == variableId) {
            setItem((EditableImageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x40, which every mask contains, so the next pass redraws all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
