/*
 * Passes a signing result to the fragment's router together with the container id, the parent
 * FragmentManager, the driver phone, the document hash, the allowNextCodeAfter value and the
 * document ids.
 */
package app.documents2

import ru.zennomex.driver.R
import tordanor.model.RequestedTordaNorModel

class SmsCodeResultHandler(private val fragment: DocumentsListFragment): (RequestedTordaNorModel) -> Unit {
    override fun invoke(it: RequestedTordaNorModel) {
        fragment.smsCodeDocumentsRouter.l(
            R.id.fragmentContainer,
            fragment.parentFragmentManager,
            it.driverPhone,
            it.documentHash,
            it.allowNextCodeAfter,
            it.documentsIds,
        )
    }
}
