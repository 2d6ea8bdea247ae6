package goal.holder

import android.view.ViewGroup
import dormetix.details.ItemViewHolder
import dormetix.details2.DormeTixState

/**
 * Restricts goal rows to DormeTixState subtypes, so each holder binds one branch of that
 * state.
 */
abstract class BaseGoalViewHolder<T : DormeTixState>(group: ViewGroup, layout: Int) :
    ItemViewHolder<T>(group, layout)
