/*
 * When focus is gained, calls the fragment's expandSheet and then setDraggable with true, both on
 * the view captured at construction; loss of focus does nothing.
 */
package app.citylist;

import android.view.View;
import wk.j_2;

public final class ScreenFocusListener implements android.view.View.OnFocusChangeListener {

    public final CityListFragment fragment;

    public final View targetView;

    public ScreenFocusListener(CityListFragment cityListFragment, View view) {
        this.fragment = cityListFragment;
        this.targetView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        CityListFragment cityListFragment = this.fragment;
        View view2 = this.targetView;
        int i = CityListFragment.CLASS_CONSTANT_UNUSED;
        j_2.e(cityListFragment, "this$0");
        j_2.e(view2, "$view");
        if (z) {
            cityListFragment.expandSheet(view2);
            cityListFragment.setDraggable(view2, true);
        }
    }
}
