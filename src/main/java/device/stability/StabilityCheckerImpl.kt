package device.stability

import app.auth.device.DeviceIdRequest
import app.camera2.TaskRunnable
import app.core.request.StabilityLevel
import app.digest.ItemHasher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StabilityCheckerImpl(
    @JvmField val systemCheck: ItemHasher,
    @JvmField val hardwareCheck: ItemHasher,
    deviceIdRequest: DeviceIdRequest,
    @JvmField val storageCheck: ItemHasher,
    @JvmField val securityCheck: ItemHasher,
    val configuration: StabilityConfiguration
) : StabilityChecker {

    /**
     * A single thread runs queued checks one after another, so concurrent checkStability calls
     * never overlap.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun checkStability(
        stabilityLevel: StabilityLevel,
        callback: (FingerprintProvider) -> Unit
    ) {
        // Returns immediately, and the queued TaskRunnable does the work on the executor thread.
        executor.execute(
            TaskRunnable(
                callback,
                this,
                stabilityLevel
            )
        )
    }
}
