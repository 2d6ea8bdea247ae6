/*
 * Binds nothing: an EmptyState row shows only what its divider layout draws.
 */
package goal.holder

import android.view.ViewGroup
import dormetix.details2.DormeTixState
import ru.zennomex.driver.R

class DividerViewHolder(group: ViewGroup) :
    BaseGoalViewHolder<DormeTixState.EmptyState>(group, R.layout.personal_goal_divider_view_holder) {

    override fun bind(item: DormeTixState.EmptyState) {}
}
