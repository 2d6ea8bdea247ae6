/*
 * Bottom sheet that hosts OrdersFiltersFragment as a child marked as dialog-hosted. When the sheet
 * is dismissed, it forwards the dismissal to that child before finishing its own.
 */
package app.orderfilter

import android.os.Bundle
import android.view.View
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.sheet2.applyWindowInsetsPadding
import ru.zennomex.driver.R

internal class OrdersFiltersBottomSheetFragment : BottomSheetFragment(R.layout.orders_filters_bottom_sheet_fragment), BottomSheetCloseable {

  override fun close() {
    closeBottomSheet()
  }

  override fun initViews(view: View) {
    // The flag makes the child show its header row.
    val args = Bundle().apply { putBoolean(IS_DIALOG_FRAGMENT_KEY, true) }
    val fragment = OrdersFiltersFragment().apply { arguments = args }

    DialogHelper.showDialogIfAbsent(
      fragment = fragment,
      activity = activity,
      fragmentManager = childFragmentManager,
      containerViewId = R.id.ordersFiltersFragment,
      fragmentTag = TAG,
    )

  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    view.applyWindowInsetsPadding()
  }

  override fun onDialogDismiss() {
    // childFragmentManager is only usable while attached, so a detached sheet skips forwarding.
    if (!isAdded) {
      return
    }
    // The child is found by the same TAG it was added with, and the cast throws if none is
    // present.
    val fragment = childFragmentManager.findFragmentByTag(TAG)
    (fragment as OrdersFiltersDismissListener).onDialogDismiss()
    super.onDialogDismiss()
  }

  private companion object {

    const val TAG = "9f1915e4-29ae-4ad7-babe-fed0b0168444"
  }
}
