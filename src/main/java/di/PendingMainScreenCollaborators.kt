package di

import io.reactivex.Observable

/**
 * What the main screen's presenters (app.dialog.priority.MainScreenPresenter and app.driver.view.RobotStatusPresenter)
 * are built with where no class in the build does the job yet; each emits nothing and opens nothing:
 * - the what's-new trigger (profile.ProfileRepository): each emission has the main screen show what is new, but the
 *   tree holds no source of what is new (no response, API or store of it; only the demo map's get_app/changes path);
 * - the profiles' interactor and the info banners' store: empty types that no class implements and nothing calls.
 */
internal object PendingMainScreenCollaborators : profile.ProfileRepository,
    profiles.DriverProfilesInteractor, infobanner.InfoBannerStore {
    override fun observe(): lj.o_2<Any> = lj.o_2.of(Observable.never())
}
