/*
 * Animates RecyclerView item additions, removals, moves and changes, with a separate sliding path
 * for holders whose itemViewType equals c0_2.Z(28). The animate* methods record each request in a
 * pending list and set the view's starting offset or alpha. runPendingAnimations later drains
 * those lists, either into one AnimatorSet on the sliding path or into ViewPropertyAnimator fades
 * and DispatchRunnable batches on the default path. Batches in flight sit in additionsList,
 * movesList and changesList, and started holders sit in the four *Animations lists, so isRunning
 * stays true while any of these eleven lists is non-empty. endAnimation and endAnimations snap
 * views to rest and dispatch finish callbacks, and listeners such as ViewFadeListener call back
 * into the animator to untrack holders.
 */
package app.dashboard.items

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

import androidx.camera.core.c0_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import timber.log.Timber

class CustomItemAnimator : SimpleItemAnimator() {
    /**
     * Filled lazily by prepareAnimation with the default interpolator of a fresh ValueAnimator,
     * then set on each prepared view's ViewPropertyAnimator.
     */
    internal var interpolator: TimeInterpolator? = null
    /**
     * Shared by every ObjectAnimator that createMoveAnimators builds.
     */
    val moveInterpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

    /**
     * Requests recorded by the animate* calls and not yet started; runPendingAnimations empties
     * them, and endAnimation or endAnimations finish them early.
     */
    val pendingRemovals: MutableList<RecyclerView.ViewHolder>
    val pendingAdditions: MutableList<RecyclerView.ViewHolder>
    val pendingMoves: MutableList<MoveInfo>
    val pendingChanges: MutableList<ChangeInfo>
    /**
     * Batches moved out of the pending lists; an emptied inner list is removed so that isRunning
     * can become false.
     */
    val additionsList: MutableList<MutableList<RecyclerView.ViewHolder>>
    val movesList: MutableList<MutableList<MoveInfo>>
    val changesList: MutableList<MutableList<ChangeInfo>>
    /**
     * Holders whose animation has started; listeners remove them when it ends, and endAnimations
     * cancels each listed view's ViewPropertyAnimator.
     */
    val addAnimations: MutableList<RecyclerView.ViewHolder>
    val moveAnimations: MutableList<RecyclerView.ViewHolder>
    val removeAnimations: MutableList<RecyclerView.ViewHolder>
    val changeAnimations: MutableList<RecyclerView.ViewHolder>

    init {
        pendingRemovals = ArrayList()
        pendingAdditions = ArrayList()
        pendingMoves = ArrayList()
        pendingChanges = ArrayList()
        additionsList = ArrayList()
        movesList = ArrayList()
        changesList = ArrayList()
        addAnimations = ArrayList()
        moveAnimations = ArrayList()
        removeAnimations = ArrayList()
        changeAnimations = ArrayList()
    }


