/*
 * Shows DormeTixState rows in a RecyclerView, picking a holder class from each state's stage. The
 * public mutable steps list is the only data; nothing here notifies the adapter when that list
 * changes. Attach and detach events are passed on to the holders, and spacingDecoration gives the
 * offsets for each position.
 */
package dormetix.details2

import app.locale.LocalizedFormatter as TextActionListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import goal.holder.BaseGoalViewHolder
import goal.holder.DividerViewHolder
import goal.holder.StepViewHolder
import goal.holder.TimerViewHolder
import ru.zennomex.driver.feature.dormetix.impl.ui.details.viewholder.steps.GoalStepItem

internal class GoalStepsAdapter(
    private val stepActionListener: TextActionListener
) : RecyclerView.Adapter<BaseGoalViewHolder<*>>() {

    val steps = mutableListOf<DormeTixState>()

    override fun getItemCount() = steps.size

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back through
     * values()[viewType], so both sides must use GoalStepItem.Type.
     */
    override fun getItemViewType(position: Int) = steps[position].stage.ordinal

    override fun onBindViewHolder(holder: BaseGoalViewHolder<*>, position: Int) {
        val step = steps[position]
        // The cast is unchecked and holds only because each holder was created for the stage of
        // the state at its position.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseGoalViewHolder<DormeTixState>).bind(step)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGoalViewHolder<*> =
        when (GoalStepItem.Type.values()[viewType]) {
            GoalStepItem.Type.STEP -> StepViewHolder(parent)
            GoalStepItem.Type.TIMER -> TimerViewHolder(parent, stepActionListener)
            GoalStepItem.Type.DIVIDER -> DividerViewHolder(parent)
        }

    override fun onViewAttachedToWindow(holder: BaseGoalViewHolder<*>) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseGoalViewHolder<*>) {
        holder.onDetached()
    }

    val spacingDecoration = object : SpacingItemDecoration.OffsetProvider {
        override fun topFactor(view: View, position: Int): Float {
            // The first row gets 16 on top and the last row 16 on the bottom, with 10 elsewhere,
            // so rows 0 and 1 are 10 + 10 apart; a single row gets 16 on both ends.
            return if (position == 0) 16f else 10f
        }

        override fun bottomFactor(view: View, position: Int): Float {
            return if (position == steps.lastIndex) 16f else 10f
        }

        override fun leftFactor(view: View, position: Int): Float = 16f

        override fun rightFactor(view: View, position: Int): Float = 16f
    }
}
