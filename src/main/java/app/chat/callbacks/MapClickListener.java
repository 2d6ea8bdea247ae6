/*
 * Handles clicks on map controls, with the behaviour fixed by the mode passed at construction.
 * Mode 0 asks the fragment's presenter to zoom in, and any other mode copies the map view's
 * current zoom into the fragment's view model.
 */
package app.chat.callbacks;

import android.view.View;

import app.insets.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import mapview.MapView2;
import ru.zennomex.driver.map.MapFragment;

public final class MapClickListener implements View.OnClickListener {
    public final int mode;

    public final MapFragment fragment;

    public MapClickListener(MapFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                BaseBindingFragment it = fragment;
                int $i$a$1$MapFragmentKt = MapFragment.RefreshingStats;
                Intrinsics.checkNotNullParameter(it, "this$0");
                ((MapPresenter) it.getViewModel()).zoomIn();
                break;
            }
            default: {
                MapFragment it = fragment;
                int $i$a$1$MapFragmentKt = MapFragment.RefreshingStats;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapView2 mapView = it.getMap();
                // Without a map view the click does nothing, and no zoom is stored.
                if (mapView != null) {
                    it.getViewModel().setZoom(mapView.getZoom());
                    break;
                }
            }
        }
    }
}
