package dormetix

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import dormetix.details.ItemViewHolder
import dormetix.details.DormeTixItem

/**
 * Common base that limits items to DormeTixItem subtypes and passes the layout to
 * ItemViewHolder.
 */
internal abstract class BaseGoalViewHolder<T : DormeTixItem>(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : ItemViewHolder<T>(parent, layoutId)
