/*
 * Shows a restart offer as a non-cancelable dialog inside an otherwise empty activity. The model
 * arrives as a parcelable intent extra and is passed unchanged to the dialog under the same key.
 */
package ru.zennomex.driver.feature.restartoffer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.ui.DialogHelper
import restartoffer.RestartOfferDialog
import restartoffer.RestartOfferModel
import ru.zennomex.driver.R

class RestartOfferActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restart_offer)
        val restartOfferModel = intent.getParcelableExtra<RestartOfferModel>(ARG_RESTART_OFFER_MODEL)
            ?: throw IllegalStateException("Не предоставлена модель для отображения")
        val TAG_DIALOG = "TAG_RESTART_OFFER_DIALOG"
        // After recreation the fragment manager already holds the tagged dialog, so a new copy is
        // added only when none is found under this tag.
        if (supportFragmentManager.findFragmentByTag(TAG_DIALOG) == null) {
            RestartOfferDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_RESTART_OFFER_MODEL, restartOfferModel) }
                // Together with the empty back handler, this keeps the user on the offer.
                isCancelable = false
            }.let { DialogHelper.findOrShowDialog(it, this, supportFragmentManager, TAG_DIALOG) }
        }
    }

    override fun onBackPressed() {
        // забираем возможность вернуться назад
    }

    companion object {
        private const val ARG_RESTART_OFFER_MODEL = "ARG_RESTART_OFFER_MODEL"
    }
}
