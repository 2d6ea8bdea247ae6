package trips

import ru.zennomex.driver.api.data.wsapp.info_message.InfoMessageData

/**
 * Shows the dispatcher's info message that came over the app socket (InfoMessageNotifier does it).
 */
interface TripMapper {
    fun show(data: InfoMessageData)
}
