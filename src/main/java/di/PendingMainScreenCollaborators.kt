package di

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * What the main screen's presenters (app.dialog.priority.MainScreenPresenter and app.driver.view.RobotStatusPresenter)
 * are built with where no class in the build does the job yet; each emits
 * nothing, opens nothing and passes every check:
 * - the what's-new trigger (profile.ProfileRepository), the profiles' interactor and the info banners' store (empty
 *   types): no class implements them;
 * - the go-online check (checks.GoOnlineCheck): no class implements it.
 */
internal object PendingMainScreenCollaborators : profile.ProfileRepository,
    profiles.DriverProfilesInteractor, infobanner.InfoBannerStore, checks.GoOnlineCheck {
    override fun observe(): lj.o_2<Any> = lj.o_2.of(Observable.never())
    override fun check(): lj.a_2 = lj.a_2.of(Completable.complete())
}
