package documents.viewer

import analytics4.Tracker
import app.dashboard.ui.CallbackDispatcher
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import documents.errors.ErrorHandler
import documents.errors.SigningErrorAdapter
import documents.loader.DocumentsLoader
import schedulers.SchedulerProvider
import tordanor.model.RequestedTordaNorModel

/**
 * Signs the document that the viewer shows: asks for the SMS confirmation code for this one
 * document (not all the documents to sign) and hands the code request on as documentHash, which
 * the viewer turns into the SMS code screen. A failed request goes to the error handler with the
 * signing adapter and is tracked (camera.CallbackDispatcher case 6).
 */
class SignDocumentViewModel(
    private val schedulers: SchedulerProvider,
    private val documentsLoader: DocumentsLoader,
    @JvmField val errorHandler: ErrorHandler,
    @JvmField val signingErrorAdapter: SigningErrorAdapter,
    @JvmField val analytics: Tracker
) : BaseViewModel() {

    /** The code request for the shown document, delivered once (dashboard CallbackDispatcher case 4). */
    @JvmField
    val documentHash = SingleEventLiveData<RequestedTordaNorModel>()

    fun signDocument(documentId: String) {
        addDisposable(
            documentsLoader.load(listOf(documentId), false)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread())
                .subscribe(CallbackDispatcher(this), camera.CallbackDispatcher(this))
        )
    }
}
