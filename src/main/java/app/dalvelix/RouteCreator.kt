package app.dalvelix

import app.share.OpenRequest
import app.share.ShareTarget
import dispatch.DispatchAction
import documents.DocumentType

/**
 * The useful information rows' actions: a tap opens the document's page by its type and title, as the
 * dialogs screen opens typed pages (ShareTarget.Type). [kind] is the route of the merged route factory
 * that the screen names; this screen's, 18, is the only one the code uses.
 */
class RouteCreator(val kind: Int) {

    fun onTraining(type: DocumentType, title: String): DispatchAction =
        DispatchAction.Delegate(OpenRequest.OpenSource(ShareTarget.Type(type.ordinal, title)))
}
