/*
 * Accepts blocking-dialog data through onNewEvent and exposes it through observe.
 */
package app.selfemployed.dialog

import lj.o_2

interface BlockingDialogEvents {
  fun onNewEvent(dialogData: SelfEmployedBlockingDialogData)

  fun observe(): o_2<SelfEmployedBlockingDialogData>
}
