package app.documents2

import android.view.View

/**
 * The documents list's button clicks; kind 0 is the reload button after a load error, which loads
 * the selected tab again, and kind 1 is "sign all".
 */
class DocumentsListClickListener(
    private val fragment: DocumentsListFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            0 -> {
                fragment.hideContentViews()
                viewModel.loadDocuments(viewModel.signingMode.value == DocumentsListTab.SIGNED.position)
            }
            else -> viewModel.signAllDocuments()
        }
    }
}
