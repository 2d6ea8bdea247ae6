package photocheck.repository

import app.common.Optional
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import lj.a_2
import lj.o_2
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.computeTtlInMs
import java.util.concurrent.TimeUnit

/**
 * Holds the photo check action that the app socket announced, until its deadline passes or the
 * session ends. clickEvents replays the current action to each new subscriber, and an empty
 * Optional when there is none.
 */
class PhotoCheckActionRepository {

    private val actions = BehaviorSubject.createDefault(Optional<PhotoCheckActionModel>(null))

    @Synchronized
    fun save(model: PhotoCheckActionModel) {
        actions.onNext(Optional(model))
    }

    /**
     * Keeps the received action current until its deadline, then drops it. Nothing is dropped
     * when another action was saved or the actions were cleared in the meantime. The action is read
     * after the subscription is made, since the socket's handler saves it on subscribe.
     */
    fun receiveAction(id: String): a_2 = a_2.of(Completable.complete().andThen(Completable.defer {
        val action = actions.value?.value
        if (action == null || action.id != id) {
            Completable.complete()
        } else {
            Completable.timer(action.computeTtlInMs(), TimeUnit.MILLISECONDS)
                .andThen(Completable.fromAction { expire(id) })
        }
    }))

    fun clickEvents(): o_2<Optional<PhotoCheckActionModel>> = o_2.of(actions)

    /**
     * Drops the current action; subscribers see an empty Optional.
     */
    fun clear(): a_2 = a_2.of(Completable.fromAction { expire(null) })

    /** Drops the current action; with an id, only when that action is still the current one. */
    @Synchronized
    private fun expire(id: String?) {
        if (id == null || actions.value?.value?.id == id) {
            actions.onNext(Optional(null))
        }
    }
}
