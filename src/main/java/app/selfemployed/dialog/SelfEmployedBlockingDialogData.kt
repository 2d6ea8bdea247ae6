/*
 * Value-equal bundle of the title, message and block type for one dialog.
 */
package app.selfemployed.dialog

data class SelfEmployedBlockingDialogData(
  val title: String,
  val message: String,
  val blockingType: BlockingType
)
