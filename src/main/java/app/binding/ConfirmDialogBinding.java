/*
 * Base binding for the mark-all-viewed confirmation dialog. It holds the negative and positive
 * button TextViews and the DialogButtonsListener model, while DialogButtonsBinding implements
 * setDialogModel() and wires the clicks. bind() attaches a binding to a view already inflated from
 * that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import orders.viewed.dialog.MarkAllOrdersViewedDialog;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    public static final int defaultValue;

    @Nullable
    public MarkAllOrdersViewedDialog.DialogButtonsListener dialogModel;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    static {
        defaultValue = 0;
    }

    public ConfirmDialogBinding(Object object, View localFieldCount, int arg2, TextView negativeButton, TextView positiveButton) {
        super( object, localFieldCount, arg2);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
}

    public abstract void setDialogModel(@Nullable MarkAllOrdersViewedDialog.DialogButtonsListener dialogButtonsListener);

    /** Binds a view inflated from layout/mark_all_orders_as_viewed_confirmation_dialog, as the data binding compiler writes it. */
    public static ConfirmDialogBinding bind(View view) {
        return (ConfirmDialogBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view,
                ru.zennomex.driver.R.layout.mark_all_orders_as_viewed_confirmation_dialog);
    }
}
