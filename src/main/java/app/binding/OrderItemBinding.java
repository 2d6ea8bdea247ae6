/*
 * Holds direct references to the views of an order row so callers can read the public fields and
 * set the views themselves; nothing in this class binds data into them. A subclass looks the views
 * up and passes them to the constructor, which stores a chosen set of them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {

    // views
    public final View bottomDivider;
    public final ImageView collectionBullet;
    public final TextView collectionPlace;
    public final ImageView destinationBullet;
    public final TextView distanceToCollectionPlace;
    public final Guideline leftGuideline;
    public final TextView orderAlert;
    public final LinearLayout orderHeader;
    public final TextView orderProperties;
    public final TextView orderTime;
    public final TextView priceDetails;
    public final TextView rideBoosterCostTextView;
    public final Guideline rightGuideline;
    public final TextView tariff;
    public final TextView timeToDestination;
    public final Space timeToTariffSpace;
    public final View topDivider;
    public final View verticalLineView;

    /**
     * Arguments come in alphabetical order of their names, not in layout order, so a subclass must
     * pass each view at its named position. Swapping two views of the same type, such as two
     * TextViews, compiles but wires the wrong view to a field.
     */
    public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            View bottomDivider,
                            Guideline bottomGuideline,
                            ImageView collectionBullet,
                            TextView collectionPlace,
                            ImageView destinationBullet,
                            TextView distanceToCollectionPlace,
                            Guideline guideline2,
                            Guideline leftGuideline,
                            TextView orderAlert,
                            LinearLayout orderCollection,
                            LinearLayout orderDestination,
                            ConstraintLayout orderDetails,
                            LinearLayout orderHeader,
                            TextView orderProperties,
                            LinearLayout orderStatus,
                            TextView orderTime,
                            TextView priceDetails,
                            TextView rideBoosterCostTextView,
                            Guideline rightGuideline,
                            TextView tariff,
                            TextView timeToDestination,
                            Space timeToTariffSpace,
                            View topDivider,
                            Guideline topGuideline,
                            View verticalLineView) {
        // The local field count tells the base class how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);

        this.bottomDivider = bottomDivider;
        this.collectionBullet = collectionBullet;
        this.collectionPlace = collectionPlace;
        this.destinationBullet = destinationBullet;
        this.distanceToCollectionPlace = distanceToCollectionPlace;
        this.leftGuideline = leftGuideline;
        this.orderAlert = orderAlert;
        this.orderHeader = orderHeader;
        this.orderProperties = orderProperties;
        this.orderTime = orderTime;
        this.priceDetails = priceDetails;
        this.rideBoosterCostTextView = rideBoosterCostTextView;
        this.rightGuideline = rightGuideline;
        this.tariff = tariff;
        this.timeToDestination = timeToDestination;
        this.timeToTariffSpace = timeToTariffSpace;
        this.topDivider = topDivider;
        this.verticalLineView = verticalLineView;
    }

}
