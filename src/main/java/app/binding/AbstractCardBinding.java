/*
 * Declares the shape of a binding that carries an ImageItem as state and a ResultCallback as
 * action. Concrete subclasses implement setState and setAction to store these public fields and
 * schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ResultCallback;
import app.config.items.ImageItem;

public abstract class AbstractCardBinding extends ViewDataBinding {


    public ImageItem state;
    public ResultCallback action;

    public static final int viewIdMap = 0;

    public AbstractCardBinding(Object bindingComponent, View root, int localFieldCount,
                               CardView cardView) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setState(ImageItem state);

    public abstract void setAction(ResultCallback action);
}
