/*
 * Reacts to every action update by logging the command twice, to Logger2 and to the support event
 * sink, then asking the uploader to upload logs; the message text is ignored, and start and stop
 * do nothing.
 */
package app.support.logs

import app.analytics5.EventSink
import app.logging.Logger2
import app.sydeza.SydeZaUploader
import driver.logging.EventLoggerApi
import ru.zennomex.driver.R

class SydeZaActionHandler(
  private val supportLog: EventSink,
  private val uploadSydeZaOnceUseCase: SydeZaUploader
) : EventLoggerApi {

  override fun actionUpdated(message: String) {
    Logger2.log("Upload support logs command received")
    supportLog.logEvent(R.string.log_upload_support_logs_once_command_received)
    uploadSydeZaOnceUseCase.uploadLogs()
  }

  override fun startActions(): Unit = Unit

  override fun stopActions(): Unit = Unit
}
