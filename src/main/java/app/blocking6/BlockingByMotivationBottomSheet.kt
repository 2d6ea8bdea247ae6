/*
 * Shows a bottom sheet saying when a block ends and reports screen events to the tracker. onCreate
 * takes the tracker from the application's dependencies, and initViews and onDestroy rely on it
 * already being set. initViews reads the unblocking timestamp from the arguments, formats it as
 * hours and minutes in the default locale, puts it into the description text and dispatches a
 * screen event. onDestroy dispatches a second event carrying the same timestamp.
 */
package app.blocking6

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.blocking.di.BlockingByMotivationDependencies
import app.bottomsheet.BottomSheetFragment
import app.di26.HasComponentDependencies
import analytics.event.AnalyticsScreenEvent
import app.analytics3.AnalyticsEvent2
import analytics4.Tracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.DefaultSecondaryButtonView

class BlockingByMotivationBottomSheet : BottomSheetFragment(
    layoutResId = R.layout.blocking_by_motivation_bottom_sheet
) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var analytics: Tracker

    override fun initViews(view: View) {
        // Bundle.getLong returns 0 when the key is absent, so the block below still runs then;
        // only null arguments skip it.
        val unblockingTimestamp = arguments?.getLong("extra_unblocking_timestamp")
        unblockingTimestamp?.let {
            val date = Date(it)
            // "HH" counts hours 0 to 23, so midnight prints as "00:00".
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            view.findViewById<TextView>(R.id.description)
                .text = getString(R.string.blocking_by_motivation_text_bottom_sheet, time)

            // Uses the lateinit tracker, so this must run after onCreate has assigned it.
            analytics.dispatchScreen(
                AnalyticsScreenEvent(
                    unblockingTime = it,
                    eventKey = 9
                )
            )
        }

        // The close button only dismisses the sheet; it dispatches no event.
        view.findViewById<DefaultSecondaryButtonView>(R.id.closeButton)
            .setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // Fails with ClassCastException unless the application context implements
        // HasComponentDependencies and its dependencies are BlockingByMotivationDependencies.
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .getApplicationDependencies() as BlockingByMotivationDependencies
        analytics = dependencies.analytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        val unblockingTimestamp = arguments?.getLong("extra_unblocking_timestamp")
        // Sends the timestamp again as an AnalyticsEvent2 each time the fragment is destroyed,
        // whether or not the description was shown.
        unblockingTimestamp?.let { analytics.dispatchScreen(AnalyticsEvent2(it)) }
    }
}
