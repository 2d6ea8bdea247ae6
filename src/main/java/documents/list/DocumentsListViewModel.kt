/*
 * Backs the documents list: loadDocuments joins two interactor streams into pairs and
 * signAllDocuments reads the item count, both scheduled on newThread and then trampoline. Helper
 * objects given this view model and a numeric id do the per-stream work.
 */
package documents.list

import androidx.lifecycle.v_2
import androidx.paging.PagingData as u0_2
import analytics4.Tracker
import app.dispatch.DispatchFunction
import app.document.model.DocumentModel
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem as DocumentListElement
import app.livedata.SingleEventLiveData
import app.ui.ResourceProvider
import base.viewmodel.BaseViewModel
import documents.errors.ErrorHandler
import documents.errors.SigningErrorAdapter
import documents.loader.DocumentsFetcher
import paging.source.OrderDetailsSource
import paging.source.PagedListSource
import paging.source.PagingTransformer
import schedulers.SchedulerProvider
import app.documents.DocumentsState
import tordanor.model.RequestedTordaNorModel
import lj.o_2

public class DocumentsListViewModel(
    val baseSchedulerProvider: SchedulerProvider,
    val documentsListInteractor: PagedListSource,
    val getGroupedDocumentsListUseCase: PagingTransformer,
    val signAllDocumentsUseCase: DocumentsFetcher,
    val getDocumentUseCase: OrderDetailsSource,
    val analytics: Tracker,
    val resourceProvider: ResourceProvider,
    val documentsRequestSigningErrorAdapter: SigningErrorAdapter,
    val errorHandler: ErrorHandler
) : BaseViewModel() {

	val documentsRelay: SingleEventLiveData<DocumentsState>
	val signedRelay: SingleEventLiveData<RequestedTordaNorModel>
	val errorRelay: SingleEventLiveData<DocumentModel>
	/**
	 * Holds the selected tab position, which SigningStateHandler compares with
	 * DocumentsListTab.SIGNED.
	 */
	val signingMode: v_2<Int>
	/**
	 * Subscription of the latest list load; null until the first loadDocuments, then replaced on
	 * each call.
	 */
	var loadDisposable: nj.b_2? = null

	init {
		documentsRelay = SingleEventLiveData()
		signedRelay = SingleEventLiveData()
		errorRelay = SingleEventLiveData()
		signingMode = v_2()
		// Cleared once, at creation, before any load subscribes to the interactor.
		this.documentsListInteractor.clear()
	}

	/**
	 * Each call disposes the previous load's subscription, so only the latest load fills the list.
	 */
	fun loadDocuments(isSigningAll: Boolean) {
		removeDisposable(loadDisposable)
		// Signing-all mode maps pages through DispatchFunction and pairs them with the full info
		// list; SignAllConsumer id 0 takes the first handler slot.
		if (isSigningAll) {
			loadDisposable = addDisposable(o_2.w0(
				this.documentsListInteractor.pagedItems.R(DispatchFunction(this)),
				this.documentsListInteractor.currentItems.F(),
				PairWithListCombiner<u0_2<DocumentListElement>, List<InfoItem>, Pair<u0_2<DocumentListElement>, List<InfoItem>>>()
			).m0(this.baseSchedulerProvider.newThread())
				.W(this.baseSchedulerProvider.trampoline())
				.k0(SignAllConsumer(this, 0), SignDocumentListConsumer(this, 0), qj.a_2.c, qj.a_2.d))
			return
		}
		// Otherwise filtered pages are grouped by DocumentsTransformer id 0 and paired only with a
		// has-items flag; the two consumers swap slots and use id 1.
		loadDisposable = addDisposable(o_2.w0(
			this.documentsListInteractor.pagedItemsFiltered.R(DocumentsTransformer(this, 0)),
			this.documentsListInteractor.currentItems.F(),
			PairWithEmptyFlagCombiner<u0_2<DocumentListElement>, List<InfoItem>, Pair<u0_2<DocumentListElement>, Boolean>>()
		).m0(this.baseSchedulerProvider.newThread())
				.W(this.baseSchedulerProvider.trampoline())
				.k0(SignDocumentListConsumer(this, 1), SignAllConsumer(this, 1), qj.a_2.c, qj.a_2.d))
	}

	/**
	 * Its disposable is not stored, so loadDocuments never cancels it; SignDocumentListConsumer id
	 * 2 goes to j, and SignAllConsumer id 2 with SignDocumentListConsumer id 3 go to x.
	 */
	fun signAllDocuments() {
		addDisposable(this.documentsListInteractor.itemsCount
				.z(this.baseSchedulerProvider.newThread())
				.r(this.baseSchedulerProvider.trampoline())
				.j(SignDocumentListConsumer(this, 2))
				.x(SignAllConsumer(this, 2), SignDocumentListConsumer(this, 3)))
	}
}
