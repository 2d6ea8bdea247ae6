/*
 * Shows the fuel log as a bottom sheet. show builds a FuelLogFragment whose arguments carry the
 * two optional station ids plus fixed display settings. It then hands the fragment to DialogHelper
 * together with the caller's request code and a fixed tag.
 */
package app.di.serialization

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import args.ArgsBuilder
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.fuel.FuelLogFragment
import documents.dialog.DialogShower
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class FuelSheetNavigator : DialogShower {
    override fun show(
        activity: FragmentActivity?,
        stationId: String?,
        washStationId: String?,
        fragmentManager: FragmentManager,
        requestCode: Int
    ) {
        // The zero animation timings, full-height peek, disabled user touch, zero top margin and
        // non-modal mode are fixed here. Only the two station ids vary, and either may be null.
        val fragment = FuelLogFragment().also {
            it.arguments = ArgsBuilder.build(
                "animation_duration" to 0,
                "show_animation_delay" to 0,
                "preselect_station_id" to stationId,
                "preselect_wash_station_id" to washStationId,
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                "user_touch_mode" to BottomSheetFragment.UserTouchMode.DISABLED.name,
                "fixed_top_margin" to 0,
                "modal" to false
            )
        }
        // The activity may be null and is passed through as is. The tag string names this sheet in
        // the fragment manager.
        DialogHelper.showDialogWithOptions(
            fragment,
            activity,
            fragmentManager,
            requestCode,
            "FuelBottomSheetFragment"
        )
    }
}
