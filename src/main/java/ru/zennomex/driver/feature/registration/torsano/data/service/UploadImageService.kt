/*
 * Foreground service that uploads locally stored images one work chain per image id and shows a
 * progress notification for each. onCreate injects the dependencies and only then starts in the
 * foreground with a group-summary notification. onStartCommand takes images from the intent extra,
 * or reloads them from separateUploadingImageRepository when the system restarts the sticky
 * service with a null intent. uploadImages skips ids that are already in flight, then either
 * uploads the file or reports a missing file. Both paths record the image in the repository for
 * the duration of the work. uploadingIds, stopServiceIfIdle and getNotificationId share the
 * service's own lock.
 */
package ru.zennomex.driver.feature.registration.torsano.data.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import torsano.callbacks.ChatActionRunnable
import torsano.callbacks.UploadResultCallback
import app.util.compat.MultiTypeHolder
import app.dashboard.ui.CallbackDispatcher
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import app.runtime.dispatch.DispatchRunnable
import app.errorlog.FeatureLogConsumer
import app.errorlog.TaskRunnable
import app.ErrorLogConsumer
import app.LoggingErrorConsumer
import app.ThrowableLoggingConsumer
import registration.extras.RegistrationImageModel
import registration.camera.ComponentFactory
import repository.NotificationRepository
import repository.UploadingImageRepository
import app.retry.createBackoffRetry
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity
import app.registration.chat.ChatClearAction
import app.registration.chat.ChatDistanceCalculator
import app.registration.chat.ChatFileProvider
import java.util.Collections
import java.util.Random
import javax.inject.Inject
import kotlin.math.min

class UploadImageService : Service() {

    /**
     * Ids of images with work started; checked and added under the service lock, and
     * stopServiceIfIdle stops the service only when it is empty.
     */
    val uploadingIds = Collections.synchronizedSet(mutableSetOf<String>())
    val compositeDisposable = nj.a_2()
    val notificationIds = mutableMapOf<String, Int>()
    val random = Random()

    /**
     * These fields are filled by assembleUi, so nothing may touch them before that call in
     * onCreate.
     */
    @Inject lateinit var uploadImageUseCase: ChatDistanceCalculator
    @Inject lateinit var getImageFileUseCase: ChatFileProvider
    @Inject lateinit var uploadFileFailedUseCase: ChatClearAction
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var separateUploadingImageRepository: UploadingImageRepository
    @Inject lateinit var dependencyProvider: MultiTypeHolder

    override fun onCreate() {
        super.onCreate()
        // Must run before startForeground, which already reads the injected
        // notificationRepository.
        assembleUi()
        // The foreground notification is the group summary for NOTIFICATION_PREFIX, so per-image
        // notifications posted with the same group collect under it.
        startForeground(notificationRepository.getForegroundNotificationId(), notificationRepository.getNotificationBuilder().apply {
            setGroupSummary(true)
            setGroup(NOTIFICATION_PREFIX)
        }.build())
        starter.b(this)
    }

