package app.ui.click2

import android.view.View
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.dashboard.ui.RateRiderFragment
import app.screenstate.ScreenState2
import countrycode.CountryCodeViewHolder
import app.ui.event.Event2
import veldatra.HelpBottomSheetDialog
import ru.zennomex.driver.feature.activeorder.presentation.delegate.ui.StartNavigatorButtonDelegate

/**
 * The click listener several screens share; each constructor says what a click does for its owner.
 */
class ClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {

    /** A country row: a click picks the bound country; before the first bind it does nothing. */
    constructor(holder: CountryCodeViewHolder) : this({ _ ->
        holder.boundItem?.let { holder.itemClickListener.onCountryClick(it) }
    })

    /** The documents sheet's header button: a click runs the viewer state's own handler. */
    constructor(state: ScreenState2.ViewerState) : this({ _ -> state.optionalHeaderButtonClickListener() })

    /** A rate-the-rider button: the fragment sends no rating itself, so a click closes the sheet. */
    constructor(fragment: RateRiderFragment) : this({ _ -> fragment.dismiss() })

    /** The active order's start-navigator button: a click runs the delegate's own callback. */
    constructor(delegate: StartNavigatorButtonDelegate) : this({ _ -> delegate.onButtonClicked() })

    /** The help sheet's support button: a click closes the sheet and asks the screens' mediator for the support page. */
    constructor(sheet: HelpBottomSheetDialog) : this({ _ ->
        sheet.closeBottomSheet()
        sheet.presenter.onResult(Event2.Retry)
    })

    /** A bottom-sheet dialog's close button (the car-reclassification dialog's): a click dismisses it. */
    constructor(dialog: BaseBottomSheetDialogFragment) : this({ _ -> dialog.dismiss() })

    override fun onClick(view: View) = onClick.invoke(view)
}
