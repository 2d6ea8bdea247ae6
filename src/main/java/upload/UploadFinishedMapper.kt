package upload

import androidx.core.app.NotificationManagerCompat
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService

/**
 * The end of one image's upload (runtime DispatchRunnable 9): once the 100% notification has been
 * shown for the delay, it is removed. title names the image, as the notification did.
 */
class UploadFinishedMapper(
    private val service: UploadImageService,
    private val imageId: String,
    val title: String
) : Function<Long, ObservableSource<Any>> {

    override fun apply(tick: Long): ObservableSource<Any> {
        NotificationManagerCompat.from(service).cancel(service.getNotificationId(imageId))
        return Observable.empty()
    }
}
