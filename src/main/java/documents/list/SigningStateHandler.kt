/*
 * Routes a Boolean: true starts signAllDocuments; false reloads the list, in signing-all mode only
 * when signingMode equals the SIGNED tab position.
 */
package documents.list

import app.documents2.DocumentsListTab

class SigningStateHandler(
    val viewModel: DocumentsListViewModel
) : (Boolean) -> Unit {

    override operator fun invoke(isSigningAll: Boolean) {
        if (isSigningAll) {
            viewModel.signAllDocuments()
        } else {
            val mode = viewModel.signingMode.d()
            val isSignedDocuments = mode == DocumentsListTab.SIGNED.position

            viewModel.loadDocuments(isSigningAll = isSignedDocuments)
        }
    }
}
