/*
 * Concrete binding for the confirmation dialog that routes taps on the negative and positive
 * TextViews to the current DialogButtonsListener. Two BindingClickListener instances carry source
 * ids 1 and 2 into the single onClick(), which calls the matching listener method. The listeners
 * are attached only when executeBindings() sees the first-bind flag set by the constructor or
 * invalidateAll(). setDialogModel() just stores the model, so swapping it later changes where
 * clicks go without rebinding any view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.BindingClickListener;
import orders.viewed.dialog.MarkAllOrdersViewedDialog;
import ru.zennomex.driver.R;

public class DialogButtonsBinding
        extends
            ConfirmDialogBinding
        implements
            BindingClickListener.ClickCallback {

    public long mDirtyFlags = -1L;

    @Nullable
    public final View.OnClickListener negativeClickListener;

    @Nullable
    public final View.OnClickListener positiveClickListener;

    public DialogButtonsBinding(DataBindingComponent root, View view) {
        // Three slots: the root FrameLayout at 0, the negative button at 1 and the positive button
        // at 2.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, null, null));
    }

    private DialogButtonsBinding(DataBindingComponent root, View view, Object[] obj) {
        super(root, view, 0, (TextView)obj[1], (TextView)obj[2]);
        ((FrameLayout)obj[0]).setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 means negative and 2 means positive, and onClick() switches on these
        // numbers.
        this.negativeClickListener = new BindingClickListener(this, 1);
        this.positiveClickListener = new BindingClickListener(this, 2);
        synchronized (this) {
            // Value 2 is the first bind and the only trigger for attaching listeners.
            // setDialogModel sets bit 0, which executeBindings() does not act on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void setDialogModel(@Nullable MarkAllOrdersViewedDialog.DialogButtonsListener dialogModel) {
        this.dialogModel = dialogModel;
        synchronized (this) {
            mDirtyFlags = (1L | mDirtyFlags);
        }
        // 12 is the id that setVariable() accepts for this model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MarkAllOrdersViewedDialog.DialogButtonsListener listenerDriverOrdersTask_Listener;
        boolean dialogModelNotNull;
        // An unknown source id falls to default and does nothing. While no model is set, both
        // buttons ignore taps.
        switch (sourceId) {
            default:
                break;
            case 2:
                listenerDriverOrdersTask_Listener = this.dialogModel;
                dialogModelNotNull = listenerDriverOrdersTask_Listener != null;
                if (dialogModelNotNull)
                    listenerDriverOrdersTask_Listener.onPositiveButtonClick();
                break;
            case 1:
                listenerDriverOrdersTask_Listener = this.dialogModel;
                dialogModelNotNull = listenerDriverOrdersTask_Listener != null;
                if (dialogModelNotNull)
                    listenerDriverOrdersTask_Listener.onNegativeButtonClick();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.positiveClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores the first-bind value, so the next pass sets both listeners again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 12.
            setDialogModel((MarkAllOrdersViewedDialog.DialogButtonsListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