    /**
     * Payloads alone are enough to reuse the holder; without payloads the decision falls back to
     * SimpleItemAnimator's single-argument check.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean {
        return !payloads.isEmpty() || canReuseUpdatedViewHolder(viewHolder)
    }

    /**
     * Finishes every animation of one holder at once: it cancels the view animator, searches each
     * pending list and each in-flight batch, restores translation or alpha for every match,
     * dispatches finish, and drops the holder from the started lists. Lists are walked from the
     * end so that removeAt never shifts an entry still to be visited. prepareAnimation calls this
     * before each new request, so a request starts from a holder with no earlier entries.
     */
    override fun endAnimation(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.animate().cancel()
        var moveIndex = pendingMoves.size - 1
        while (moveIndex >= 0) {
            val moveInfo = pendingMoves[moveIndex]
            if (moveInfo.holder === viewHolder) {
                viewHolder.itemView.translationY = 0f
                viewHolder.itemView.translationX = 0f
                dispatchAnimationFinished(viewHolder)
                pendingMoves.removeAt(moveIndex)
            }
            moveIndex--
        }
        // Clears the holder from whichever side of a pending change it occupies; the ChangeInfo is
        // removed only once both sides are null.
        endMatchingChanges(pendingChanges, viewHolder)
        if (pendingRemovals.remove(viewHolder)) {
            viewHolder.itemView.alpha = 1f
            dispatchAnimationFinished(viewHolder)
        }
        if (pendingAdditions.remove(viewHolder)) {
            viewHolder.itemView.alpha = 1f
            dispatchAnimationFinished(viewHolder)
        }
        // An emptied change batch is dropped here so that isRunning can report false.
        var changesIndex = changesList.size - 1
        while (changesIndex >= 0) {
            val changes = changesList[changesIndex]
            endMatchingChanges(changes, viewHolder)
            if (changes.isEmpty()) {
                changesList.removeAt(changesIndex)
            }
            changesIndex--
        }
        // The break leaves the inner loop after the first match, so at most one entry per move
        // batch is cleared; an emptied batch is removed before the outer index steps down.
        var movesIndex = movesList.size - 1
        while (movesIndex >= 0) {
            val moves = movesList[movesIndex]
            var index = moves.size - 1
            while (index >= 0) {
                if (moves[index].holder === viewHolder) {
                    viewHolder.itemView.translationY = 0f
                    viewHolder.itemView.translationX = 0f
                    dispatchAnimationFinished(viewHolder)
                    moves.removeAt(index)
                    if (moves.isEmpty()) {
                        movesList.removeAt(movesIndex)
                    }
                    break
                } else {
                    index--
                }
            }
            movesIndex--
        }
        // additions.remove returns false when the holder is absent, and the batch is then skipped;
        // both branches step the index down.
        var additionsIndex = additionsList.size - 1
        while (additionsIndex >= 0) {
            val additions = additionsList[additionsIndex]
            if (!additions.remove(viewHolder)) {
                additionsIndex--
            } else {
                // A sliding addition starts with a negative translationY (see animateAdd), so that
                // offset is reset along with alpha.
                if (viewHolder.itemViewType == c0_2.Z(28)) {
                    viewHolder.itemView.translationY = 0f
                }
                viewHolder.itemView.alpha = 1f
                dispatchAnimationFinished(viewHolder)
                if (additions.isEmpty()) {
                    additionsList.removeAt(additionsIndex)
                }
                additionsIndex--
            }
        }
        removeAnimations.remove(viewHolder)
        addAnimations.remove(viewHolder)
        changeAnimations.remove(viewHolder)
        moveAnimations.remove(viewHolder)
        // Sends the overall finish only if every tracked list is now empty.
        dispatchFinishedWhenDone()
    }

