/*
 * Loading card for the driver profile. It inflates the skeleton layout and starts the shimmer on
 * its info and remains blocks during construction. bind is not overridden, so the animation does
 * not depend on any item.
 */
package dashboard.holder

import android.view.ViewGroup
import app.dashboard.items.DashboardItem
import app.sheet2.inflateView as inflateWithDefaults
import com.facebook.shimmer.ShimmerFrameLayout
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R

class LoadingViewHolder(
    group: ViewGroup,
    actionHandler: DashboardEventListener
) : BaseViewHolder<DashboardItem.DividerItem>(
    group.inflateWithDefaults(R.layout.dashboard_driver_profile_loading_item),
    actionHandler
) {
    init {
        val infoShimmer = itemView.findViewById<ShimmerFrameLayout>(R.id.driverInfoBlock)
        val achieveShimmer = itemView.findViewById<ShimmerFrameLayout>(R.id.remainsBlock)

        infoShimmer.startShimmer()
        achieveShimmer.startShimmer()
    }
}
