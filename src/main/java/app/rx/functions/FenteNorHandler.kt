package app.rx.functions

import app.common.Optional
import feature.api.PhotoCheckActionSource
import fentenor.FenteNorTypeMapper
import io.reactivex.subjects.BehaviorSubject
import lj.o_2
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel

/**
 * The driver's pending photo check as the app shows it. A loaded FenteNorResponse maps to a check
 * (DispatchingMapper kind 9, through [typeMapping]); clearing it cancels the check's scheduled
 * actions first (TaskRunnable kind 13). Nothing loads a response into it yet.
 */
class FenteNorHandler(
    @JvmField val typeMapping: FenteNorTypeMapper,
    @JvmField val actionScheduler: ActionScheduler
) : PhotoCheckActionSource {

    @JvmField
    val photoCheckEvents = CheckEvents()

    override fun getPhotoCheckActions(): o_2<Optional<PhotoCheckActionModel>> = photoCheckEvents.observe()

    /** The latest check; an empty Optional when there is none. */
    class CheckEvents {
        private val checks = BehaviorSubject.createDefault(Optional<PhotoCheckActionModel>(null))

        fun update(check: Optional<PhotoCheckActionModel>) = checks.onNext(check)

        fun observe(): o_2<Optional<PhotoCheckActionModel>> = o_2.of(checks)
    }
}
