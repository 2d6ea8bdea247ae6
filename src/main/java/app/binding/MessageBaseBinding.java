/*
 * Declares the base binding for a message row. It keeps the image view and the subtitle text view
 * handed in by a subclass, and holds the SelectableTextItem and CompletionCallback that the
 * abstract setters receive and the getters return.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks2.CompletionCallback;
import app.config.items.SelectableTextItem;

public abstract class MessageBaseBinding extends ViewDataBinding {
    public static final int ZERO;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView subtitleView;
    public SelectableTextItem mItem;
    public CompletionCallback mCallback;

    static {
        ZERO = 0;
    }

    public MessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.Guideline messageGuideline
        , android.widget.TextView subtitleView
        ) {
        // Subclasses pass in views already cast from their mapped slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(SelectableTextItem Item);
    public abstract void setCallback(CompletionCallback Callback);
    public SelectableTextItem getItem() { return mItem; }
    public CompletionCallback getCallback() { return mCallback; }
}
