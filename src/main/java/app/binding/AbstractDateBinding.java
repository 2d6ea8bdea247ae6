/*
 * Base binding for a layout that shows one date. It keeps the TextView a subclass passes in as
 * dateView, and leaves setDate to the subclass, which stores the EmptyItem in date and rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config.items.EmptyItem;

public abstract class AbstractDateBinding extends ViewDataBinding {

    public final TextView dateView;

    public EmptyItem date;

    public static final int viewIdMap = 0;

    public AbstractDateBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView dateview) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateview;
    }

    public abstract void setDate(EmptyItem date);
}
