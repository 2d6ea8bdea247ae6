package repository

/**
 * Uploads a registration document's file and marks its status on the server.
 * registration.impl.RegistrationFileRepository implements it.
 */
interface FileUploadRepository {

    /** Emits the upload's progress. */
    fun uploadFile(id: String, path: String, checkSum: String): lj.g_2<Double>

    fun markUploading(id: String, checkSum: String): lj.a_2

    fun markFailed(id: String, checkSum: String): lj.a_2
}
