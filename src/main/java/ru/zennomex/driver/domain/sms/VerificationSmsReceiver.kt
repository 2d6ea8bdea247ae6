/*
 * Pulls the text of an SMS delivered through the SMS Retriever broadcast and passes it to the code
 * extractor.
 */
package ru.zennomex.driver.domain.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.codes.CodeExtractor

/**
 * Передаёт текст полученного SMS в [executeSmsCodeUseCase].
 */
class VerificationSmsReceiver(
    private val executeSmsCodeUseCase: CodeExtractor
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Each guard returns without doing anything on a wrong action, missing extras, a status of
        // another type, or a non-success status code.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val extras = intent.extras ?: return
        val status = extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) {
            return
        }
        (extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String)?.let {
            executeSmsCodeUseCase.extract(it)
        }
    }
}