    private fun assembleUi() {
        // Both casts throw ClassCastException if the application or its component doesn't have the
        // expected type.
        val feature = ComponentFactory.create(
            applicationContext,
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .applicationComponent as ChatComponent,
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .componentRegistry,
            ChatScreenVisitor::class.java
        )
        feature.injectUploadImageService(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without the extra the chain yields null and no upload starts; a null title becomes an
        // empty string.
        intent
            ?.getParcelableArrayListExtra<RegistrationImageModel>(IMAGE_MODEL_LIST)
            ?.map { ImageForUploadEntity(it.imagePublicId, it.title.orEmpty()) }
            ?.apply {
                uploadImages(this)
            }

        // Android passes a null intent when it recreates a START_STICKY service, so stored images
        // are reloaded from the repository.
        if (intent == null) {
            val disposable = separateUploadingImageRepository.getAllImages()
                .x(CallbackDispatcher(this), FeatureLogConsumer.uploadImageErrorHandler)
            compositeDisposable.c(disposable)
        }

        return START_STICKY
    }

    override fun onDestroy() {
        compositeDisposable.f()
        super.onDestroy()
    }

    fun uploadImages(images: List<ImageForUploadEntity>) {
        ("upload images size ${images.size}")

        // With nothing to do, the service may stop right away, but only if no earlier upload is
        // still tracked.
        if (images.isEmpty()) {
            stopServiceIfIdle()
            return
        }

        images.forEach { image ->
            val imageId = image.imageId
            // contains and add must happen as one step; the synchronized set alone would let two
            // calls both see the id as absent. Using the service monitor also keeps
            // stopServiceIfIdle from running between them.
            val bind = synchronized(this) {
                val alreadyLoading = imageId in uploadingIds
                return@synchronized if (alreadyLoading.not()) {
                    uploadingIds.add(imageId)
                    false
                } else {
                    true
                }
            }

            // A duplicate id, whether from this list or an earlier call, starts no second chain.
            if (bind) return@forEach

            val file = getImageFileUseCase.getFile(image.imageId)
            // Both branches add the image to the repository first and remove it after the work
            // completes. A sticky restart reads that same repository through getAllImages.
            val uploadWorkDisposable = (if (file.exists()) {
                val filePath = file.path
                val imageId = image.imageId
                val title = image.title

                // Upload path: the upload use case runs with imageId and filePath. Its errors go
                // to UPLOAD_ERROR_LOGGER, and UploadResultCallback instances (last argument 0,
                // then 1) and DispatchRunnable get the image's id and title.
                separateUploadingImageRepository.uploadImage(image)
                    .k(
                        tj.l_2(
                            lj.g_2.of(uploadImageUseCase.execute(imageId, filePath))
                                .e(
                                    UploadResultCallback(this, imageId, title, 0),
                                    qj.a_2.d,
                                    qj.a_2.c,
                                    qj.a_2.c
                                )
                                .e(qj.a_2.d, LoggingErrorConsumer.UPLOAD_ERROR_LOGGER, qj.a_2.c, qj.a_2.c)
                        )
                    )
                    .k(separateUploadingImageRepository.removeImage(image))
                    .w(mj.a_2.a())
                    .r(
                        UploadResultCallback(this, imageId, title, 1)
                    )
                    .o(
                        DispatchRunnable(
                            this,
                            imageId,
                            title
                        )
                    )
            } else {
                val imageId = image.imageId

                // Missing-file path: the failure is reported through uploadFileFailedUseCase,
                // logged with UPLOAD_IMAGE_ERROR and retried by createBackoffRetry. Then the
                // stored entry is removed and ChatActionRunnable gets the id.
                separateUploadingImageRepository.uploadImage(image)
                    .k(
                        tj.l_2(
                            lj.a_2.of(uploadFileFailedUseCase.execute(imageId))
                                .p(ErrorLogConsumer.UPLOAD_IMAGE_ERROR)
                                .E<Any>()
                                .n(createBackoffRetry())
                        )
                    )
                    .k(separateUploadingImageRepository.removeImage(image))
                    .o(
                        ChatActionRunnable(this, imageId)
                    )
            })
                .A(TaskRunnable(this), ThrowableLoggingConsumer.ERROR_25)

            // Each per-image chain is kept in compositeDisposable, the same container onDestroy
            // acts on.
            compositeDisposable.c(uploadWorkDisposable)
        }
    }

    fun updateProgress(imageId: String, title: String, progress: Double) {
        // progress is a fraction scaled to percent and capped against a max of 100. For example,
        // 0.5 gives 50, while 0.995 and 1.0 give 99 and 100, both capped to 98, so the bar never
        // fills.
        val progressInt = min(UPLOAD_PROGRESS_MAX, (progress * 100).toInt())
        showNotification(
            getNotificationId(imageId),
            title,
            "$progressInt%",
            progressInt,
            100
        )
    }

    fun showNotification(
        notificationId: Int,
        contentTitle: String,
        contentText: String,
        progress: Int,
        max: Int
    ) {
        notificationRepository.getNotificationBuilder()
            .apply {
                setContentTitle(contentTitle)
                setContentText(contentText)
                // Repeated progress updates for one id then alert only the first time.
                setOnlyAlertOnce(true)
                setProgress(max, progress, false)
                setSmallIcon(R.drawable.ic_upload)
                color = ContextCompat.getColor(applicationContext, R.color.wilhelm_icons_accent)
                // Same group as the foreground summary notification.
                setGroup(NOTIFICATION_PREFIX)
            }
            .build()
            .let {
                NotificationManagerCompat.from(this).notify(notificationId, it)
            }
    }

    @Synchronized
    fun stopServiceIfIdle() {
        if (uploadingIds.isEmpty()) {
            stopSelf()
        }
    }

    /**
     * The first call for an image draws a random value in [0, Integer.MAX_VALUE); later calls
     * return the stored one.
     */
    @Synchronized
    fun getNotificationId(imageId: String) =
        notificationIds.getOrPut(imageId) { random.nextInt(Integer.MAX_VALUE) }

    companion object {

        const val IMAGE_MODEL_LIST = "IMAGE_MODEL_LIST"

        private const val NOTIFICATION_PREFIX = "upload_image_"
        /**
         * Ceiling for the shown percent; see updateProgress.
         */
        private const val UPLOAD_PROGRESS_MAX = 98

        val starter = w7.a_2(UploadImageService::class.java)
    }
}
