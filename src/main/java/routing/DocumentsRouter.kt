package routing

import androidx.fragment.app.FragmentManager

/** Opens the documents list inside the documents sheet (DocumentsBottomSheetFragment); concurrent.PolygonHitTester implements it. */
interface DocumentsRouter {

    fun showDocumentsList(containerId: Int, fragmentManager: FragmentManager)
}
