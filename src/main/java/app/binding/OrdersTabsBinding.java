/*
 * Concrete binding for the orders screen that shows which of three tabs (free, hot, accepted) is
 * selected and sends tab taps to the view model. executeBindings() reads the view model's state
 * LiveData and registers it as observed field 0. The matching tab gets the active background, the
 * active text color and a visible indicator, while the other two get the inactive look. A change
 * in that LiveData reaches onFieldChange(), which sets bit 0 and schedules another pass.
 * setViewModel() sets bit 1, and the constructor and invalidateAll() set bit 2, the only bit that
 * also attaches the three click listeners.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.callback.BindingClickListener;
import app.orders.screen.DriverOrderState;
import app.orders.screen.OrderStateViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ViewVisibilityUtil;
import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;

public class OrdersTabsBinding extends OrdersFragmentBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps ids to slots 12 to 19. Slots 0 to 11, holding the tab views, the badges and the header,
     * are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 1 and shown whenever the state is non-null.
     */
    public final LinearLayout statusBadge;
    /**
     * Taken from slot 11 and shown only while the free tab is selected.
     */
    public final LinearLayout freeBadge;

    /**
     * The number given to each listener (free 1, hot 2, accepted 3) is the source id that
     * onClick() switches on.
     */
    @Nullable
    public final View.OnClickListener hotTabClickListener;

    @Nullable
    public final View.OnClickListener freeTabClickListener;

    @Nullable
    public final View.OnClickListener acceptedTabClickListener;

    static {
        viewIdMap.put(R.id.tabSwitcherContainer, 12);
        viewIdMap.put(R.id.frameLayout2, 13);
        viewIdMap.put(R.id.viewPager, 14);
        viewIdMap.put(R.id.headerShadow, 15);
        viewIdMap.put(R.id.floatingButtonContainer, 16);
        viewIdMap.put(R.id.filterOrdersButton, 17);
        viewIdMap.put(R.id.filterOrdersCountView, 18);
        viewIdMap.put(R.id.selectedOrdersFiltersContainer, 19);
    }

    public OrdersTabsBinding(DataBindingComponent root, View view) {
        // 20 is the slot count, indexes 0 to 19.
        this(root, view, ViewDataBinding.mapBindings(root, view, 20, null, viewIdMap));
    }

    private OrdersTabsBinding(DataBindingComponent root, View view, Object[] arrValuesBinding) {
        // The third argument is the local field count. It is 1 here for the single observed field,
        // the state LiveData handled as field 0 in onFieldChange().
        super(root, view, 1, (FrameLayout)arrValuesBinding[6], (TextView)arrValuesBinding[7], (FrameLayout)arrValuesBinding[10], (ExpandableButtonView)arrValuesBinding[17], (TextView)arrValuesBinding[18], (FrameLayout)arrValuesBinding[16], (FrameLayout)arrValuesBinding[13], (FrameLayout)arrValuesBinding[2], (TextView)arrValuesBinding[3], (FrameLayout)arrValuesBinding[8], (View)arrValuesBinding[15], (FrameLayout)arrValuesBinding[4], (TextView)arrValuesBinding[5], (FrameLayout)arrValuesBinding[9], (ScreenHeaderView)arrValuesBinding[0], (FrameLayout)arrValuesBinding[19], (ConstraintLayout)arrValuesBinding[12], (ViewPager2)arrValuesBinding[14]);
        this.acceptedTabContainer.setTag(null);
        this.acceptedTabText.setTag(null);
        this.acceptedTabIndicator.setTag(null);
        this.freeTabContainer.setTag(null);
        this.freeTabText.setTag(null);
        this.freeTabIndicator.setTag(null);
        this.hotTabContainer.setTag(null);
        this.hotTabText.setTag(null);
        this.hotTabIndicator.setTag(null);
        // The badges are not parent fields, so this class stores them itself.
        this.statusBadge = (LinearLayout)arrValuesBinding[1];
        this.statusBadge.setTag(null);
        this.freeBadge = (LinearLayout)arrValuesBinding[11];
        this.freeBadge.setTag(null);
        this.headerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.hotTabClickListener = new BindingClickListener(this, 2);
        this.freeTabClickListener = new BindingClickListener(this, 1);
        this.acceptedTabClickListener = new BindingClickListener(this, 3);
        synchronized (this) {
            // Value 4 is the first-bind bit. It makes executeBindings() compute every tab and attach the click
            // listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes executeBindings() read the state LiveData from the new model and set the tabs again.
            mDirtyFlags = (2L | mDirtyFlags);
        }
        // 13 is the id that setVariable() routes here.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        OrderStateViewModel listenerDriverOrdersTask_Listener;
        boolean viewModelNotNull;
        // An unknown id does nothing, and so does any tap while no view model is set.
        switch (sourceId) {
            default:
                break;
            case 3:
                listenerDriverOrdersTask_Listener = this.viewModel;
                viewModelNotNull = listenerDriverOrdersTask_Listener != null;
                if (viewModelNotNull)
                    listenerDriverOrdersTask_Listener.switchToAccepted();
                break;
            case 2:
                listenerDriverOrdersTask_Listener = this.viewModel;
                viewModelNotNull = listenerDriverOrdersTask_Listener != null;
                if (viewModelNotNull)
                    listenerDriverOrdersTask_Listener.switchToHot();
                break;
            case 1:
                listenerDriverOrdersTask_Listener = this.viewModel;
                viewModelNotNull = listenerDriverOrdersTask_Listener != null;
                if (viewModelNotNull)
                    listenerDriverOrdersTask_Listener.switchToFree();
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, after the flags are cleared. A setViewModel() during this pass
        // sets its bit again and schedules another pass.
        OrderStateViewModel viewModel = this.viewModel;
        Drawable acceptedTabBackground = null;
        boolean freeSelected = false;
        // Bit 0: state LiveData changed, bit 1: view model set, bit 2: initial bind
        long l = dirtyFlags & 0x7L;
        boolean hotSelected;
        boolean hasState;
        int freeTextColor;
        Drawable freeTabBackground;
        Drawable hotTabBackground;
        int hotTextColor;
        int acceptedTextColor;
        boolean acceptedSelected;
        // Any of the three bits recomputes every tab, because one state change affects all three.
        if (l != 0L) {
            LiveData<DriverOrderState> orderStateLivedata;
            // Without a model, a null LiveData is registered below and the state stays null.
            if (viewModel != null) {
                orderStateLivedata = viewModel.getState();
            } else {
                orderStateLivedata = null;
            }
            // Field 0 is the LiveData in onFieldChange(), so later changes to it come back through
            // onChangeViewModelState().
            updateLiveDataRegistration(0, orderStateLivedata);
            DriverOrderState orderState = null;
            if (orderStateLivedata != null) {
                orderState = orderStateLivedata.getValue();
            }
            // Example: state HOT makes hotSelected and hasState true and the other two false. A
            // null state makes all four false, so every tab looks inactive and the status badge
            // hides.
            freeSelected = DriverOrderState.FREE == orderState;
            hotSelected = DriverOrderState.HOT == orderState;
            hasState = orderState != null;
            acceptedSelected = DriverOrderState.ACCEPTED == orderState;
            if (l != 0L) {
                // These extra bits only record the chosen branch in the local copy. The later
                // checks mask with 7 and 4, so they do not change what is applied.
                if (freeSelected) {
                    dirtyFlags = dirtyFlags | 0x10L | 4096L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 2048L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hotSelected) {
                    dirtyFlags = dirtyFlags | 0x40L | 1024L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 512L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (acceptedSelected) {
                    dirtyFlags = dirtyFlags | 0x100L | 16384L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 8192L;
                }
            }
            // Each tab resolves its active or inactive color and background against its own views.
            freeTextColor = freeSelected ? ViewDataBinding.getColorFromResource(this.freeTabText, R.color.orders_tab_text_active)
                    : ViewDataBinding.getColorFromResource(this.freeTabText, R.color.orders_tab_text_inactive);
            Context context = this.freeTabContainer.getContext();
            freeTabBackground = freeSelected ? AppCompatResources.getDrawable(context, R.drawable.bg_orders_tab_active)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_orders_tab_inactive);
            Context context1 = this.hotTabContainer.getContext();
            hotTabBackground = hotSelected ? AppCompatResources.getDrawable(context1, R.drawable.bg_orders_tab_active)
                    : AppCompatResources.getDrawable(context1, R.drawable.bg_orders_tab_inactive);
            hotTextColor = hotSelected ? ViewDataBinding.getColorFromResource(this.hotTabText, R.color.orders_tab_text_active)
                    : ViewDataBinding.getColorFromResource(this.hotTabText, R.color.orders_tab_text_inactive);
            Context context2 = this.acceptedTabContainer.getContext();
            acceptedTabBackground = acceptedSelected ? AppCompatResources.getDrawable(context2, R.drawable.bg_orders_tab_active)
                    : AppCompatResources.getDrawable(context2, R.drawable.bg_orders_tab_inactive);
            acceptedTextColor = acceptedSelected ? ViewDataBinding.getColorFromResource(this.acceptedTabText, R.color.orders_tab_text_active)
                    : ViewDataBinding.getColorFromResource(this.acceptedTabText, R.color.orders_tab_text_inactive);
        } else {
            // No low bit is set, so the block that applies styles is skipped and these defaults
            // never reach the views.
            freeTabBackground = null;
            hotTabBackground = null;
            acceptedSelected = false;
            hotTextColor = 0;
            acceptedTextColor = 0;
            hotSelected = false;
            freeTextColor = 0;
            hasState = false;
        }
        if ((7L & dirtyFlags) != 0L) {
            // setBackground() exists from API 16, so on older devices the backgrounds stay as they
            // were while colors and visibility still update.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                this.acceptedTabContainer.setBackground(acceptedTabBackground);
                this.freeTabContainer.setBackground(freeTabBackground);
                this.hotTabContainer.setBackground(hotTabBackground);
            }
            this.acceptedTabText.setTextColor(acceptedTextColor);
            ViewVisibilityUtil.setVisible(this.acceptedTabIndicator, acceptedSelected);
            this.freeTabText.setTextColor(freeTextColor);
            ViewVisibilityUtil.setVisible(this.freeTabIndicator, freeSelected);
            this.hotTabText.setTextColor(hotTextColor);
            ViewVisibilityUtil.setVisible(this.hotTabIndicator, hotSelected);
            // Example: state FREE shows both badges, while HOT or ACCEPTED shows only the status
            // badge.
            ViewVisibilityUtil.setVisible(this.statusBadge, hasState);
            ViewVisibilityUtil.setVisible(this.freeBadge, freeSelected);
        }
        // Only the first-bind bit attaches the listeners. They go on the tab texts, not on the
        // containers.
        if ((dirtyFlags & 4L) != 0L) {
            this.acceptedTabText.setOnClickListener(this.acceptedTabClickListener);
            this.freeTabText.setOnClickListener(this.freeTabClickListener);
            this.hotTabText.setOnClickListener(this.hotTabClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, including the first-bind bit before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int branch) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((LiveData)object, branch);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(LiveData<DriverOrderState> liveData, int branch) {
        synchronized (this) {
            // Only branch 0 marks the state dirty and returns true, which lets the library
            // schedule a rebind. Other branches are ignored.
            if (branch == 0) {
                mDirtyFlags = (1L | mDirtyFlags);
                return true;
            } else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Restores only the first-bind bit. That still makes executeBindings() recompute all
            // tabs, because its mask 7 includes the bit, and it also re-attaches the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((OrderStateViewModel) variable);
        } else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }
}
