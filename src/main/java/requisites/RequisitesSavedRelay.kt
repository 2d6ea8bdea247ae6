package requisites

import io.reactivex.subjects.PublishSubject
import lj.o_2

/**
 * The requisites the driver saves in the requisites form, handed to whoever waits for them at that moment: the
 * registration chat's requisites step (app.requisites.RequisitesInputFragment) and the payout requisites' sheet
 * (requisites2.RequisitesInputBottomSheet), which send them on. One for the app.
 */
class RequisitesSavedRelay : RequisitesStorage {

    private val saved = PublishSubject.create<RequisitesModel>()

    /** The requisites saved from now on; none saved before the subscription is replayed. */
    override fun observe(): o_2<RequisitesModel> = o_2.of(saved)

    override fun save(requisitesModel: RequisitesModel) = saved.onNext(requisitesModel)

    /** Nothing is kept once the requisites are handed on, so there is nothing to drop. */
    override fun clear() = Unit
}
