package app.documents2

import android.view.View
import documents.list.DocumentsTransformer
import documents.list.SignAllConsumer
import documents.list.SignDocumentListConsumer
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The documents list's button clicks; kind 0 is the reload button after a load error, which loads
 * the selected tab again, and kind 1 is "sign all": one SMS code is asked for the documents to sign
 * (DocumentsTransformer's sign-all branch), and the request opens the SMS code screen
 * (SignDocumentListConsumer 4) or shows the signing error (SignAllConsumer 3).
 */
class DocumentsListClickListener(
    private val fragment: DocumentsListFragment,
    private val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            0 -> {
                fragment.hideContentViews()
                viewModel.loadDocuments(viewModel.signingMode.value == DocumentsListTab.SIGNED.position)
            }
            else -> viewModel.addDisposable(
                viewModel.documentsListInteractor.currentItems.F()
                    .flatMap(DocumentsTransformer(viewModel, 1) as Function<Any, ObservableSource<Any>>)
                    .subscribeOn(viewModel.baseSchedulerProvider.io())
                    .observeOn(viewModel.baseSchedulerProvider.ui())
                    .subscribe(SignDocumentListConsumer(viewModel, 4), SignAllConsumer(viewModel, 3))
            )
        }
    }
}
