/*
 * Reacts to layout changes for one of two owners, chosen by the constructor used. For a navigation
 * fragment (kind 0), it passes the visible speed limit view's bottom to the map logo padding. It
 * then recomputes how far above the bottom the collapsed delivery icon must sit and posts that
 * margin through the feature mediator. For a bottom sheet fragment (kind 1), it forwards every
 * argument unchanged to that fragment's own listener.
 */
package app.map.navigation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;

import app.bottomsheet.BottomSheetFragment;
import app.map.model.MapScale;
import app.sheet2.SheetDimens;
import kotlin.jvm.internal.Intrinsics;
import mapoverlay.MapLogoViewModel;
import ru.zennomex.driver.R;
import ui.sheet.BottomSheetEvent;

public final class MapLayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;

    /**
     * Holds the owner, which onLayoutChange casts back to the type matching kind.
     */
    public final Object on;

    public MapLayoutChangeListener(BottomSheetFragment owner) {
        this.kind = 1;
        this.on = owner;
    }

    public MapLayoutChangeListener(NavigationControlsFragment owner) {
        this.kind = 0;
        this.on = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                NavigationControlsFragment fragment = (NavigationControlsFragment) on;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MapLogoViewModel mapLogoViewModel = fragment.viewsPropertiesViewModel;
                if (mapLogoViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewsPropertiesViewModel");
                    throw null;
                }
                NavigationControlsFragment navigationControlsFragment = fragment;
                View speedLimitView = navigationControlsFragment.speedLimitView;
                // Stays 0 unless the speed limit view exists and is VISIBLE (0), so a hidden view
                // adds no logo offset.
                int speedLimitBottom = 0;
                if (speedLimitView != null) {
                    boolean visible = true;
                    if (speedLimitView.getVisibility() != 0) {
                        visible = false;
                    }
                    if (visible) {
                        LinearLayout linearLayout = navigationControlsFragment.speedLimitView;
                        if (linearLayout != null) {
                            speedLimitBottom = linearLayout.getBottom();
                        }
                    }
                }
                MapScale.RangeScale.MaxScale maxHeight = new MapScale.RangeScale.MaxScale(speedLimitBottom);
                mapLogoViewModel.getMapLogoPaddingInteractor().setMode(maxHeight);
                NavigationControlsFragment navigationControlsFragment2 = fragment;
                int viewBottomOffset = navigationControlsFragment2.getViewBottomOffset(navigationControlsFragment2.routeButtonLayout, true);
                int routeButtonOffset = viewBottomOffset;
                // The 16 dp gap is added only when the route button contributes an offset; a zero
                // offset stays zero.
                if (viewBottomOffset > 0) {
                    routeButtonOffset = SheetDimens.INSTANCE.dpToPx(16) + viewBottomOffset;
                }
                int viewBottomOffset2 = fragment.getViewBottomOffset(fragment.roadNameView, true);
                int viewBottomOffset3 = fragment.getViewBottomOffset(fragment.betterWayView, true);
                int viewBottomOffset4 = fragment.getViewBottomOffset(fragment.bottomGuideline, false);
                Barrier barrier = fragment.bottomContentBarrier;
                // The barrier margin is used as an absolute value, and a missing barrier counts as
                // 0.
                int abs = Math.abs(barrier != null ? barrier.getMargin() : 0);
                boolean isLandscape = fragment.getResources().getBoolean(R.bool.isLandscape);
                boolean isTablet = fragment.getResources().getBoolean(R.bool.isTablet);
                // Набор учитываемых отступов зависит от ориентации и типа устройства.
                int bottomMargin;
                // Example: route 100, road 40, better-way 0, guideline 20, barrier margin -8, and
                // dpToPx(16) returning 48. A portrait phone gives 100+40+0+20+8=168, using the
                // unpadded route offset. A portrait tablet gives 148+40+0+20=208. Landscape gives
                // 148+0+20=168 and ignores both the road name and the barrier.
                if (!isLandscape) {
                    if (!isTablet) {
                        bottomMargin = viewBottomOffset + viewBottomOffset2 + viewBottomOffset3 + viewBottomOffset4 + abs;
                    } else {
                        routeButtonOffset += viewBottomOffset2;
                        bottomMargin = routeButtonOffset + viewBottomOffset3 + viewBottomOffset4;
                    }
                } else {
                    bottomMargin = routeButtonOffset + viewBottomOffset3 + viewBottomOffset4;
                }
                fragment.getFeatureMediator().onResult(new BottomSheetEvent.DeliveryCollapsedIconBottomMarginChanged(bottomMargin));
                return;
            // Kind 1 adds no logic of its own; the bottom sheet fragment's listener receives the
            // same nine arguments.
            default:
                ((BottomSheetFragment) on).layoutChangeListener.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
