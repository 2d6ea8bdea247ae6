/*
 * Opens a tapped document in the viewer: the model's id, URL, title and flag go into the viewer
 * fragment's arguments, and the viewer then replaces the content of the list's container through
 * the list fragment's parent FragmentManager, with a back-stack entry so Back returns to the list.
 */
package app.documents2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.document.model.DocumentModel
import documents.viewer.DocumentViewerFragment
import ru.zennomex.driver.R

class DocumentOpenHandler(private val fragment: DocumentsListFragment): (DocumentModel) -> Unit {
    override fun invoke(it: DocumentModel) {
        // Fails early when the host router has not been set up yet.
        fragment.documentsHostRouter
        val documentId: String = it.documentId
        val documentUrl: String = it.documentUrl
        val documentTitle: String = it.documentTitle
        // isSigned is negated when packed below, so a document that is not yet signed opens with
        // ARG_DOCUMENT_IS_SIGN_MODE set to true, and a signed one with false.
        val isSignMode: Boolean = it.isSigned
        val fragmentManager = fragment.parentFragmentManager
        val documentFragment: Fragment = DocumentViewerFragment()
        documentFragment.arguments = bundleOf(
                Pair(
                    "ARG_DOCUMENT_ID",
                    documentId
                ),
                Pair(
                    "ARG_DOCUMENT_URL",
                    documentUrl
                ),
                Pair(
                    "ARG_DOCUMENT_TITLE",
                    documentTitle
                ),
                Pair(
                    "ARG_DOCUMENT_IS_SIGN_MODE",
                    !isSignMode
                )
            )
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The slots are enter, exit, pop-enter and pop-exit; 0 means no animation, so only the
        // outgoing list fades out on open and fades back in on Back.
        transaction.setCustomAnimations(
            0,
            R.anim.documents_screen_fade_out,
            R.anim.documents_screen_fade_in,
            0
        )
        transaction.replace(R.id.fragmentContainer, documentFragment, "DocViewerFragmentTag")
        // The same tag names the fragment and the back-stack entry, so either can be looked up by
        // that one string.
        transaction.addToBackStack("DocViewerFragmentTag")
        transaction.commit()
    }
}
