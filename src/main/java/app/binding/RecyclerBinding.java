/*
 * Base binding for a layout whose only kept view is a RecyclerView. Subclasses pass that view from
 * their view mapping, and it is exposed as a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int defaultValue;

    @NonNull
    public final RecyclerView recyclerView;

    static {
        defaultValue = 0;
    }

    public RecyclerBinding(
            Object object,
            View view,
            int arg2,
            RecyclerView recyclerView) {
        super(object, view, arg2);
        this.recyclerView = recyclerView;
    }
}
