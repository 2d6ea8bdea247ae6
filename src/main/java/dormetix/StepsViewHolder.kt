/*
 * Shows a goal's steps in a nested list and keeps the list current as time passes. bind stores the
 * item and gets the goal's validity from scheduleUpdate, which also posts a delayed refresh. It
 * then turns the steps into adapter states with buildItems and replaces the adapter contents. The
 * posted refresh calls bind again with the stored item. Attaching rebinds at once, and detaching
 * cancels the pending refresh.
 */
package dormetix

import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import orderfilter.getColorCompat
import app.decor.SpacingItemDecoration
import dormetix.details.DormeTixItem
import app.dormetix.ui.DormeTixFragment
import dormetix.details2.GoalStepsAdapter
import dormetix.details2.DormeTixState
import ui.dormetix.halfTimeoutMillis
import ui.dormetix.sixthTimeoutMillis
import ui.dormetix.timeoutMillis
import app.locale.LocalizedFormatter
import logging.Logger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import ru.zennomex.driver.R
import app.sheet2.setSolidBackground as setRoundedBackground
import kotlin.math.max

internal class StepsViewHolder(
    parent: ViewGroup,
    localizeDateFormatUseCase: LocalizedFormatter
) : BaseGoalViewHolder<DormeTixItem.Steps>(parent, R.layout.personal_goal_steps_view_holder) {

    @JvmField val adapter = GoalStepsAdapter(localizeDateFormatUseCase)
    /**
     * Reruns bind with the last bound item, which checks validity against the current time again
     * and posts the next refresh.
     */
    private val refreshTask = Runnable { item?.let { bind(it) } }
    @JvmField var item: DormeTixItem.Steps? = null

    init {
        val stepsRecyclerView = itemView.findViewById<RecyclerView>(R.id.stepsRecyclerView)
        stepsRecyclerView.setRoundedBackground(
            R.dimen.wilhelm_dialog_radius_level_1,
            itemView.context.getColorCompat(R.color.wilhelm_bg_actions)
        )
        val spacingDecoration = SpacingItemDecoration(
            DormeTixFragment.SPACING,
            DormeTixFragment.SPACING,
            adapter.spacingDecoration
        )

        with(stepsRecyclerView) {
            // Inside with, adapter refers to the RecyclerView's own property, so the holder's
            // field must be qualified.
            adapter = this@StepsViewHolder.adapter
            addItemDecoration(spacingDecoration)
            addItemDecoration(DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun bind(item: DormeTixItem.Steps) {
        this.item = item
        val steps = buildItems(item, scheduleUpdate(item.details.startDate, item.details.expirationDate))
        adapter.steps.clear()
        adapter.steps.addAll(steps)
        // The whole list is redrawn because the step states are rebuilt from scratch on each bind.
        adapter.notifyDataSetChanged()
    }

    override fun onAttached() {
        // Rebinding on attach picks up time that passed while the holder was detached, since
        // onDetached removed the queued refresh.
        item?.let { refreshTask.run() }
    }

    override fun onDetached() {
        itemView.removeCallbacks(refreshTask)
    }

    fun buildItems(step: DormeTixItem.Steps, validity: Validity): List<DormeTixState> {
        if (step.details.goalSteps.isEmpty()) {
            Logger.log("Получен пустой список этапов цели")
            return emptyList()
        }

        // Holds the index of the first step that is not completed; -1 means every step is
        // completed.
        var activeStep = -1
        return mutableListOf<DormeTixState>().apply {
            step.details.goalSteps.forEachIndexed { index, goalStep ->
                add(
                    when {
                        // A step counts as completed only when currentValue equals targetValue
                        // exactly.
                        goalStep.currentValue == goalStep.targetValue -> DormeTixState.ActiveGoalState.CompletedState(
                            goalStep.reward
                        )
                        activeStep == -1 -> {
                            activeStep = index
                            when (validity) {
                                Validity.EXPIRED -> DormeTixState.ActiveGoalState.IdleState
                                else -> DormeTixState.ActiveGoalState.CurrentStep(
                                    goalStep,
                                    step.details.goalType
                                )
                            }
                        }
                        else -> {
                            when (validity) {
                                Validity.EXPIRED -> DormeTixState.ActiveGoalState.IdleState
                                else -> DormeTixState.ActiveGoalState.NextStep(
                                    goalStep,
                                    step.details.goalType
                                )
                            }
                        }
                    }
                )
            }

            // Example: steps done, 3 of 10 and 0 of 10 give Completed, CurrentStep and NextStep
            // while in progress, and Completed, Idle and Idle once expired. If all steps are done,
            // the list collapses to one CompletedState with the total reward. An expired goal
            // whose first step was active collapses to one IdleState.
            when (activeStep) {
                -1 -> {
                    clear()
                    add(DormeTixState.ActiveGoalState.CompletedState(step.details.totalReward))
                }
                0 -> {
                    if (validity == Validity.EXPIRED) {
                        clear()
                        add(DormeTixState.ActiveGoalState.IdleState)
                    }
                }
            }
            // The empty state and then the subscription state follow the step states whenever
            // there are steps. The early return for an empty step list adds neither.
            add(DormeTixState.EmptyState)

            add(
                when (validity) {
                    Validity.NOT_STARTED -> DormeTixState.SubscriptionState.UpcomingState(
                        step.details.startDate,
                        step.details.expirationDate
                    )
                    Validity.IN_PROGRESS -> DormeTixState.SubscriptionState.InProgressState(step.details.expirationDate)
                    Validity.EXPIRED -> DormeTixState.SubscriptionState.NoneState
                }
            )
        }
    }

    /**
     * Schedules the next refresh of the steps and returns the current validity of the goal.
     */
    fun scheduleUpdate(startDate: Instant, endDate: Instant): Validity {
        // Only one refresh is queued at a time.
        itemView.removeCallbacks(refreshTask)
        val now = Instant.now()
        val status = when {
            // The comparisons are strict. At exactly endDate a goal that started earlier is still
            // in progress, and at exactly startDate the goal is not started yet and gets a zero
            // delay. Once the goal has expired, no refresh is posted.
            now > endDate -> Validity.EXPIRED
            now > startDate -> {
                val timeLeft = Duration.ofSeconds(max(endDate.epochSecond - now.epochSecond, 0L))
                // The delay depends on the time left. With 30 minutes left, toHours is 0, so
                // halfTimeoutMillis is used. With 5 hours left, toDays is 0, so sixthTimeoutMillis
                // is used. A day or more uses timeoutMillis.
                val delay = when {
                    timeLeft.toHours() < 1L -> halfTimeoutMillis
                    timeLeft.toDays() < 1L -> sixthTimeoutMillis
                    else -> timeoutMillis
                }
                itemView.postDelayed(refreshTask, delay)
                Validity.IN_PROGRESS
            }
            else -> {
                // The refresh is timed for the moment startDate arrives, with the delay clamped at
                // zero.
                itemView.postDelayed(refreshTask, max(startDate.toEpochMilli() - now.toEpochMilli(), 0L))
                Validity.NOT_STARTED
            }
        }
        return status
    }

    enum class Validity {
        NOT_STARTED,
        IN_PROGRESS,
        EXPIRED
    }
}