    /**
     * Jumps everything to its end state. Pending requests are finished first. The in-flight
     * batches are handled only if isRunning still reports work, and then the started
     * ViewPropertyAnimators are cancelled and the overall finish is dispatched.
     */
    override fun endAnimations() {
        var moveIndex = pendingMoves.size - 1
        while (moveIndex >= 0) {
            val moveInfo = pendingMoves[moveIndex]
            val holder = moveInfo.holder
            val view = holder.itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchAnimationFinished(moveInfo.holder)
            pendingMoves.removeAt(moveIndex)
            moveIndex--
        }
        var removalIndex = pendingRemovals.size - 1
        while (removalIndex >= 0) {
            dispatchAnimationFinished(pendingRemovals[removalIndex])
            pendingRemovals.removeAt(removalIndex)
            removalIndex--
        }
        var additionIndex = pendingAdditions.size - 1
        while (additionIndex >= 0) {
            val viewHolder = pendingAdditions[additionIndex]
            viewHolder.itemView.alpha = 1f
            dispatchAnimationFinished(viewHolder)
            pendingAdditions.removeAt(additionIndex)
            additionIndex--
        }
        var changeIndex = pendingChanges.size - 1
        while (changeIndex >= 0) {
            val changeInfo = pendingChanges[changeIndex]
            changeInfo.oldHolder?.let { endChangeAnimation(changeInfo, it) }
            changeInfo.newHolder?.let { endChangeAnimation(changeInfo, it) }
            changeIndex--
        }
        // endChangeAnimation only nulls a holder without removing the entry, so all pending
        // ChangeInfo entries are cleared together here.
        pendingChanges.clear()
        // If no batch or started holder remains, the method returns here without calling
        // dispatchAnimationsFinished.
        if (!isRunning()) {
            return
        }
        var movesIndex = movesList.size - 1
        while (movesIndex >= 0) {
            val moves = movesList[movesIndex]
            var index = moves.size - 1
            while (index >= 0) {
                val moveInfo = moves[index]
                val view = moveInfo.holder.itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchAnimationFinished(moveInfo.holder)
                moves.removeAt(index)
                if (moves.isEmpty()) {
                    // The emptied batch leaves movesList; the outer index still steps down to the
                    // batch before it.
                    movesList.remove(moves)
                }
                index--
            }
            movesIndex--
        }
        var additionsIndex = additionsList.size - 1
        while (additionsIndex >= 0) {
            val additions = additionsList[additionsIndex]
            var index = additions.size - 1
            while (index >= 0) {
                val viewHolder = additions[index]
                val view = viewHolder.itemView
                view.alpha = 1f
                if (viewHolder.itemViewType == c0_2.Z(28)) {
                    view.translationY = 0f
                }
                dispatchAnimationFinished(viewHolder)
                additions.removeAt(index)
                if (additions.isEmpty()) {
                    additionsList.remove(additions)
                }
                index--
            }
            additionsIndex--
        }
        var changesIndex = changesList.size - 1
        while (changesIndex >= 0) {
            val changes = changesList[changesIndex]
            var index = changes.size - 1
            while (index >= 0) {
                val changeInfo = changes[index]
                changeInfo.oldHolder?.let { endChangeAnimation(changeInfo, it) }
                changeInfo.newHolder?.let { endChangeAnimation(changeInfo, it) }
                changes.removeAt(index)
                if (changes.isEmpty()) {
                    changesList.remove(changes)
                }
                index--
            }
            changesIndex--
        }
        // Walks each started list from the end; see cancelAllAnimations for why that order
        // matters.
        cancelAllAnimations(removeAnimations)
        cancelAllAnimations(moveAnimations)
        cancelAllAnimations(addAnimations)
        cancelAllAnimations(changeAnimations)
        dispatchAnimationsFinished()
    }

    /**
     * Covers the pending, batched and started lists, so it stays true until listeners and end
     * calls have emptied all of them.
     */
    override fun isRunning(): Boolean {
        return (!pendingAdditions.isEmpty()
                || !pendingChanges.isEmpty()
                || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !moveAnimations.isEmpty()
                || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty()
                || !changeAnimations.isEmpty()
                || !movesList.isEmpty()
                || !additionsList.isEmpty()
                || !changesList.isEmpty())
    }

