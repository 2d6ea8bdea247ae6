/*
 * Keeps the camera screen's state in observable holders and reports each step to the analytics
 * tracker. The chosen facing and flash setting go into the events; when no facing has been chosen,
 * the screen parameters' default facing is used instead. onImageSaved hands the saved file to the
 * preview repository on the IO scheduler and, back on the main thread, stores the returned path
 * and switches the screen to the preview, sending any error to handleError. sendResult then hashes
 * that stored path, saves the hash with the path and publishes both as the upload state, so it
 * does nothing until onImageSaved has produced a path.
 */
package app.callbacks4

import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import analytics4.Tracker
import app.analytics3.AnalyticsEvent2
import app.analytics3.ScreenAnalyticsEvent
import androidx.lifecycle.v_2
import app.camera3.FlashMode
import app.camera3.PhotoScreen
import app.camera5.CameraPreviewRepository
import app.camera5.FileHashCalculator
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import events.Event
import camera.CameraFacing
import camera.MaskSource
import camera.MaskStorage
import camera.PhotoScreenParams
import schedulers.SchedulerProvider

class PhotoUploadViewModel(
    val prepareImageHandler: CameraPreviewRepository,
    val schedulerProvider: SchedulerProvider,
    @JvmField val md5HashFactory: FileHashCalculator,
    @JvmField val cameraPhotosHashHelper: MaskStorage,
    private val analytics: Tracker
) : BaseViewModel() {

    val pendingPhoto = v_2<PhotoScreen>()
    val photoInfo = v_2<CameraFacing>()
    val selectedAmount = v_2<FlashMode>()
    val uploadState = v_2<MaskSource?>()
    @JvmField val photoUrl = v_2<String>()
    val photoUrlInput = v_2<String>()
    val analyticsTracker: Tracker get() = analytics
    /**
     * The screen's one-off result events (app.permission.flow.ClickDispatcher kind 10 sends one
     * before the preview shows); nothing observes them yet.
     */
    @JvmField val resultEvents = SingleEventLiveData<Event<Int>>()

    /** The facing the screen opens with; a facing already chosen (a lens switch) is kept. */
    fun initPhotoInfo(facing: CameraFacing) {
        if (photoInfo.d() == null) photoInfo.k(facing)
    }

    /**
     * Reports the screen opening with its text, the current flash setting, which may be null here,
     * and the chosen or default facing.
     */
    fun screenOpenEvent(photoScreen: PhotoScreenParams) = analytics.dispatchScreen(
        ScreenAnalyticsEvent(photoScreen.photoScreenText, selectedAmount.d(), photoInfo.d() ?: photoScreen.defaultCameraFacing)
    )

    /**
     * Runs on the camera's executor: reports the shot, then turns and scales the saved file off the
     * main thread and shows it on the preview screen.
     */
    fun onImageSaved(
        cameraSettings: PhotoScreenParams,
        url: String,
        takePhotoButtonType: String,
        rotationAroundYAxis: Float,
        rotationAroundXAxis: Float
    ) {
        // The event records only whether a light was on: FlashOn and Flashlight count as true, any
        // other mode or no mode as false.
        val flash = selectedAmount.d()
        val facing = photoInfo.d() ?: cameraSettings.defaultCameraFacing
        analytics.dispatchScreen(AnalyticsScreenOpenEvent(
            cameraSettings.photoScreenText, flash == FlashMode.FlashOn || flash == FlashMode.Flashlight, facing, takePhotoButtonType
        ))
        addDisposable(
            prepareImageHandler.preparePhoto(url, facing, rotationAroundXAxis, rotationAroundYAxis, cameraSettings)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ path ->
                    photoUrl.k(path)
                    // Set after photoUrl, so the prepared path is already stored when the screen
                    // changes to the preview.
                    pendingPhoto.k(PhotoScreen.PreviewScreen)
                }, ::handleError)
        )
    }

    /** The preview's send button: the photo and its hash are the screen's result. */
    fun sendResult(photoScreen: PhotoScreenParams) {
        // Without a stored photo the method returns before sending any analytics event or
        // computing a hash.
        val url = photoUrl.d() ?: return
        analytics.dispatchScreen(AnalyticsEvent2(photoScreen.extraAnalyticsData))
        // The hash is saved together with the path before the upload state is published, so
        // observers of uploadState see a pair that is already stored.
        val hash = md5HashFactory.computeHash(url)
        cameraPhotosHashHelper.store(hash, url)
        uploadState.k(MaskSource(url, hash))
    }

    fun sendPhoto(photoScreen: PhotoScreenParams, source: String) {
        // Unlike screenOpenEvent, a missing flash setting is reported as FlashOff rather than
        // null.
        val amount = selectedAmount.d() ?: FlashMode.FlashOff
        val direction = photoInfo.d() ?: photoScreen.defaultCameraFacing
        analytics.dispatchScreen(AnalyticsScreenEvent(photoScreen.photoScreenText, amount, direction, source))
    }

    fun sendPhotoUrl(source: String) {
        val url = photoUrl.d()
        // The current path, which may be null, is passed on to photoUrlInput.
        photoUrlInput.k(url)

        // With no pending screen the event carries an empty label.
        val photoScreenText = pendingPhoto.d()?.label ?: ""
        analytics.dispatchScreen(AnalyticsScreenEvent(photoScreenText, source))
    }
}
