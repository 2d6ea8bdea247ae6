/*
 * Handles document uploads for registration. uploadFile checks the local file, then hands it to
 * RentType2 along with this repository and the ids. markUploading and markFailed send a
 * DocumentStatus with status UPLOADING or FAILED for a given id and checksum. Those two calls
 * differ only in the status value, and this class sets no order between them and uploads.
 */
package registration.impl

import app.features4.FeatureFlags
import app.files.FileStorage
import app.network.api.DocumentUploadApi
import app.network.api.RegistrationApi
import camera.HashComputer
import camera.MaskStorage
import java.io.File
import repository.FileUploadRepository
import ru.zennomex.api.v3.model.DocumentStatus
import ru.zennomex.driver.feature.registration.torsano.data.exceptions.FileForUploadNotExistException
import schedulers.SchedulerProvider

class RegistrationFileRepository(
    private val registrationApi: RegistrationApi,
    val registrationFileUploadApi: DocumentUploadApi,
    private val baseSchedulerProvider: SchedulerProvider,
    private val cameraPhotosHashHelper: MaskStorage,
    val md5HashFactory: HashComputer,
    private val features: FeatureFlags
) : FileUploadRepository {

    /** Removes a local file once it is no longer needed (runtime DispatchRunnable 8). */
    @JvmField
    val fileStorage: FileStorage = object : FileStorage {}

    override fun uploadFile(id: String, path: String, checkSum: String): lj.g_2<Double> {
        // The existence check runs when uploadFile is called, not later. A missing path is
        // answered with FileForUploadNotExistException naming the path, and in that case RentType2
        // is never built.
        val file = File(path)
        return if (!file.exists()) tj.v_2<Double>(
            qj.a_2.l_2(FileForUploadNotExistException("File path $path"))
        ) else uj.b_2<Double>(RentType2(file, this, path, id, checkSum), 5)
    }

    override fun markUploading(id: String, checkSum: String): lj.a_2 {
        return lj.a_2.t(
            registrationApi.updateDocumentStatus(
                DocumentStatus()
                    .status(DocumentStatus.StatusEnum.UPLOADING)
                    .checkSum(checkSum).id(id)
            )
        ).C(baseSchedulerProvider.newThread())
    }

    override fun markFailed(id: String, checkSum: String): lj.a_2 {
        return lj.a_2.t(
            registrationApi.updateDocumentStatus(
                DocumentStatus()
                    .status(DocumentStatus.StatusEnum.FAILED)
                    .checkSum(checkSum)
                    .id(id)
            )
        ).C(baseSchedulerProvider.newThread())
    }

}
