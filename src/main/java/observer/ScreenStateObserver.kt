package observer

import androidx.lifecycle.Observer
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel.ScreenState

/** Ends the offer screen once its view model's state becomes FINISHED. */
class ScreenStateObserver(private val activity: OrderOfferActivity) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        if (value == ScreenState.FINISHED) activity.finishScreen()
    }
}
