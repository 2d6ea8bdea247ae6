package map.widget;

import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.transition.TransitionManager;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialContainerTransform;

import orderfilter.ColorResources;
import ru.zennomex.driver.R;
import wk.j_2;

/**
 * Mode 0 animates the floating button stub into the switching menu. Any other mode removes
 * rootView from the window.
 */
public final class SwitchingMenuRunnable implements Runnable {
    public final int mode;
    public final SwitchingMenuWidget owner;

    public SwitchingMenuRunnable(SwitchingMenuWidget switchingMenuWidget, int mode) {
        this.mode = mode;
        this.owner = switchingMenuWidget;
    }

    @Override
    public final void run() {
        SwitchingMenuWidget this$0 = this.owner;
        switch (this.mode) {
            case 0:
                j_2.e(this$0, "this$0");
                MaterialContainerTransform transform = new MaterialContainerTransform();
                transform.setScrimColor(0);
                // One resolved colour is written to three fields, so they always match.
                int color = ColorResources.getColor(this$0.getContext(), R.color.wilhelm_buttons_primary_day);
                transform.setAllContainerColors(color);
                transform.setStartView(this$0.floatingButtonStub);
                // The corner radius runs from the transform start dimension to the menu's own
                // corner radius, so the shape ends on the menu's final look.
                transform.setStartShapeAppearanceModel(ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, this$0.resources.getDimension(R.dimen.map_widget_transform_animation_radius_start))
                        .build());
                transform.setEndView(this$0.switchingMenu);
                transform.setEndShapeAppearanceModel(ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, this$0.resources.getDimension(R.dimen.map_widget_switching_menu_corners_radius))
                        .build());
                transform.setDrawingViewId(R.id.switchingMenu);
                transform.setDuration(150L);
                transform.setFadeMode(MaterialContainerTransform.FADE_MODE_CROSS);
                transform.setInterpolator(new DecelerateInterpolator());
                transform.addListener(new SwitchingMenuListener(this$0));
                TransitionManager.beginDelayedTransition((ViewGroup) this$0.rootView, transform);
                // The stub is set to INVISIBLE (4), not GONE, so it keeps its place in the layout
                // while the menu becomes VISIBLE (0).
                this$0.floatingButtonStub.setVisibility(4);
                this$0.switchingMenu.setVisibility(0);
                return;
            default:
                j_2.e(this$0, "this$0");
                // WindowManager.removeView throws if rootView is not attached, so this mode must
                // run at most once per add.
                this$0.windowManager.removeView(this$0.rootView);
                return;
        }
    }
}
