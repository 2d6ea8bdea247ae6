package app.toggles

import app.features4.FeatureFlags
import app.firstdemoride.FirstDemoRideInteractor
import app.firstdemoride.FirstDemoRideState
import app.ui.ResourceProvider
import io.reactivex.Observable
import l10.ToggleState
import stories.ShowStoriesUseCase as FileCache

/**
 * Turns the feature toggles into a l10.ToggleState: enabled (with the toggle's text) only when both
 * toggles are on (app.background.DispatchCallable kind 15, then visibility.DispatchFunction kind 24).
 * It is the first demo ride's interactor (ServiceComponentImpl hands it out as one): the status
 * info shows the toggle's text, and the ride's launch shows the stories.
 */
class ToggleStateMapper(
    @JvmField val fileCache: FileCache,
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val featureFlags: FeatureFlags,
) : FirstDemoRideInteractor {

    override fun observe(): lj.o_2<FirstDemoRideState> = lj.o_2.of(
        Observable.fromCallable(app.background.DispatchCallable(this) as java.util.concurrent.Callable<Any>)
            .map(app.map.visibility.DispatchFunction(this) as io.reactivex.functions.Function<Any, ToggleState>)
            .map { if (it is ToggleState.Enabled) FirstDemoRideState.Message(it.text) else FirstDemoRideState.Idle }
    )

    override fun launch() = fileCache.showStories()
}
