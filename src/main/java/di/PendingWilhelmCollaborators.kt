package di

import android.app.Activity
import androidx.fragment.app.FragmentManager
import api.contract.ObservableStringStore
import app.belvivan.BelviVanSource
import app.sheet.BottomSheetLauncher
import io.reactivex.Observable

/**
 * What the main screen (WilhelmActivity, through WilhelmComponent) and its bottom navigation are
 * built with where no class in the build does the job yet; each does nothing, opens nothing and
 * emits nothing:
 * - the bottom sheet launcher;
 * - the bottom navigation's news indicator: the news' timer (no class implements it yet).
 */
object PendingWilhelmCollaborators : BottomSheetLauncher,
    BelviVanSource {
    override fun show(activity: Activity, fragmentManager: FragmentManager, dialogId: Int) {}

    override fun observeTimerSeconds(): lj.o_2<Int> = lj.o_2.of(Observable.never())
    override fun observeWaitSeconds(): lj.o_2<Int> = lj.o_2.of(Observable.never())

    /** The store the main screen's ActiveOrderViewModel is built with (rejectOrderInteractor): keeps nothing. */
    object StringStore : ObservableStringStore {
        override fun store(value: String) {}
        override fun observe(): lj.o_2<String> = lj.o_2.of(Observable.never())
    }
}
