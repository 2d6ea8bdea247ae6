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
        // Emits one BlockingData per photo check action, mapped by TaggedFunction built with this
        // instance.
        return receivePhotoCheckActionUseCase.getPhotoCheckActions().map(TaggedFunction(this)) as Observable<BlockingData>
    }

}