    /**
     * Starts everything queued since the last pass, taking the first matching path: a pending
     * sliding addition, then a lone sliding removal, then the default staged path. On the first
     * two paths, pending moves join the same AnimatorSet so that they start together with the
     * slide.
     */
    override fun runPendingAnimations() {
        val removalsPending = !pendingRemovals.isEmpty()
        val movesPending = !pendingMoves.isEmpty()
        val changesPending = !pendingChanges.isEmpty()
        val additionsPending = !pendingAdditions.isEmpty()
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return
        }
        // Holders of this view type slide vertically instead of fading
        val slidingAddition = pendingAdditions.firstOrNull { it.itemViewType == c0_2.Z(28) }
        // This removal takes its own path only when it is the sole pending removal; for example,
        // two pending removals with one sliding holder both go to the default fade path.
        val slidingRemoval = pendingRemovals.firstOrNull { it.itemViewType == c0_2.Z(28) }
        when {
            slidingAddition != null -> {
                val animatorSet = AnimatorSet()
                if (movesPending) {
                    animatorSet.playTogether(*createMoveAnimators().toTypedArray<Animator>())
                }
                if (additionsPending) {
                    // Only slidingAddition is animated. animateAdd keeps pendingAdditions down to
                    // that holder while one of this view type is queued.
                    pendingAdditions.clear()
                    val additions: MutableList<RecyclerView.ViewHolder> = ArrayList()
                    additions.add(slidingAddition)
                    additionsList.add(additions)
                    for (viewHolder in additions) {
                        // Drives translationY from the negative-height offset set in animateAdd to
                        // 0 over 500 ms; for example, a 120 px tall view moves from -120 to 0.
                        val animator = ObjectAnimator.ofFloat<View>(
                            viewHolder.itemView,
                            View.TRANSLATION_Y,
                            0f
                        ).apply {
                            duration = 500L
                            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                            addListener(RemoveTranslateListener(this@CustomItemAnimator, viewHolder, this))
                            // The holder is tracked as started while the animator is being
                            // configured, before the set starts.
                            addAnimations.add(viewHolder)
                        }
                        animatorSet.playTogether(animator)
                    }
                    // The batch is emptied and dropped right after the animator is built, so from
                    // here on the holder is tracked only through addAnimations.
                    additions.clear()
                    additionsList.remove(additions)
                }
                animatorSet.start()
            }
            slidingRemoval != null && pendingRemovals.size == 1 -> {
                val animatorSet = AnimatorSet()
                if (movesPending) {
                    animatorSet.playTogether(*createMoveAnimators().toTypedArray<Animator>())
                }
                if (removalsPending) {
                    for (viewHolder in pendingRemovals) {
                        val view = viewHolder.itemView
                        // Slides the view upward by its own height; for example, a 120 px tall
                        // view ends at translationY -120.
                        val animator = ObjectAnimator.ofFloat<View>(
                            view,
                            View.TRANSLATION_Y,
                            -view.height.toFloat()
                        ).apply {
                            duration = 500L
                            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                            addListener(RemoveSlideListener(this@CustomItemAnimator, viewHolder, this))
                            removeAnimations.add(viewHolder)
                        }
                        animatorSet.playTogether(animator)
                    }
                    pendingRemovals.clear()
                }
                animatorSet.start()
            }
            else -> {
                // Default path: each removal fades to alpha 0 over removeDuration, starting
                // immediately.
                for (holder in pendingRemovals) {
                    val animate = holder.itemView.animate()
                    removeAnimations.add(holder)
                    animate.setDuration(removeDuration).alpha(0.0f).setListener(AddAnimatorListener(this, holder, animate, holder.itemView)).start()
                }
                pendingRemovals.clear()
                if (movesPending) {
                    val moves: MutableList<MoveInfo> = ArrayList()
                    moves.addAll(pendingMoves)
                    movesList.add(moves)
                    pendingMoves.clear()
                    // The move batch is posted on its first holder's view with a delay of
                    // removeDuration when removals are running; otherwise it runs right away.
                    val runnable = DispatchRunnable(moves, this, 0)
                    if (removalsPending) {
                        ViewCompat.postOnAnimationDelayed(moves[0].holder.itemView, runnable, removeDuration)
                    } else {
                        runnable.run()
                    }
                }
                if (changesPending) {
                    val changes: MutableList<ChangeInfo> = ArrayList()
                    changes.addAll(pendingChanges)
                    changesList.add(changes)
                    pendingChanges.clear()
                    // Change batches use the same delay rule as moves and are posted on the first
                    // change's old view.
                    val runnable = DispatchRunnable(changes, this, 1)
                    if (removalsPending) {
                        ViewCompat.postOnAnimationDelayed(changes[0].oldHolder!!.itemView, runnable, removeDuration)
                    } else {
                        runnable.run()
                    }
                }
                if (additionsPending) {
                    val additions: MutableList<RecyclerView.ViewHolder> = ArrayList()
                    additions.addAll(pendingAdditions)
                    additionsList.add(additions)
                    pendingAdditions.clear()
                    val runnable = DispatchRunnable(additions, this, 2)
                    // The delay is the removal time plus the longer of the move and change times;
                    // with ItemAnimator's default durations of 120, 250 and 250 ms and all three
                    // pending, additions wait 370 ms.
                    if (removalsPending || movesPending || changesPending) {
                        ViewCompat.postOnAnimationDelayed(additions[0].itemView, runnable, (if (removalsPending) removeDuration else 0L) + Math.max(
                            if (movesPending) moveDuration else 0L,
                            (if (changesPending) changeDuration else 0L)
                        ))
                    } else {
                        runnable.run()
                    }
                }
            }
        }
    }

    /**
     * A non-sliding holder starts at alpha 0, but it is refused, finished at once and returns
     * false while a sliding addition is queued. A sliding holder starts shifted up by its own
     * height, and earlier pending additions are completed instantly and cleared, so only the
     * sliding holder remains. An unmeasured view has height 0 and gets no offset.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        prepareAnimation(holder)
        if (holder.itemViewType != c0_2.Z(28)) {
            if (pendingAdditions.firstOrNull { it.itemViewType == c0_2.Z(28) } != null) {
                dispatchAnimationFinished(holder)
                return false
            }
            holder.itemView.alpha = 0.0f
        } else {
            val view = holder.itemView
            view.translationY = -view.height.toFloat()
            for (viewHolder in pendingAdditions) {
                viewHolder.itemView.alpha = 1.0f
                dispatchAnimationFinished(viewHolder)
            }
            pendingAdditions.clear()
        }
        pendingAdditions.add(holder)
        return true
    }

    /**
     * The same holder on both sides is handled as a move. While a sliding addition is queued, the
     * change is refused and both holders are finished. Otherwise the old view keeps its current
     * state, and the new view starts transparent and offset back toward the old position. For
     * example, fromY 100, toY 300 and old translationY 0 give the new view translationY -200.
     */
    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // Captured before prepareAnimation because its endAnimation call may reset translation and
        // alpha on the old view.
        val translationX = oldHolder.itemView.translationX
        val translationY = oldHolder.itemView.translationY
        val alpha = oldHolder.itemView.alpha
        if (pendingAdditions.firstOrNull { it.itemViewType == c0_2.Z(28) } != null) {
            if (!pendingChanges.isEmpty()) {
                Timber.d("Change animation isn't applied")
            }
            dispatchAnimationFinished(oldHolder)
            newHolder?.let { dispatchAnimationFinished(it) }
            return false
        }
        prepareAnimation(oldHolder)
        oldHolder.itemView.translationX = translationX
        oldHolder.itemView.translationY = translationY
        oldHolder.itemView.alpha = alpha
        // newHolder must be non-null from here on; the refusal branch above is the only place that
        // tolerates null.
        prepareAnimation(newHolder!!)
        newHolder.itemView.translationX = -((toX - fromX) - translationX).toInt().toFloat()
        newHolder.itemView.translationY = -((toY - fromY) - translationY).toInt().toFloat()
        newHolder.itemView.alpha = 0.0f
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * The start position includes the view's current translation, so a move that interrupts
     * another begins where the view appears. For example, fromY 100, translationY -20 and toY 300
     * give start 80 and deltaY 220, so the view is set to translationY -220 and later animated to
     * 0. With a zero delta on both axes, the move is finished at once and returns false.
     */
    override fun animateMove(viewHolder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = viewHolder.itemView
        val translationX = fromX + viewHolder.itemView.translationX.toInt()
        val translationY = fromY + viewHolder.itemView.translationY.toInt()
        prepareAnimation(viewHolder)
        val deltaX = toX - translationX
        val deltaY = toY - translationY
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(viewHolder)
            return false
        }
        if (deltaX != 0) {
            view.translationX = -deltaX.toFloat()
        }
        if (deltaY != 0) {
            view.translationY = -deltaY.toFloat()
        }
        pendingMoves.add(MoveInfo(viewHolder, translationX, translationY, toX, toY))
        return true
    }

    override fun animateRemove(viewHolder: RecyclerView.ViewHolder): Boolean {
        // With no sliding addition queued, the holder is queued and true is returned; the return
        // inside run exits animateRemove itself. Otherwise the removal is finished immediately and
        // false is returned.
        pendingAdditions.firstOrNull { it.itemViewType == c0_2.Z(28) } ?: run {
            prepareAnimation(viewHolder)
            pendingRemovals.add(viewHolder)
            return true
        }
        if (!pendingRemovals.isEmpty()) {
            Timber.d("Remove animation isn't applied")
        }
        dispatchAnimationFinished(viewHolder)
        return false
    }

    /**
     * Iterates by index from the end, because a cancel can reach a listener such as
     * ViewFadeListener that removes its holder from this same list. Removing a later entry leaves
     * the lower indices still valid.
     */
    fun cancelAllAnimations(viewHolders: List<RecyclerView.ViewHolder?>) {
        for (i in viewHolders.indices.reversed()) {
            viewHolders[i]!!.itemView.animate().cancel()
        }
    }

    fun dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Tries every entry from the end, so a holder is cleared from whichever side it occupies, and
     * an entry is removed only when both sides are null.
     */
    fun endMatchingChanges(viewHolders: MutableList<ChangeInfo>, viewHolder: RecyclerView.ViewHolder) {
        for (i in viewHolders.indices.reversed()) {
            val changeInfo = viewHolders[i]
            if (endChangeAnimation(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                viewHolders.remove(changeInfo)
            }
        }
    }

    /**
     * When the holder matches one side, this nulls that side, restores alpha 1 and zero
     * translation, dispatches finish and returns true. Otherwise it returns false without touching
     * the view. newHolder is checked first, so if both sides are the same holder, only newHolder
     * is cleared.
     */
    fun endChangeAnimation(changeInfo: ChangeInfo, viewHolder: RecyclerView.ViewHolder): Boolean {
        when (viewHolder) {
            changeInfo.newHolder -> changeInfo.newHolder = null
            changeInfo.oldHolder -> changeInfo.oldHolder = null
            else -> return false
        }
        viewHolder.itemView.alpha = 1f
        viewHolder.itemView.translationX = 0f
        viewHolder.itemView.translationY = 0f
        dispatchAnimationFinished(viewHolder)
        return true
    }

    /**
     * Moves all pending moves into a batch and builds one ObjectAnimator per move, which drives
     * the view's offset back to 0 over 500 ms and registers the holder in moveAnimations. The
     * batch is emptied and removed before returning, so tracking then relies on moveAnimations and
     * the listeners.
     */
    fun createMoveAnimators(): List<Animator> {
        val moves: MutableList<MoveInfo> = ArrayList()
        val animators: MutableList<Animator> = ArrayList()
        moves.addAll(pendingMoves)
        movesList.add(moves)
        pendingMoves.clear()
        for (moveInfo in moves) {
            val viewHolder = moveInfo.holder
            val view = viewHolder.itemView
            // Deltas come from the recorded positions; for example, fromY 80 and toY 300 give
            // deltaY 220. Only an axis with a nonzero delta gets a PropertyValuesHolder.
            val deltaX = moveInfo.toX - moveInfo.fromX
            val deltaY = moveInfo.toY - moveInfo.fromY
            val animator = ObjectAnimator()
            val values: MutableList<PropertyValuesHolder> = ArrayList()
            if (deltaX != 0) {
                values.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f))
            }
            if (deltaY != 0) {
                values.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f))
            }
            animator.setValues(*values.toTypedArray())
            animator.target = view
            animator.duration = 500L
            animator.interpolator = moveInterpolator
            animator.addListener(MoveTranslationListener(this, viewHolder, deltaX, view, deltaY))
            moveAnimations.add(viewHolder)
            animators.add(animator)
        }
        moves.clear()
        movesList.remove(moves)
        return animators
    }

    /**
     * Shared first step of every animate* call: it sets the interpolator and ends anything already
     * recorded for the holder.
     */
    fun prepareAnimation(viewHolder: RecyclerView.ViewHolder) {
        if (interpolator == null) {
            interpolator = ValueAnimator().interpolator
        }
        viewHolder.itemView.animate().setInterpolator(interpolator)
        endAnimation(viewHolder)
    }

    /**
     * Positions in pixels; for animateMove, the from values already include the view's translation
     * at the time of the call.
     */
    data class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * Both holders are var so that endChangeAnimation can null each side as it finishes; an entry
     * counts as done once both sides are null.
     */
    class ChangeInfo(var oldHolder: RecyclerView.ViewHolder?, var newHolder: RecyclerView.ViewHolder?, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)
}
