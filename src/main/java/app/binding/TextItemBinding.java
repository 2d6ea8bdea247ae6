/*
 * Base binding for a single TextView item driven by a BottomSheetManager. Subclasses implement
 * setItem() to store the item and schedule a binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sheet.BottomSheetManager;

public abstract class TextItemBinding extends ViewDataBinding {

    @Nullable
    public BottomSheetManager item;


    public final TextView textView;

    public TextItemBinding(Object object, View view, int arg2, TextView textView) {
        super(object, view, arg2);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable BottomSheetManager item);
}
