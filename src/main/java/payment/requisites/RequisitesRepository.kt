/*
 * Stores bank requisites, the bik and payment account. Saving sends them to the server, while the
 * local copy lives under one storage key. Reading returns the stored model, or one with empty
 * fields if nothing is stored. restoreRequisites writes that key and clear removes it.
 */
package payment.requisites

import app.network.api.RequisitesApi
import tj.k_2 as CompletableFromObservable
import lj.a_2 as Completable
import lj.w_2 as Single
import requisites.RequisitesFlow
import requisites.RequisitesModel
import ru.zennomex.api.v3.model.UpdateRequisitesRequest

internal class RequisitesRepository(
        private val paymentApi: RequisitesApi,
        private val requisitesPreferencesManager: RequisitesPreferences
) : RequisitesFlow {

    override fun saveRequisites(requisitesModel: RequisitesModel): Completable {
        // Only the server is updated here; the stored copy changes through restoreRequisites, not
        // this method.
        return CompletableFromObservable(paymentApi.updateRequisites(UpdateRequisitesRequest().apply {
            bik = requisitesModel.bik
            paymentAccount = requisitesModel.paymentAccount
        }))
    }

    override fun observeRequisites(): Single<RequisitesModel> {
        val requisites = requisitesPreferencesManager.preferences.getObjectOrDefault(
                key = KEY,
                defaultValue = RequisitesModel(bik = "", paymentAccount = "")
        )
        return Single.p(requisites)
    }

    override fun clear() {
        requisitesPreferencesManager.preferences.remove(KEY)
    }

    override fun restoreRequisites(requisitesModel: RequisitesModel) {
        requisitesPreferencesManager.preferences.putObject(
                key = KEY,
                value = requisitesModel
        )
    }

    private companion object {
        const val KEY = "PREF_REQUISITES"
    }
}
