/*
 * Base binding for a settings row that keeps only its container view. The container is stored as
 * Object, so either a FrameLayout or a ConstraintLayout fits. A concrete binding passes the views
 * it looked up to one of the constructors.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.zennomex.driver.core.ui.view.CustomTextView;

public abstract class SettingsFrameBaseBinding extends ViewDataBinding {
    /**
     * Holds whichever container the chosen constructor received; users cast it back to the
     * concrete layout type.
     */
    public final Object container;

    public SettingsFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView iconView, CustomTextView subtitleView, CustomTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    // Every layout variant is initialised the same way.
    public SettingsFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ConstraintLayout container, TextView subtitleView, TextView titleView, int layoutVariant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
