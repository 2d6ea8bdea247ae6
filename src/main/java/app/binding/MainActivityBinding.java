/*
 * Binds the main activity layout, of which MainLayoutBinding keeps only the content LinearLayout.
 * mapBindings() collects eleven slots: the root FrameLayout at 0, the content layout at 1, and the
 * views listed in viewIdMap at 2 to 10. The constructor casts these slots and passes them to the
 * parent in its parameter order. There are no variables, so a binding pass only clears the
 * first-pass flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.zennomex.driver.R;

public class MainActivityBinding extends MainLayoutBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is not listed here, yet the constructor casts it to the content LinearLayout and
        // clears its tag.
        viewIdMap.put(R.id.floatingActionButtonLayout, 2);
        viewIdMap.put(R.id.layoutMainContainer, 3);
        viewIdMap.put(R.id.layoutMain, 4);
        viewIdMap.put(R.id.appToolbarLayout, 5);
        viewIdMap.put(R.id.coordinatorLayoutMain, 6);
        viewIdMap.put(R.id.layoutAppBar, 7);
        viewIdMap.put(R.id.orderToolbarLayout, 8);
        viewIdMap.put(R.id.layoutBottomTab, 9);
        viewIdMap.put(R.id.tabLayoutBottom, 10);
    }

    public MainActivityBinding(DataBindingComponent root, View view) {
        // 11 is the slot count, indexes 0 to 10.
        this(root, view, ViewDataBinding.mapBindings(root, view, 11, null, viewIdMap));
    }

    private MainActivityBinding(DataBindingComponent root, View view, Object[] arrValuesBinding) {
        // Slot order differs from parameter order. For example, slot 5 is the app toolbar, 6 the
        // main coordinator, 2 the floating button layout and 1 the content layout.
        super(root, view, 0, (FrameLayout)arrValuesBinding[5], (CoordinatorLayout)arrValuesBinding[6], (View)arrValuesBinding[2], (LinearLayout)arrValuesBinding[1], (AppBarLayout)arrValuesBinding[7], (LinearLayout)arrValuesBinding[9], (LinearLayout)arrValuesBinding[4], (CoordinatorLayout)arrValuesBinding[3], (FrameLayout)arrValuesBinding[8], (TabLayout)arrValuesBinding[10]);
        this.contentLayout.setTag(null);
        ((FrameLayout)arrValuesBinding[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nothing is bound, so bit 0 only marks the first pass and executeBindings() clears it without
            // touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id counts as handled.
        return true;
    }
}
