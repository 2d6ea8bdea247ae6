package app.goals

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import kotlinx.parcelize.Parcelize

/** Opens a personal goal's screen. */
interface GoalListener {
    fun onGoalSelected(bundle: DormeTixBundle, fragmentManager: FragmentManager)

    /** Which goal to open, for whom, and how the screen was reached. */
    @Parcelize
    data class DormeTixBundle(
        val goalId: String,
        val profileId: String? = null,
        val partnerId: String? = null,
        val isOpenedFromPush: Boolean = false,
        val isNew: Boolean = false,
    ) : Parcelable
}
