/*
 * Renders a location status into the fragment's location-problem bar. It picks a title and a
 * description string for the status, shows the bar only for problem states, and sets a click that
 * opens a dialog with those texts. It runs as a LiveData observer and does nothing once the
 * fragment's views are cleared.
 */
package app.statusinfo2

import map.widget.ClickDispatcher
import app.dialog.DialogContent
import location.model.LocationStatus
import android.view.View
import androidx.annotation.StringRes
import ru.zennomex.driver.R

class StatusInfoStateRenderer(private val fragment: StatusInfoTopErrorFragment) : (LocationStatus) -> Unit {

    override fun invoke(state: LocationStatus) {
        // Returns early when the views are null, as they are after onDestroyView.
        val locationProblemLayout = fragment.locationProblemLayoutView ?: return
        val locationProblemText = fragment.locationProblemTextView ?: return

        @StringRes
        val blockingTitleRes: Int = when (state) {
            LocationStatus.LOCATION_OFF -> R.string.status_info_location_off_title
            LocationStatus.LOCATION_TIME_PROBLEM -> R.string.status_info_location_time_problem_title
            LocationStatus.LOCATION_ACCURACY_PROBLEM -> R.string.status_info_location_accuracy_problem_title
            LocationStatus.LOCATION_INTERNET_OFF -> R.string.status_info_location_internet_off_title
            LocationStatus.LOCATION_FAKE -> R.string.status_info_location_fake_title
            // The non-problem states map to the empty-string resource because the bar is hidden
            // for them.
            LocationStatus.LOCATION_ON, LocationStatus.LOCATION_OFFLINE -> R.string.status_info_empty_string
        }
        @StringRes
        val blockingDescriptionRes: Int = when (state) {
            LocationStatus.LOCATION_OFF -> R.string.status_info_location_off_title_description
            LocationStatus.LOCATION_TIME_PROBLEM -> R.string.status_info_location_time_problem_description
            LocationStatus.LOCATION_ACCURACY_PROBLEM -> R.string.status_info_location_accuracy_problem_description
            LocationStatus.LOCATION_INTERNET_OFF -> R.string.status_info_location_internet_off_description
            LocationStatus.LOCATION_FAKE -> R.string.status_info_location_fake_description
            LocationStatus.LOCATION_ON, LocationStatus.LOCATION_OFFLINE -> R.string.status_info_empty_string
        }

        val blockingTextContent = fragment.getString(blockingTitleRes)
        // The dialog reuses the title and adds the description and a got-it button label.
        val blockingDialogContent = DialogContent(blockingTextContent, fragment.getString(blockingDescriptionRes), fragment.getString(R.string.got_it))
        // LOCATION_ON and LOCATION_OFFLINE are the only states that hide the bar; every other
        // status shows it.
        if (state in listOf(LocationStatus.LOCATION_ON, LocationStatus.LOCATION_OFFLINE)) {
            locationProblemLayout.visibility = View.GONE
        } else {
            locationProblemLayout.visibility = View.VISIBLE
        }
        // The listener is replaced on each status, so a click opens the texts of the latest
        // status.
        locationProblemLayout.setOnClickListener(ClickDispatcher(fragment, blockingDialogContent))
        locationProblemText.text = blockingDialogContent.title
    }
}
