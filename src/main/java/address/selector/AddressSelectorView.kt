/*
 * Binds a geo-decoding state to the address sheet: render picks which of the address group, error
 * text and save button are visible, and whether the sheet is expanded or collapsed. A save click
 * becomes a SaveAddress event on eventSource only while currentState holds a Complete result.
 */
package address.selector

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.address.Address
import app.address.search.GeoDecodingState
import app.livedata.SingleEventLiveData
import app.sheet.SheetController
import app.sheet.SheetState
import app.sheet2.setTextAndRefresh
import app.ui.fill.ButtonView
import text2.StyledTextView
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView

class AddressSelectorView(
    rootView: View,
    private val sheetController: SheetController,
) {
    val contentLayout: ViewGroup = rootView.findViewById(R.id.contentLayout)
    private val addressGroup: View = rootView.findViewById(R.id.addressGroup)
    val addressTextView: StyledTextView = rootView.findViewById(R.id.addressTextView)
    private val errorTextView: Body1TextView = rootView.findViewById(R.id.errorTextView)
    val eventSource = SingleEventLiveData<ViewEvent>()
    private val saveButton: ButtonView = rootView.findViewById<ButtonView>(R.id.saveButton).apply {
        setOnClickListener {
            (currentState as? GeoDecodingState.Complete)?.let { eventSource.value = ViewEvent.SaveAddress(it.address) }
        }
    }
    /**
     * render never assigns this field; the owner must set it, or save clicks emit nothing.
     */
    var currentState: GeoDecodingState? = null

    fun render(state: GeoDecodingState) {
        when (state) {
            // Loading passes no views, so all three managed views are hidden and the sheet state
            // stays unchanged.
            GeoDecodingState.Loading -> {
                setVisibleViews()
            }
            // Idle only collapses the sheet and leaves visibility as it was.
            GeoDecodingState.Idle -> {
                sheetController.setState(SheetState.COLLAPSED)
            }
            GeoDecodingState.Failed -> {
                saveButton.isEnabled = false
                setVisibleViews(errorTextView, saveButton)
                sheetController.setState(SheetState.EXPANDED)
            }
            is GeoDecodingState.Complete -> {
                addressTextView.setTextAndRefresh(state.address.address)
                saveButton.isEnabled = true
                setVisibleViews(addressGroup, addressTextView, saveButton)
                sheetController.setState(SheetState.EXPANDED)
            }
        }
    }

    /**
     * Example: setVisibleViews(errorTextView, saveButton) hides addressGroup and shows the other
     * two; addressTextView is not in the managed list and is never changed here.
     */
    fun setVisibleViews(vararg views: View) {
        listOf(addressGroup, errorTextView, saveButton).forEach {
            it.isVisible = it in views
        }
    }

    sealed class ViewEvent {
        data class SaveAddress(val address: Address) : ViewEvent()
    }
}
