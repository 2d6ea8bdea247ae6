package di

import android.app.Activity
import androidx.fragment.app.FragmentManager
import api.contract.ObservableStringStore
import app.sheet.BottomSheetLauncher
import io.reactivex.Observable

/**
 * What the main screen (WilhelmActivity, through WilhelmComponent) is built with where no class in the build does
 * the job yet; each does nothing, opens nothing and emits nothing:
 * - the bottom sheet launcher, which the activity only holds: nothing in the tree calls it, and the tree's one
 *   BottomSheetLauncher, app.statusinfo2.StatusInfoLauncher, is its status info router.
 */
object PendingWilhelmCollaborators : BottomSheetLauncher {
    override fun show(activity: Activity, fragmentManager: FragmentManager, dialogId: Int) {}

    /**
     * The store the main screen's ActiveOrderViewModel is built with (rejectOrderInteractor): keeps nothing. Only the
     * active order's OrderCancelViewModel observes it, and nothing in the tree stores an order id in it.
     */
    object StringStore : ObservableStringStore {
        override fun store(value: String) {}
        override fun observe(): lj.o_2<String> = lj.o_2.of(Observable.never())
    }
}
