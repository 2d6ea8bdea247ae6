/*
 * Declares a base binding that keeps only the action button among the three views a subclass
 * passes in, so callers reach the button through it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ObneVoBaseBinding extends ViewDataBinding {
    public final android.widget.Button actionButton;

    public ObneVoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView obneVoBodyTextView
        , androidx.appcompat.widget.AppCompatTextView obneVoTitleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
