/*
 * Abstract data binding for a map controls layout. It keeps the compass, zoom-in and zoom-out
 * buttons together with the bound MapPresenter, and leaves setViewModel to MapControlsBindingImpl,
 * which drives the buttons' visibility.
 */
package databinding.map;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.chat.callbacks.MapPresenter;
import ru.zennomex.driver.map.GestureDetectorFrameLayout;

public abstract class MapControlsBinding extends ViewDataBinding {
    public final ImageButton compassButton;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    public MapPresenter viewModel;

    public MapControlsBinding(Object bindingComponent, View root, int localFieldCount, GestureDetectorFrameLayout gestureDetectorFrameLayout, ImageButton compassButton, ImageButton zoomInButton, ImageButton zoomOutButton) {
        // The localFieldCount value tells ViewDataBinding how many observable fields the subclass
        // tracks by slot; MapControlsBindingImpl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.compassButton = compassButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }

    public abstract void setViewModel(MapPresenter presenter);
}
