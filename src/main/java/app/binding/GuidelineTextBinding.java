/*
 * Abstract binding for a text row laid out against a guideline. It keeps titleText and the bound
 * TextItem, and subclasses implement setItem to store the item and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.config.items.TextItem;

public abstract class GuidelineTextBinding extends ViewDataBinding {

    // views
    public final TextView titleText;

    public final static int ROOT_ID = 0;

    public TextItem item;

    public GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline messageGuideline,
                                TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;

    }

    public abstract void setItem(TextItem item);

}
