/*
 * Keeps the images waiting for upload in RegistrationDatabase, and starts or stops
 * UploadImageService. Every access goes through RegistrationDatabase.getDatabase(context) rather
 * than a cached field. So once deleteDatabase or handleError clears RegistrationDatabase.instance,
 * later calls use whatever getDatabase returns next. uploadImage, removeImage, clearImages and
 * getAllImages attach the work scheduler and errorConsumer; saveImages, deleteDatabase and
 * stopUploading attach neither.
 */
package registration.impl

import android.content.Context
import android.content.Intent
import app.database.errors.DatabaseErrorChecker
import app.session.wiring.ActionRunnable
import java.io.File
import kotlin.reflect.KFunction1
import logging.Logger2
import registration.extras.RegistrationImageModel
import repository.UploadingImageRepository
import ru.zennomex.driver.feature.registration.torsano.data.db.ImageForUploadEntity
import ru.zennomex.driver.feature.registration.torsano.data.db.RegistrationDatabase
import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService
import schedulers.SchedulerProvider
import storage.solveErrors

class TorsaNoImageRepository(
    val context: Context,
    private val baseSchedulerProvider: SchedulerProvider
) : UploadingImageRepository {

    /**
     * Looked up on every call, including once per image in saveImages.
     */
    fun getDatabase(): RegistrationDatabase {
        return RegistrationDatabase.getDatabase(context)
    }

    override fun saveImages(images: List<RegistrationImageModel>): lj.a_2 =
        tj.e_2 {
            // Each image is inserted on its own, in list order; an empty list inserts nothing. Then
            // the upload service is started with the same images (ActionRunnable kind 29).
            images.forEach {
                getDatabase().imageDao().addImageForUpload(
                    ImageForUploadEntity(it.imagePublicId, it.title.orEmpty())
                )
            }
        }.f(tj.e_2(ActionRunnable(this, images)))

    override fun getCacheDir(): File {
        return context.cacheDir
    }

    override fun uploadImage(entity: ImageForUploadEntity): lj.a_2 =
        tj.e_2 { getDatabase().imageDao().addImageForUpload(entity) }
            .C(baseSchedulerProvider.workScheduler())
            .p(errorConsumer)

    override fun deleteDatabase(): lj.a_2 {
        return tj.e_2 {
            // Locks on the RegistrationDatabase object, the same lock handleError takes, so a
            // delete and a corruption reset cannot run at the same time.
            synchronized(RegistrationDatabase) {
                // The current database is fetched before instance is cleared, so solveErrors still
                // receives the old one.
                val base = getDatabase()
                RegistrationDatabase.instance = null
                solveErrors(base, context)
            }
        }
    }

    override fun removeImage(entity: ImageForUploadEntity): lj.a_2 =
        tj.e_2 { getDatabase().imageDao().removeImageFromUpload(entity) }
            .C(baseSchedulerProvider.workScheduler())
            .p(errorConsumer)

    override fun getAllImages(): lj.w_2<List<ImageForUploadEntity>> =
        getDatabase().imageDao().getImagesForUpload()
            .z(baseSchedulerProvider.workScheduler())
            .i(errorConsumer)

    override fun clearImages(): lj.a_2 =
        tj.e_2 { getDatabase().imageDao().clearImages() }
            .C(baseSchedulerProvider.workScheduler())
            .p(errorConsumer)

    override fun stopUploading(): lj.a_2 =
        tj.e_2 { context.stopService(Intent(context, UploadImageService::class.java)) }

    /**
     * Built once at construction from handleError, and shared by every chain that attaches it.
     */
    private val errorConsumer: KFunction1<Throwable, Unit> = ::handleError

    private fun handleError(error: Throwable) {
        // The error is wrapped in a new Throwable before logging, so the original becomes its
        // cause.
        Logger2.e(Throwable(error))
        // a corrupted database is dropped and recreated on next access
        if (DatabaseErrorChecker.isDatabaseCorruption(error)) {
            // Uses the same lock and the same fetch-then-clear order as deleteDatabase.
            synchronized(RegistrationDatabase) {
                val base = RegistrationDatabase.getDatabase(context)
                RegistrationDatabase.instance = null
                solveErrors(base, context)
            }
        }
    }

}
