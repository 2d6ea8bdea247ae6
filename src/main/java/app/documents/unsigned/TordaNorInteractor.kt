package app.documents.unsigned

import account.AccountRepository
import app.diagnostics2.SwitchedFunction
import documents.loader.DocumentsLoader
import lj.o_2
import orders.history3.ConfirmationCodeService
import tordanor.model.RequestedTordaNorModel

class TordaNorInteractor internal constructor(
    private val tordaNorGateway: ConfirmationCodeService,
    private val accountRepository: AccountRepository
) : DocumentsLoader {
    /**
     * Each account the repository emits triggers a code request for the given uuids and fillNow
     * (the server knows the signed-in driver); the answer becomes the signing request, with the
     * account's phone (empty when there is none) as the number the code goes to.
     */
    override fun load(uuids: List<String>, fillNow: Boolean): o_2<RequestedTordaNorModel> {
        return o_2.of(accountRepository.observeAccount())
            .F({ account ->
                val phone = account.value?.currentProfileData?.driverInfo?.phone.orEmpty()
                tordaNorGateway.confirmCode(uuids, fillNow)
                    .map(SwitchedFunction(phone, uuids) as oj.i_2<Any, RequestedTordaNorModel>)
            }, false, Int.MAX_VALUE)
    }
}
