/*
 * Finds the views of an order row by id and hands them to the parent without binding any data. A
 * static id-to-slot table lets mapBindings place 25 views in slots 1 to 25 of a 26-slot array,
 * with the root layout in slot 0. The constructor then passes the views on by index. The dirty bit
 * 0x1 only marks that a first pass is pending, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.R;

public class OrderItemBindingImpl extends OrderItemBinding {

    /**
     * Each id gets its own slot. Adding a view needs a new slot here, a larger count in
     * mapBindings and a matching argument to the parent constructor.
     */
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();

    static {
        VIEW_ID_INDICES.put(R.id.topGuideline, 1);
        VIEW_ID_INDICES.put(R.id.bottomGuideline, 2);
        VIEW_ID_INDICES.put(R.id.rightGuideline, 3);
        VIEW_ID_INDICES.put(R.id.leftGuideline, 4);
        VIEW_ID_INDICES.put(R.id.topDivider, 5);
        VIEW_ID_INDICES.put(R.id.bottomDivider, 6);
        VIEW_ID_INDICES.put(R.id.orderHeader, 7);
        VIEW_ID_INDICES.put(R.id.orderStatus, 8);
        VIEW_ID_INDICES.put(R.id.orderTime, 9);
        VIEW_ID_INDICES.put(R.id.time_to_tariff_space, 10);
        VIEW_ID_INDICES.put(R.id.tariff, 11);
        VIEW_ID_INDICES.put(R.id.orderProperties, 12);
        VIEW_ID_INDICES.put(R.id.orderDetails, 13);
        VIEW_ID_INDICES.put(R.id.collectionBullet, 14);
        VIEW_ID_INDICES.put(R.id.verticalLineView, 15);
        VIEW_ID_INDICES.put(R.id.destinationBullet, 16);
        VIEW_ID_INDICES.put(R.id.guideline2, 17);
        VIEW_ID_INDICES.put(R.id.orderCollection, 18);
        VIEW_ID_INDICES.put(R.id.collectionPlace, 19);
        VIEW_ID_INDICES.put(R.id.distanceToCollectionPlace, 20);
        VIEW_ID_INDICES.put(R.id.orderDestination, 21);
        VIEW_ID_INDICES.put(R.id.timeToDestination, 22);
        VIEW_ID_INDICES.put(R.id.priceDetails, 23);
        VIEW_ID_INDICES.put(R.id.rideBoosterCostTextView, 24);
        VIEW_ID_INDICES.put(R.id.orderAlert, 25);
    }

    public long dirtyFlags = -1;

    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_ID_INDICES));
    }

    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the table above, reordered to the parent's parameter order. For example,
        // bindings[6] is bottomDivider and bindings[1] is topGuideline. No observable slots are
        // reserved.
        super(bindingComponent, root, 0, (View) bindings[6], (Guideline) bindings[2], (ImageView) bindings[14],
                (TextView) bindings[19], (ImageView) bindings[16], (TextView) bindings[20], (Guideline) bindings[17],
                (Guideline) bindings[4], (TextView) bindings[25], (LinearLayout) bindings[18],
                (LinearLayout) bindings[21], (ConstraintLayout) bindings[13], (LinearLayout) bindings[7],
                (TextView) bindings[12], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[23],
                (TextView) bindings[24], (Guideline) bindings[3], (TextView) bindings[11], (TextView) bindings[22],
                (Space) bindings[10], (View) bindings[5], (Guideline) bindings[1], (View) bindings[15]);

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        // Stores this binding on the root view so it can be found from that view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x1 makes hasPendingBindings report true until the first executeBindings pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
        // No observables are registered, so no field change ever needs a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to update, so the pass only clears the pending bit, under the same lock
        // used by the other flag accesses.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
