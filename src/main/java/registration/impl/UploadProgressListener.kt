/*
 * Relays upload progress to a FlowableEmitter as bytesWritten / contentLength; for example, 512 of
 * 2048 bytes gives 0.25. Once the emitter is cancelled, it instead calls b() on whatever
 * disposableRef holds, if anything.
 */
package registration.impl

import app.upload.FileRequestBody
import kotlin.jvm.internal.Ref

class UploadProgressListener(
    private val progressEmitter: io.reactivex.FlowableEmitter<Double>,
    private val disposableRef: Ref.ObjectRef<nj.b_2>
) : FileRequestBody.ProgressListener {

    override fun onProgress(bytesWritten: Long, contentLength: Long) {
        // A zero contentLength gives NaN or Infinity, not an exception.
        val currentProgress: Double = bytesWritten.toDouble() / contentLength.toDouble()
        if (!progressEmitter.isCancelled) {
            progressEmitter.onNext(currentProgress)
        } else {
            disposableRef.element?.b()
        }
    }

}
