/*
 * Lists the actions a dashboard host must provide, from showing a tagged bottom sheet to showing a
 * latitude/longitude location.
 */
package dashboard2

import app.bottomsheet.BottomSheetFragment

interface DashboardView {

    fun showStatusPrompt()

    fun openSettings()

    fun showLocation(latitude: Double, longitude: Double)

    fun showBottomSheet(baseBottomSheetDialogFragment: BottomSheetFragment, tag: String)

    fun onRefresh()

    fun openGardaVio()

    fun openFuelCard()
}
