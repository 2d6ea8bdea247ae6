package registration.impl

import app.upload.FileRequestBody
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

/**
 * The upload that RegistrationFileRepository.uploadFile starts for each subscriber: the file goes to
 * DocumentUploadApi with its id, checksum and file hash, its progress (0..1) is emitted as it is
 * written, and the flow completes when the server has answered. Cancelling drops the request.
 */
class RentType2(
    private val file: File,
    private val repository: RegistrationFileRepository,
    private val path: String,
    private val id: String,
    private val checkSum: String
) : FlowableOnSubscribe<Double> {

    override fun subscribe(emitter: FlowableEmitter<Double>) {
        val disposableRef = Ref.ObjectRef<nj.b_2>()
        val body = FileRequestBody(file, "image/jpeg", UploadProgressListener(emitter, disposableRef))
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        disposableRef.element = nj.b_2.of(
            repository.registrationFileUploadApi
                .uploadDocument(part, id, checkSum, repository.md5HashFactory.computeHash(path))
                .subscribe({ }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        )
        emitter.setCancellable { disposableRef.element?.b() }
    }
}
