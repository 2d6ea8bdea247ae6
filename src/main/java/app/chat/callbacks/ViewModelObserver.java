/*
 * Refreshes the presenter's camera whenever an observed location or boolean source changes. Every
 * mode passes the presenter and lifecycle owner to updateCameraOnLocation and ignores the emitted
 * value apart from casting it.
 */
package app.chat.callbacks;

import android.location.Location;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelObserver implements Observer {
    public final int mode;

    public final MapPresenter viewModel;

    public final t_2 lifecycleOwner;

    public ViewModelObserver(MapPresenter viewModel, t_2 lifecycleOwner, int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onChanged(Object t) {

        switch (mode) {
            // The default branch comes first in the source, but mode 0 still selects case 0. Any
            // other mode takes this branch.
            default: {
                MapPresenter it = viewModel;
                t_2 $this_apply = lifecycleOwner;
                // The value must be a Location, or the cast throws ClassCastException even though
                // the value is unused.
                Location location = (Location) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                MapPresenter.updateCameraOnLocation(it, $this_apply);
                break;
            }
            case 0: {
                MapPresenter it = viewModel;
                t_2 $this_apply = lifecycleOwner;
                Boolean forbidden = (Boolean) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                MapPresenter.updateCameraOnLocation(it, $this_apply);
                break;
            }
        }
    }
}
