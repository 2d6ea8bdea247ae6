/*
 * Abstract binding for an image card. It exposes photoView and holds a ResultCallback and an
 * EditableImageItem, whose setters subclasses implement. The constructor takes the card and image
 * views found by the subclass and keeps the image view as photoView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ResultCallback;
import app.config.items.EditableImageItem;

public abstract class ImageCardBinding extends ViewDataBinding {

    // views
    public final ImageView photoView;

    public final static int ROOT_ID = 0;

    public ResultCallback callback;
    public EditableImageItem item;

    public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            CardView imageCardView,
                            ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.photoView = photoView;

    }

    public abstract void setCallback(ResultCallback Callback);

    public abstract void setItem(EditableImageItem Item);

}
