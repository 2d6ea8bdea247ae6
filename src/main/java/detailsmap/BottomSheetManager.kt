package detailsmap

import androidx.fragment.app.Fragment

/**
 * Makes the map fragment of a recent order's route row: DashboardAdapter.attachMap asks the route holder's factory for a
 * new one each time the row is shown with a route summary.
 */
fun interface BottomSheetManager {
    operator fun invoke(): Fragment
}
