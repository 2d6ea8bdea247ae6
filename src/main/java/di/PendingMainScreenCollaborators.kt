package di

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import orders.model.PriorityMotivationDialogData

/**
 * What the main screen's presenters (app.dialog.priority.MainScreenPresenter and app.driver.view.RobotStatusPresenter)
 * are built with where no class in the build does the job yet; each emits
 * nothing, opens nothing and passes every check:
 * - the what's-new trigger (profile.ProfileRepository), the profiles' interactor and the info banners' store (empty
 *   types): no class implements them;
 * - the priority motivation dialog's state (observers.StateProvider) and the go-online check (checks.GoOnlineCheck):
 *   no class implements them.
 */
internal object PendingMainScreenCollaborators : profile.ProfileRepository,
    profiles.DriverProfilesInteractor, infobanner.InfoBannerStore, observers.StateProvider, checks.GoOnlineCheck {
    override fun observe(): lj.o_2<Any> = lj.o_2.of(Observable.never())
    override fun state(): lj.w_2<PriorityMotivationDialogData> = lj.w_2.of(Single.never())
    override fun check(): lj.a_2 = lj.a_2.of(Completable.complete())
}
