/*
 * Computes a stream's volume as a fraction of its maximum and passes a muted or low-volume issue
 * to the emitter. It never calls onComplete; StatusCheckEmitter completes afterwards.
 */
package app.devicestatus

import android.content.Context
import android.media.AudioManager
import app.callback.NullPointerReporter
import logging.Logger2
import orderfilter.ColorResources
import lj.p_2 as Emitter
import xj.h_2 as ObservableCreate
import ru.zennomex.driver.domain.DiagnosticIssue
import app.settings.AppSettings

class VolumeChecker(val context: Context, val applicationPreferences: AppSettings) {

    fun checkVolume(emitter: Emitter<DiagnosticIssue>, streamType: Int, volumeRange: DiagnosticIssue, volumeReplaceable: DiagnosticIssue) {
        val audioManager: AudioManager? = ColorResources.audioManager(context)
        // Without an AudioManager the null is reported and no issue is passed.
        if (audioManager == null) {
            NullPointerReporter.reportNullMessage("audioManager is null", Logger2.forest)
            return
        }
        // Float division: a volume of 3 out of 15 gives 0.2, which is the low issue, and 0 gives
        // the muted issue only. A maximum of 0 gives NaN or infinity, matching neither.
        val volumeMultiplier = audioManager.getStreamVolume(streamType)/audioManager.getStreamMaxVolume(streamType).toFloat()
        val asFloat = volumeMultiplier
        if (asFloat == 0f) {
            (emitter as ObservableCreate.a_2<DiagnosticIssue>).f(volumeRange);
            return;
        } else if (asFloat < 0.5f) {
            (emitter as ObservableCreate.a_2<DiagnosticIssue>).f(volumeReplaceable);
        }
    }
}
