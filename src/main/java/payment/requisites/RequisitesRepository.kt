package payment.requisites

import app.network.api.RequisitesApi
import app.reactive2.CompletableFromObservable
import io.reactivex.Completable
import io.reactivex.Single
import requisites.RequisitesFlow
import requisites.RequisitesModel
import ru.zennomex.api.v3.model.UpdateRequisitesRequest

internal class RequisitesRepository(
        private val paymentApi: RequisitesApi,
        private val requisitesPreferencesManager: RequisitesPreferences
) : RequisitesFlow {

    override fun saveRequisites(requisitesModel: RequisitesModel): Completable {
        // Only bik and paymentAccount are sent; the stored copy under KEY is not touched here,
        // restoreRequisites writes it.
        return CompletableFromObservable(paymentApi.updateRequisites(UpdateRequisitesRequest().apply {
            bik = requisitesModel.bik
            paymentAccount = requisitesModel.paymentAccount
        }))
    }

    override fun observeRequisites(): Single<RequisitesModel> {
        // Storage is read once per call, so the Single never emits later changes; with nothing
        // stored both fields are empty strings.
        val requisites = requisitesPreferencesManager.preferences.getObjectOrDefault(
                key = KEY,
                default = RequisitesModel(bik = "", paymentAccount = "")
        )
        return Single.just(requisites)
    }

    override fun clear() {
        requisitesPreferencesManager.preferences.remove(KEY)
    }

    override fun restoreRequisites(requisitesModel: RequisitesModel) {
        requisitesPreferencesManager.preferences.putObject(
                key = KEY,
                any = requisitesModel
        )
    }

    private companion object {
        const val KEY = "PREF_REQUISITES"
    }
}
