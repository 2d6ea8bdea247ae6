/*
 * Hosts only a non-cancelable dialog built from an InfoMessage passed as JSON in the intent.
 * createIntent serializes the message with Gson, and onCreate parses it back. onCreate then maps
 * the title, subtitle and button text onto AppDialogParams and shows an AppDialogFragment under
 * DIALOG_TAG. When there is nothing to show, the activity logs an error and finishes its task.
 */
package ru.zennomex.driver.screen.info_message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.lifecycle2.BaseActivity
import app.dialogs.DialogClickListener
import com.google.gson.Gson
import app.bottomsheet.ui.AppDialogFragment
import app.bottomsheet.ui.AppDialogParams
import app.bottomsheet.ui.DialogHelper
import app.factory5.InfoMessage
import javax.inject.Inject
import logging.Logger2

class InfoMessageActivity : BaseActivity() {

    @Inject
    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity only hosts the dialog
        setContentView(FrameLayout(this))

        intent.getStringExtra(INTENT_EXTRA_INFO_MESSAGE)?.let {
            // A null message given to createIntent is written as the JSON text null, which parses
            // back to null; the inner let then yields null and the elvis branch below runs too.
            gson.fromJson(it, InfoMessage::class.java)?.let { infoMessage ->
                (supportFragmentManager.findFragmentByTag(DIALOG_TAG) as AppDialogFragment?)?.let { dialog ->
                    supportFragmentManager.beginTransaction().remove(dialog).commit()
                }
                val title = infoMessage.title
                val message = infoMessage.subtitle
                val buttonText = infoMessage.buttonText

                val dialogParam = AppDialogParams().also {
                    // With cancelable off, the neutral button, whose listener is given this
                    // activity, is left as the way to respond.
                    it.cancelable = false
                    it.title = title
                    it.message = message
                    it.neutralText = buttonText
                    it.neutralListener = DialogClickListener(this)
                }
                val dialog = AppDialogFragment().also {
                    it.arguments = Bundle().apply { putParcelable(DIALOG_PARAM, dialogParam) }
                }
                DialogHelper.findOrShowDialog(dialog, this, supportFragmentManager, DIALOG_TAG)
            }
        } ?: kotlin.run {
            Logger2.instance.logError(NullPointerException("infoMessage is null"))
            // Ends the whole task, not just this activity.
            finishAndRemoveTask()
        }
    }

    override fun isFullscreenRequired() = false

    companion object {
        private const val DIALOG_TAG = "message_info"
        private const val DIALOG_PARAM = "dialog_param"
        private const val INTENT_EXTRA_INFO_MESSAGE ="12ba689f-858d-4b34-ba9a-5f50e9346b87"

        private const val defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP


        @JvmStatic
        fun createIntent(context: Context, gson: Gson, infoMessage: InfoMessage?): Intent {
            return Intent(context, InfoMessageActivity::class.java).apply {
                putExtra(INTENT_EXTRA_INFO_MESSAGE, gson.toJson(infoMessage))
                putExtra("bring_task_to_front_extra", true)
                flags = defaultFlags
            }
        }
    }


}
