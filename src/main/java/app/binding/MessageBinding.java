/*
 * Binds a SelectableTextItem to a message row. The item's text observable fills the subtitle, its
 * selected observable shows or hides the image view, and the value from getItemId is shown as date
 * and time in the message view. A click on the image view calls the CompletionCallback's
 * onComplete. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.CompletionCallback;
import app.ui.click2.ImageUtils;
import app.config.items.SelectableTextItem;

import app.util.ViewVisibilityUtil;

public class MessageBinding extends MessageBaseBinding implements app.binding.callback.BindingClickListener.ClickCallback {

    /**
     * Only the guideline has an id entry (slot 4); the other views come from their binding tags.
     */
    public static final SparseIntArray sViewsWithIds =
        new SparseIntArray();

    static {
        sViewsWithIds.put(ru.zennomex.driver.R.id.messageGuideline, 4);
    }

    /**
     * Bits: 0x1 selected changed, 0x2 description changed, 0x4 item set, 0x8 callback set, and
     * 0x10 a full rebind that also attaches the click listener.
     */
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.TextView messageView;
    public final android.view.View.OnClickListener onMessageClick;

    public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches item.selected and local field 1 the text observable. Slot 1 is the
        // image, 2 the subtitle and 3 the message view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(ru.zennomex.driver.R.id.dataBinding, this);
        // listeners
        this.onMessageClick = new app.binding.callback.BindingClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setItem(SelectableTextItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setCallback(CompletionCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x8 is in no mask below; onClick reads mCallback when clicked, so nothing needs
            // rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids match the updateRegistration calls in executeBindings: 0 for selected, 1 for
                // description.
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemDescription((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // Observables report value changes with field id 0; any other id marks nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.databinding.ObservableField ItemDescription, int fieldId) {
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
        CompletionCallback callback = mCallback;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onComplete();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; later changes set new bits and schedule another
            // pass.
            mDirtyFlags = 0;
        }

        java.lang.String itemDescription = null;
        boolean itemSelected = false;
        androidx.databinding.ObservableBoolean Item_Selected = null;
        androidx.databinding.ObservableField ItemDescription = null;
        long itemDateReceived = 0;
        SelectableTextItem item = mItem;

        // 0x15 means selected, item or full rebind. Worked case: toggling selected sets 0x1 only,
        // so this block and the imageView visibility update run, while the 0x16 and 0x14 blocks
        // are skipped.
        if ((dirtyFlags & 0x15L) != 0) {


                if (item != null) {
                    // read item.selected
                    Item_Selected = item.getSelected();
                }
                // A null item passes null, which drops any observer left on a previous item's
                // selected field.
                updateRegistration(0, Item_Selected);


                if (Item_Selected != null) {
                    // read the value of item.selected
                    itemSelected = Item_Selected.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // The observable comes from getText, and its value is cast to String.
                if (item != null) {
                    // read item.description
                    ItemDescription = item.getText();
                }
                updateRegistration(1, ItemDescription);


                if (ItemDescription != null) {
                    // read the value of item.description
                    itemDescription = (java.lang.String) ItemDescription.get();
                }
        }
        // 0x14 means item set or full rebind. The long from getItemId stays 0 when item is null,
        // and setDateTimeText formats it below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.dateReceived
                    itemDateReceived = item.getItemId();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ImageUtils.setDateTimeText(this.messageView, itemDateReceived);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind.
            this.imageView.setOnClickListener(this.onMessageClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewVisibilityUtil.setVisible(this.imageView, itemSelected);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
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
        // 10 and 6 match the notifyPropertyChanged ids in the setters; other ids return false.
        if (10 == variableId) {
            setItem((SelectableTextItem) variable);
        } else if (6 == variableId) {
            setCallback((CompletionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
