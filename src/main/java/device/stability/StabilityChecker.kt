package device.stability

import app.core.request.StabilityLevel

interface StabilityChecker {

    /**
     * The implementation runs the check on its executor, so the callback may arrive off the
     * calling thread.
     */
    fun checkStability(stabilityLevel: StabilityLevel, callback: (FingerprintProvider) -> Unit)
}
