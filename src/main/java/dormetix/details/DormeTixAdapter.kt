/*
 * Feeds a RecyclerView from a mutable list of DormeTixItem rows, turning each row's Type into an
 * integer view type and back again to choose the matching view holder. Binding and window attach
 * and detach events are passed on to the holder, cast to BaseGoalViewHolder<DormeTixItem>. The
 * spacingProvider reads the same list to size each row's vertical spacing by position and row
 * kind, for use with a SpacingItemDecoration.
 */
package dormetix.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import app.goal.state.GoalResult
import app.locale.LocalizedFormatter
import app.features4.FeatureFlags
import dormetix.AreasViewHolder
import dormetix.BaseGoalViewHolder
import dormetix.CompletionDaysViewHolder
import dormetix.ConditionViewHolder
import dormetix.DistanceConditionsViewHolder
import dormetix.HideGoalViewHolder
import dormetix.LogoViewHolder
import dormetix.NotesViewHolder
import dormetix.OrderTypesViewHolder
import dormetix.DormeTixTotalsViewHolder
import dormetix.StepsViewHolder
import dormetix.WeeklyGoalViewHolder
import dormetix.WorkingIntervalViewHolder

class DormeTixAdapter(
    val resources: FeatureFlags,
    val formatter: LocalizedFormatter,
    val onItemClick: (GoalResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class calls notify methods, so whoever edits this list must notify the
     * adapter, or positions read here and in spacingProvider can stop matching what is shown.
     */
    @JvmField internal val items = mutableListOf<DormeTixItem>()

    override fun getItemCount() = items.size

    /**
     * The enum ordinal is the view type, so holders are reused only among rows of the same Type;
     * all four RewardItem variants share TOTAL_REWARD.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseGoalViewHolder<DormeTixItem>).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (DormeTixItem.Type.values()[viewType]) {
            DormeTixItem.Type.LOGO -> LogoViewHolder(parent)
            DormeTixItem.Type.TOTAL_REWARD -> DormeTixTotalsViewHolder(parent, resources)
            DormeTixItem.Type.STEPS -> StepsViewHolder(parent, formatter)
            DormeTixItem.Type.WEEKLY_GOAL_STATUS -> WeeklyGoalViewHolder(parent)
            DormeTixItem.Type.HIDE_GOAL -> HideGoalViewHolder(parent, onItemClick)
            DormeTixItem.Type.COMPLETION_DAYS -> CompletionDaysViewHolder(parent)
            // Three row types share ConditionViewHolder and differ only by this integer argument.
            DormeTixItem.Type.REJECT_CONDITIONS -> ConditionViewHolder(parent, 1)
            DormeTixItem.Type.TARIFFS -> ConditionViewHolder(parent, 2)
            DormeTixItem.Type.ORDER_TYPES -> OrderTypesViewHolder(parent)
            DormeTixItem.Type.WORKING_INTERVAL -> WorkingIntervalViewHolder(parent, formatter)
            DormeTixItem.Type.AREA_CONDITION -> AreasViewHolder(parent)
            DormeTixItem.Type.ADDITIONAL_CONDITION -> ConditionViewHolder(parent, 0)
            // Both note types use NotesViewHolder, told apart only by the integer argument.
            DormeTixItem.Type.SINGLE_NOTE -> NotesViewHolder(parent, 1)
            DormeTixItem.Type.BULLETED_NOTES -> NotesViewHolder(parent, 0)
            DormeTixItem.Type.DISTANCE_CONDITIONS -> DistanceConditionsViewHolder(parent)
        }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseGoalViewHolder<DormeTixItem>).onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseGoalViewHolder<DormeTixItem>).onDetached()
    }

    // The first item gets extra top spacing and the last one extra bottom spacing;
    // horizontal spacing is the same for every item.
    val spacingProvider = object : SpacingItemDecoration.OffsetProvider {
        override fun topFactor(view: View, position: Int): Float {
            // Position decides before kind, so a Logo at position 0 gets 28, not 14.
            if (position == 0) return 28f

            // is RewardItem matches all four sealed subclasses; position must lie within the
            // current list.
            return when (items[position]) {
                is DormeTixItem.Logo,
                is DormeTixItem.RewardItem,
                is DormeTixItem.Steps,
                is DormeTixItem.WeeklyGoalStatus -> 14f
                is DormeTixItem.SingleNote,
                is DormeTixItem.BulletedNotes -> 12f
                else -> 16f
            }
        }

        override fun bottomFactor(view: View, position: Int): Float {
            // A one-row list gets 28 on top and 20 at the bottom.
            if (position == items.lastIndex) return 20f

            // Steps and WeeklyGoalStatus get less space below (12) than above (14).
            return when (items[position]) {
                is DormeTixItem.Logo,
                is DormeTixItem.RewardItem -> 14f
                is DormeTixItem.Steps,
                is DormeTixItem.WeeklyGoalStatus -> 12f
                else -> 16f
            }
        }

        override fun leftFactor(view: View, position: Int) = 16f
        override fun rightFactor(view: View, position: Int) = 16f
    }
}
