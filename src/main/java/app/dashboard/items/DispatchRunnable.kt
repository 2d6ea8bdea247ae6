package app.dashboard.items

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts one batch that CustomItemAnimator staged in runPendingAnimations. [type]: 0 - moves,
 * 1 - changes, 2 - additions. Once started, the batch is cleared and dropped from its list; the
 * holders stay tracked in the animator's *Animations lists until their listeners finish.
 */
class DispatchRunnable(
    private val batch: MutableList<out Any>,
    private val owner: CustomItemAnimator,
    private val type: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                val moves = batch as MutableList<CustomItemAnimator.MoveInfo>
                for (moveInfo in moves) {
                    animateMove(moveInfo)
                }
                moves.clear()
                owner.movesList.remove(moves)
            }
            1 -> {
                val changes = batch as MutableList<CustomItemAnimator.ChangeInfo>
                for (changeInfo in changes) {
                    animateChange(changeInfo)
                }
                changes.clear()
                owner.changesList.remove(changes)
            }
            2 -> {
                val additions = batch as MutableList<RecyclerView.ViewHolder>
                for (holder in additions) {
                    animateAdd(holder)
                }
                additions.clear()
                owner.additionsList.remove(additions)
            }
        }
    }

    private fun animateMove(moveInfo: CustomItemAnimator.MoveInfo) {
        val holder = moveInfo.holder
        val view = holder.itemView
        val deltaX = moveInfo.toX - moveInfo.fromX
        val deltaY = moveInfo.toY - moveInfo.fromY
        if (deltaX != 0) {
            view.animate().translationX(0f)
        }
        if (deltaY != 0) {
            view.animate().translationY(0f)
        }
        val animate = view.animate()
        owner.moveAnimations.add(holder)
        animate.setDuration(owner.moveDuration).setListener(MoveAnimatorListener(owner, holder, deltaX, view, deltaY, animate)).start()
    }

    private fun animateChange(changeInfo: CustomItemAnimator.ChangeInfo) {
        val oldView = changeInfo.oldHolder?.itemView
        val newView = changeInfo.newHolder?.itemView
        if (oldView != null) {
            val animate = oldView.animate().setDuration(owner.changeDuration)
            owner.changeAnimations.add(changeInfo.oldHolder!!)
            animate.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
            animate.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
            animate.alpha(0f).setListener(ChangeOldHolderListener(owner, changeInfo, animate, oldView)).start()
        }
        if (newView != null) {
            val animate = newView.animate()
            owner.changeAnimations.add(changeInfo.newHolder!!)
            animate.translationX(0f).translationY(0f).setDuration(owner.changeDuration).alpha(1f)
                .setListener(ChangeNewHolderListener(owner, changeInfo, animate, newView)).start()
        }
    }

    private fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animate = view.animate()
        owner.addAnimations.add(holder)
        animate.alpha(1f).setDuration(owner.addDuration).setListener(ViewFadeListener(owner, holder, view, animate)).start()
    }
}
