/*
 * Parent for the main activity binding. It receives ten layout views but keeps only the content
 * LinearLayout. The other nine are accepted so the subclass can pass every mapped view, and they
 * are then dropped.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainLayoutBinding
        extends
            ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    public MainLayoutBinding(Object object, View view, int arg2,
                      FrameLayout appToolbarLayout,
                      CoordinatorLayout coordinatorLayoutMain,
                      View floatingActionButtonLayout,
                      LinearLayout contentLayout,
                      AppBarLayout layoutAppBar,
                      LinearLayout layoutBottomTab,
                      LinearLayout layoutMain,
                      CoordinatorLayout layoutMainContainer,
                      FrameLayout orderToolbarLayout,
                      TabLayout tabLayoutBottom) {
        super(object, view, arg2);
        this.contentLayout = contentLayout;
    }
}
