package registration.impl

import app.upload.FileRequestBody
import kotlin.jvm.internal.Ref

class UploadProgressListener(
    private val progressEmitter: lj.h_2<Double>,
    private val disposableRef: Ref.ObjectRef<nj.b_2>
) : FileRequestBody.ProgressListener {

    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        // E.g. 512 of 2048 bytes gives 0.25; a zero contentLength gives NaN or Infinity.
        val currentProgress: Double = bytesWritten.toDouble() / contentLength.toDouble()
        if (!(progressEmitter as uj.b_2.b_3<*>).d()) {
            progressEmitter.f(currentProgress)
        } else {
            disposableRef.element?.b()
        }
    }

}
