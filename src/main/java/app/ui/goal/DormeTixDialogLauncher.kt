/*
 * Handles a selected goal by showing a new DormeTixFragment under a fixed tag, with the goal's
 * bundle in its arguments under a fixed launch key.
 */
package app.ui.goal

import androidx.fragment.app.FragmentManager
import app.goals.GoalListener
import app.dormetix.ui.DormeTixFragment
import d.h_2

class DormeTixDialogLauncher : GoalListener {

    override fun onGoalSelected(
        bundle: GoalListener.DormeTixBundle,
        fragmentManager: FragmentManager
    ) {
        DormeTixFragment().apply {
            arguments = h_2.w(
                "DormeTixFragment.LAUNCH_ARGS" to bundle
            )
        }.show(
            fragmentManager,
            "PERSONAL_GOAL.TAG"
        )
    }

}
