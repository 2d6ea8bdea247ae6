/*
 * Binds a TextItem to a guideline-aligned row: the item's observable text goes into titleText, and
 * ImageUtils.setDateTimeText renders the item id into messageView. The text observable is
 * registered in slot 0, so its changes come back through onFieldChange as bit 0x1. setItem sets
 * 0x2 and a full bind sets 0x4, and executeBindings updates only the views those bits reach.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.config.items.TextItem;
import app.ui.click2.ImageUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.zennomex.driver.R;

public class MessageGuidelineBindingImpl extends GuidelineTextBinding {

    /**
     * Maps the guideline's id to slot 3. Slots 0 to 2 are the root, titleText and messageView, as
     * unpacked below.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        VIEW_ID_INDICES.put(R.id.messageGuideline, 3);
    }

    // views
    public final TextView messageView;

    /**
     * Starts all ones, and the constructor narrows it to 0x4 for the first full pass. It is always
     * accessed under the instance lock.
     */
    public long dirtyFlags = -1;

    public MessageGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDICES));
    }

    private MessageGuidelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent keeps titleText from slot 1. The 1 is the single observable slot, used for
        // the item's text.
        super(bindingComponent, root, 1, (Guideline) bindings[3], (TextView) bindings[1]);

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        TextView messageView = (TextView) bindings[2];
        this.messageView = messageView;
        this.messageView.setTag(null);

        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0: {
                return onChangeMessage((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeMessage(androidx.databinding.ObservableField Message, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(TextItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 10 is the id setVariable routes to setItem.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextItem item = this.item;

        java.lang.String itemMessageValue = null;
        long itemId = 0;
        androidx.databinding.ObservableField itemMessage = null;

        // 0x7 covers every bit, so a text change, a new item or a full bind all re-read the text
        // and re-register slot 0. Example: item.getText().set(...) marks only 0x1, so titleText
        // updates and messageView is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.message
                itemMessage = item.getText();
            }
            updateRegistration(0, itemMessage);


            if (itemMessage != null) {
                // read the value of item.message
                itemMessageValue = (String) itemMessage.get();
            }

            // The id changes only with a new item (0x2) or on a full bind. With no item it stays
            // 0.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read item.messageItemId
                itemId = item.getItemId();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageUtils.setDateTimeText(this.messageView, itemId);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemMessageValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setItem((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
