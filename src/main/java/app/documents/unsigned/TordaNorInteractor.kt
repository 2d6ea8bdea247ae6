package app.documents.unsigned

import account.AccountRepository
import documents.loader.DocumentsLoader
import lj.o_2
import orders.history3.ConfirmationCodeService
import tordanor.model.RequestedTordaNorModel

class TordaNorInteractor(
    private val tordaNorGateway: ConfirmationCodeService,
    private val accountRepository: AccountRepository
) : DocumentsLoader {
    /**
     * Each account the repository emits triggers a documents request with that account's id, the
     * given uuids and fillNow.
     */
    override fun load(uuids: List<String>, fillNow: Boolean): o_2<RequestedTordaNorModel> {
        return accountRepository.observeAccount()
            .F({ account -> tordaNorGateway.getRequestedDocuments(account.id, uuids, fillNow) }, false, Int.MAX_VALUE)
    }
}
