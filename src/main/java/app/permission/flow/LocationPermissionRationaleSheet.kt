/*
 * Bottom sheet that shows a location permission rationale from its arguments, with accept and deny
 * buttons. A click picks which callback becomes the pending dismiss callback, and after a 300 ms
 * delay deliverResult runs and clears it. Hiding the dialog also calls deliverResult, so whichever
 * path runs first delivers. On attach, peek height is set to fit contents on tablets and full
 * height elsewhere.
 */
package app.permission.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.bottomsheet.BottomSheetFragment
import app.sheet2.isTablet
import app.sheet2.postDelayedUntilDetached
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class LocationPermissionRationaleSheet :
    BottomSheetFragment(layoutResId = R.layout.location_permission_bottom_sheet_rationale_layout) {

    private var rootView: View? = null
    private var acceptButton: View? = null
    private var denyButton: View? = null
    private var rationaleView: TextView? = null
    /**
     * Set by the owner, the accept and deny callbacks are copied into onDismissCallback only when
     * their button is clicked.
     */
    var onAcceptCallback: (() -> Unit)? = null
    var onDenyCallback: (() -> Unit)? = null
    /**
     * The single pending callback; a hide without any click runs whatever the owner assigned here
     * directly.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun onDialogHidden() {
        super.onDialogHidden()
        deliverResult()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val peekHeight = when {
            context.isTablet -> WilhelmBottomSheetBehavior.PeekHeightMode.FIT_CONTENTS
            else -> WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT
        }
        // Stores the mode's name under initial_offset_type and keeps existing arguments such as
        // the rationale text.
        arguments = (arguments ?: Bundle()).apply {
            putString("initial_offset_type", peekHeight.name)
        }
    }

    /**
     * Clearing after the invoke means a later call, for example onDialogHidden after a button's
     * delayed delivery, finds nothing to run.
     */
    fun deliverResult() {
        onDismissCallback?.invoke()
        onDismissCallback = null
    }

    private fun animateDismiss() {
        // The elvis branch delivers at once when rootView is null or the post call yields null, so
        // a result is still delivered.
        rootView
            ?.postDelayedUntilDetached(delayMillis = 300L) {
                deliverResult()
            } ?: deliverResult()
    }

    override fun initViews(rootView: View) {
        this.rootView = rootView
        acceptButton = rootView.findViewById(R.id.location_permission_accept)
        denyButton = rootView.findViewById(R.id.location_permission_deny)
        rationaleView = rootView.findViewById(R.id.location_permission_rationale)

        acceptButton?.setOnClickListener {
            onDismissCallback = onAcceptCallback
            animateDismiss()
        }
        denyButton?.setOnClickListener {
            onDismissCallback = onDenyCallback
            animateDismiss()
        }

        // SUBTITLE_EXTRA is required, and a missing value throws IllegalArgumentException while
        // the views are built.
        val rational = arguments?.getString("SUBTITLE_EXTRA")
            ?: throw IllegalArgumentException("Can't show dialog without rationale text")
        rationaleView?.text = rational
    }

    override fun onDestroyView() {
        super.onDestroyView()
        acceptButton = null
        denyButton = null
        rationaleView = null
        rootView = null
    }
}
