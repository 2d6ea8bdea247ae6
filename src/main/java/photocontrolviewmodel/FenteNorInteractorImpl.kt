package photocontrolviewmodel

import app.network.api.FenteNorApi
import io.reactivex.Completable
import lj.a_2
import ru.zennomex.api.v2.model.FenteNorResponse

/**
 * The driver's photo control as the server tells it (FenteNorApi's photo-control: whether the photos are uploaded, and
 * its message), loaded for the need-photo-control sheet; the last answer is kept, and without force it stands.
 */
class FenteNorInteractorImpl(private val fenteNorApi: FenteNorApi) : FenteNorInteractor {

    @Volatile
    var photoControl: FenteNorResponse? = null
        private set

    override fun load(force: Boolean): a_2 = if (!force && photoControl != null) {
        a_2.of(Completable.complete())
    } else {
        a_2.of(fenteNorApi.getFenteNor().doOnNext { photoControl = it }.ignoreElements())
    }
}
