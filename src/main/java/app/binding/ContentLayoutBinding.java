/*
 * Shared base that stores two views of different layouts in untyped slots, so several bindings can
 * reuse one parent class. Each constructor passes the binding arguments to ViewDataBinding and
 * assigns primaryView, and most also assign secondaryView. Callers must cast a slot back to the
 * type its constructor received, because the fields are declared as Object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import ru.zennomex.driver.view.WrapContentHeightViewPager;
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView;

public abstract class ContentLayoutBinding
        extends
            ViewDataBinding {

    @Nullable
    public final Object primaryView;

    @Nullable
    public Object secondaryView;

    /**
     * AssignedOrdersBinding uses this constructor, passing the orders container as primaryView and
     * the related-orders ConstraintLayout as secondaryView.
     */
    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            FrameLayout objView_0,
            ConstraintLayout secondaryView) {
        super(object, view, arg2);
        this.primaryView = objView_0;
        this.secondaryView = secondaryView;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            ImageView objView_0) {
        super(object, view, arg2);
        this.primaryView = objView_0;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            TextView objView_0,
            ImageView secondaryView) {
        super(object, view, arg2);
        this.primaryView = objView_0;
        this.secondaryView = secondaryView;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            RecyclerView objView_0,
            LinearLayout secondaryView) {
        super(object, view, arg2);
        this.primaryView = objView_0;
        this.secondaryView = secondaryView;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            WrapContentHeightViewPager objView_0,
            TabLayout secondaryView) {
        super(object, view, arg2);
        this.primaryView = objView_0;
        this.secondaryView = secondaryView;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            TextView objView_0,
            AppCompatTextView secondaryView) {
        super(object, view, arg2);
        this.primaryView = objView_0;
        this.secondaryView = secondaryView;
    }

    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            Body1TextView objView_0) {
        super(object, view, arg2);
        this.primaryView = objView_0;
    }

    /**
     * Unlike the other two-view constructors, this one stores the first view, the MapView, in
     * secondaryView and the second view, the FrameLayout, in primaryView.
     */
    public ContentLayoutBinding(
            Object object,
            View view,
            int arg2,
            MapView mapView,
            FrameLayout objView_0) {
        super(object, view, arg2);
        this.secondaryView = mapView;
        this.primaryView = objView_0;
    }
}
