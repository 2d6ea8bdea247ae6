package map.widget;

import android.view.animation.DecelerateInterpolator;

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
                ge.i_2 transform = new ge.i_2();
                transform.V = 0;
                // One resolved colour is written to three fields, so they always match.
                int color = ColorResources.getColor(this$0.context, R.color.wilhelm_buttons_primary_day);
                transform.S = color;
                transform.T = color;
                transform.U = color;
                transform.X = this$0.floatingButtonStub;
                zd.j_2.b_2 startShapeBuilder = new zd.j_2.b_2();
                // The corner radius runs from the transform start dimension to the menu's own
                // corner radius, so the shape ends on the menu's final look.
                startShapeBuilder.d(0, this$0.resources.getDimension(R.dimen.map_widget_transform_animation_radius_start));
                transform.Z = startShapeBuilder.a();
                transform.Y = this$0.switchingMenu;
                zd.j_2.b_2 endShapeBuilder = new zd.j_2.b_2();
                endShapeBuilder.d(0, this$0.resources.getDimension(R.dimen.map_widget_switching_menu_corners_radius));
                transform.a0 = endShapeBuilder.a();
                transform.P = R.id.switchingMenu;
                transform.c_4 = 150L;
                transform.W = 2;
                transform.d = new DecelerateInterpolator();
                transform.a(new SwitchingMenuListener(this$0));
                a5.u_2.a(this$0.rootView, transform);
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
