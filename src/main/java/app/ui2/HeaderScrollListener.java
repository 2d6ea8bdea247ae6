/*
 * Both variants apply the same rule. While the header's scroll behavior is DO_NOTHING, it is
 * selected whenever scrollY is non-zero; any other behavior leaves its selection alone.
 */
package app.ui2;

import androidx.core.widget.NestedScrollView;

import app.loyaltyprogram.LoyaltyProgramStatusBottomSheet;
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView;

// Highlights the header once the content is scrolled away from the top; variant selects the owning screen.
public final class HeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int variant;
    public final ScreenHeaderView headerView;

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (variant) {
            case 0:
                {
                    ScreenHeaderView view = headerView;
                    final FreightContractBottomSheet.Companion companion =
                            FreightContractBottomSheet.Companion;
                    // For example, scrollY 120 selects the header and scrollY 0 clears it.
                    // Horizontal and old offsets are ignored.
                    if (view.getCurrentScrollBehavior() == ScreenHeaderView.ScrollBehavior.DO_NOTHING) {
                        view.setSelected(scrollY != 0);
                    }
                    return;
                }
            default:
                {
                    ScreenHeaderView view = headerView;
                    if (view.getCurrentScrollBehavior() == ScreenHeaderView.ScrollBehavior.DO_NOTHING) {
                        view.setSelected(scrollY != 0);
                    }
                    return;
                }
        }
    }

    /**
     * The variant only picks a switch branch; the header view is held for the listener's lifetime.
     */
    public HeaderScrollListener(ScreenHeaderView screenHeaderView, int variant) {
        this.variant = variant;
        this.headerView = screenHeaderView;
    }
}
