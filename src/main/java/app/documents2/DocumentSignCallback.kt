/*
 * Handles a tap on a list item: tracks an analytics event, then loads the item's details by id on
 * the IO scheduler and hands the result and the error to two consumers on the UI thread.
 */
package app.documents2

import app.documents.DocumentsListInfoItem as InfoItem
import documents.list.SignAllConsumer
import documents.list.SignDocumentListConsumer
import documents2.DocumentClickListener
import documents3.DocumentClickEvent

class DocumentSignCallback(private val fragment: DocumentsListFragment) : DocumentClickListener {

    override fun onItemClick(item: InfoItem) {
        val viewModel = fragment.getViewModel()
        viewModel.analytics.track(DocumentClickEvent)
        // The subscription is kept by the view model, not by this listener.
        viewModel.addDisposable(
            viewModel.getDocumentUseCase.observeDetails(item.id)
                .subscribeOn(viewModel.baseSchedulerProvider.io())
                .observeOn(viewModel.baseSchedulerProvider.ui())
                .subscribe(SignDocumentListConsumer(viewModel, 5), SignAllConsumer(viewModel, 4))
        )
    }
}
