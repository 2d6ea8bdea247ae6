package app.blocking4

import dispatch2.TaggedFunction
import app.robots.base.RobotsStateSource
import app.ui.ResourceProvider
import blocking.BlockingData
import feature.api.PhotoCheckActionSource
import io.reactivex.Observable

class CarBlockingStateUseCase(
    @JvmField val carBlockingInteractor: RobotsStateSource,
    private val receivePhotoCheckActionUseCase: PhotoCheckActionSource,
    val resourcesProvider: ResourceProvider
) : BlockingStateSource {

    override operator fun invoke(): Observable<BlockingData> {
        // Each photo check action switches to the car's blocking state, mapped by TaggedFunction built with this
        // instance.
        @Suppress("UNCHECKED_CAST")
        return receivePhotoCheckActionUseCase.getPhotoCheckActions()
            .switchMap(TaggedFunction(this) as io.reactivex.functions.Function<Any, Observable<BlockingData>>)
    }

}
