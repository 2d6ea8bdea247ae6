package documentsdi

import analytics4.Tracker
import app.di26.ComponentDependencies
import routing.DocumentsRouter

/** What the application hands the documents sheet: analytics and the router that opens the list. */
interface DocumentsBottomSheetDependencies : ComponentDependencies {
    fun analytics(): Tracker

    fun documentsRouter(): DocumentsRouter
}
