/*
 * Abstract binding that exposes one TextView, titleText, passed in by the subclass. It binds no
 * variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    // views
    public final TextView titleText;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
