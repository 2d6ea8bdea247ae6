package app.callbacks4

import analytics.event.AnalyticsScreenEvent
import analytics4.Tracker
import androidx.lifecycle.v_2
import app.camera3.FlashMode
import app.camera3.PhotoScreen
import app.camera5.CameraPreviewRepository
import app.camera5.FileHashCalculator
import base.viewmodel.BaseViewModel
import camera.CameraFacing
import camera.MaskSource
import camera.MaskStorage
import camera.PhotoScreenParams
import schedulers.SchedulerProvider

class PhotoUploadViewModel(
    val prepareImageHandler: CameraPreviewRepository,
    val schedulerProvider: SchedulerProvider,
    val md5HashFactory: FileHashCalculator,
    val cameraPhotosHashHelper: MaskStorage,
    private val analytics: Tracker
) : BaseViewModel() {

    val pendingPhoto = v_2<PhotoScreen>()
    val photoInfo = v_2<CameraFacing>()
    val selectedAmount = v_2<FlashMode>()
    val uploadState = v_2<MaskSource?>()
    val photoUrl = v_2<String>()
    val photoUrlInput = v_2<String>()

    fun sendPhoto(photoScreen: PhotoScreenParams, source: String) {
        // When d() gives null, the event falls back to flash off and the screen's default camera
        // facing. This way the event always carries both values.
        val amount = selectedAmount.d() ?: FlashMode.FlashOff.instance
        val direction = photoInfo.d() ?: photoScreen.defaultCameraFacing
        analytics.dispatchScreen(AnalyticsScreenEvent(photoScreen.photoScreenText, amount, direction, source))
    }

    fun sendPhotoUrl(source: String) {
        val url = photoUrl.d()
        // The URL goes to photoUrlInput before the event is dispatched.
        photoUrlInput.k(url)

        // With no pending photo, the event is sent with an empty label.
        val photoScreenText = pendingPhoto.d()?.label ?: ""
        analytics.dispatchScreen(AnalyticsScreenEvent(photoScreenText, source))
    }
}
