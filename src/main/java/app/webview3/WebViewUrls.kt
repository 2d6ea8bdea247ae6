/*
 * Maps each document type to a web page address kept in the URL settings storage, and writes a
 * full set of those addresses from an AppUrls object. getUrl reads one key per listed type and
 * saveUrls writes the same 29 keys, so a key string changed in one method must change in the other
 * or the lookup falls back to an empty string. Both methods fetch UrlSettings from the
 * application's settings store on each call.
 */
package app.webview3

import app.MainApplication
import app.factory2.UrlSettings
import logging.Logger2
import documents.DocumentType
import app.urls.AppUrls

object WebViewUrls {

    /**
     * Returns an empty string for a null type, an unhandled type, or a key never saved, so callers
     * cannot tell these cases apart from the result alone.
     */
    @JvmStatic
    fun getUrl(documentType: DocumentType?): String {
        if (documentType == null) {
            // The null case is logged as an exception so it reaches the app log, but execution
            // goes on and returns the empty result.
            val exception = NullPointerException("webViewType is null")
            Logger2.appLogger.logException(exception)
            return ""
        }
        // UrlSettings must already be registered in settingsByClass; the non-null cast throws if
        // the map has no entry for it.
        val urlSettings = MainApplication.legacyComponent.settingsStore.settingsByClass[UrlSettings::class.java] as UrlSettings
        return when (documentType) {
            // Each branch reads with an empty default, so a type whose URL was never stored yields
            // an empty string.
            DocumentType.AUTO_ACCEPT -> urlSettings.keyValueStorage.getString("url_auto_accept", "")
            DocumentType.CABINET -> urlSettings.keyValueStorage.getString("url_cabinet", "")
            DocumentType.CABINET_DRIVER_INFO -> urlSettings.keyValueStorage.getString("url_cabinet_driver_info", "")
            DocumentType.CABINET_ROBOT -> urlSettings.keyValueStorage.getString("url_cabinet_robot", "")
            DocumentType.PRIVACY_POLICY -> urlSettings.keyValueStorage.getString("url_privacy_policy", "")
            DocumentType.TARIFSS_JSON -> urlSettings.keyValueStorage.getString("url_tarifss_json", "")
            DocumentType.TRAINING -> urlSettings.keyValueStorage.getString("url_training", "")
            DocumentType.APP_NEWS -> urlSettings.keyValueStorage.getString("url_app_news", "")
            DocumentType.ELECSNET -> urlSettings.keyValueStorage.getString("url_elecsnet", "")
            DocumentType.PAYMENT_OTHER -> urlSettings.keyValueStorage.getString("url_payment_other", "")
            DocumentType.TARIFFS_INTERFACE -> urlSettings.keyValueStorage.getString("url_tariffs_interface", "")
            DocumentType.PREWORK_INSPECTION -> urlSettings.keyValueStorage.getString("url_prework_inspection", "")
            DocumentType.ADD_BALANCE -> urlSettings.keyValueStorage.getString("url_add_balance", "")
            DocumentType.QIWI_PAYMNET -> urlSettings.keyValueStorage.getString("url_qiwi_paymnet", "")
            DocumentType.UPLOAD_DOC_SCANS -> urlSettings.keyValueStorage.getString("url_upload_doc_scans", "")
            DocumentType.MESSAGES -> urlSettings.keyValueStorage.getString("url_messages", "")
            // Two support keys break the url_ prefix pattern: SUPPORT reads "support_form_url",
            // while SUPPORT_REQUESTS_LIST reads "url_support".
            DocumentType.SUPPORT -> urlSettings.keyValueStorage.getString("support_form_url", "")
            DocumentType.SUPPORT_REQUESTS_LIST -> urlSettings.keyValueStorage.getString("url_support", "")
            DocumentType.PRIORITY_LEVEL -> urlSettings.keyValueStorage.getString("url_priority_level", "")
            DocumentType.OFERTA -> urlSettings.keyValueStorage.getString("url_oferta", "")
            DocumentType.GO_TO_DOCUMENTS -> urlSettings.keyValueStorage.getString("url_go_to_documents", "")
            DocumentType.GEOMINIMALS -> urlSettings.keyValueStorage.getString("url_geominimals", "")
            DocumentType.SELF_EMPLOYED -> urlSettings.keyValueStorage.getString("url_self_employed", "")
            DocumentType.PRIVACY -> urlSettings.keyValueStorage.getString("url_privacy", "")
            DocumentType.PENALTIES -> urlSettings.keyValueStorage.getString("url_penalties", "")
            DocumentType.OFFICES -> urlSettings.keyValueStorage.getString("url_offices", "")
            // REFERRAL_PROGRAM is stored under "url_invite_friend", which matches the inviteFriend
            // field written by saveUrls rather than the enum name.
            DocumentType.REFERRAL_PROGRAM -> urlSettings.keyValueStorage.getString("url_invite_friend", "")
            DocumentType.EDIT_HOME_ADDRESS -> urlSettings.keyValueStorage.getString("url_edit_home_address", "")
            DocumentType.FREIGHT_CONTRACT -> urlSettings.keyValueStorage.getString("url_freight_contract", "")
            else -> {
                // Any DocumentType not listed above reaches this branch, which logs the constant's
                // name inside an IllegalArgumentException and returns an empty string.
                val exception = IllegalArgumentException(java.lang.String.format("Unsupported WebViewType [%s]", documentType.name))
                Logger2.appLogger.logException(exception)
                ""
            }
        }
    }

    /**
     * Copies every field of AppUrls into its storage key, overwriting earlier values; for example
     * supportFormUrl goes to "support_form_url", which getUrl reads for DocumentType.SUPPORT.
     */
    @JvmStatic
    fun saveUrls(urlValue: AppUrls?) {
        // A null AppUrls leaves every stored URL as it was instead of clearing them.
        if (urlValue == null) {
            return
        }
        val urlSettings = MainApplication.legacyComponent.settingsStore.settingsByClass[UrlSettings::class.java] as UrlSettings
        // Keys must match getUrl character for character, including the spellings
        // "url_tarifss_json" and "url_qiwi_paymnet".
        urlSettings.keyValueStorage.putString("url_auto_accept", urlValue.autoAccept)
        urlSettings.keyValueStorage.putString("url_cabinet", urlValue.cabinet)
        urlSettings.keyValueStorage.putString("url_cabinet_driver_info", urlValue.cabinetDriverInfo)
        urlSettings.keyValueStorage.putString("url_cabinet_robot", urlValue.cabinetRobot)
        urlSettings.keyValueStorage.putString("url_privacy_policy", urlValue.privacyPolicy)
        urlSettings.keyValueStorage.putString("url_tarifss_json", urlValue.tarifssJson)
        urlSettings.keyValueStorage.putString("url_training", urlValue.training)
        urlSettings.keyValueStorage.putString("url_app_news", urlValue.appNews)
        urlSettings.keyValueStorage.putString("url_elecsnet", urlValue.elecsnet)
        urlSettings.keyValueStorage.putString("url_payment_other", urlValue.paymentOther)
        urlSettings.keyValueStorage.putString("url_tariffs_interface", urlValue.tariffsInterface)
        urlSettings.keyValueStorage.putString("url_prework_inspection", urlValue.preworkInspection)
        urlSettings.keyValueStorage.putString("url_add_balance", urlValue.addBalance)
        urlSettings.keyValueStorage.putString("url_qiwi_paymnet", urlValue.qiwiPaymnet)
        urlSettings.keyValueStorage.putString("url_upload_doc_scans", urlValue.uploadDocScans)
        urlSettings.keyValueStorage.putString("url_messages", urlValue.messages)
        urlSettings.keyValueStorage.putString("support_form_url", urlValue.supportFormUrl)
        urlSettings.keyValueStorage.putString("url_support", urlValue.support)
        urlSettings.keyValueStorage.putString("url_priority_level", urlValue.priorityLevel)
        urlSettings.keyValueStorage.putString("url_oferta", urlValue.oferta)
        urlSettings.keyValueStorage.putString("url_go_to_documents", urlValue.goToDocuments)
        urlSettings.keyValueStorage.putString("url_geominimals", urlValue.geominimals)
        urlSettings.keyValueStorage.putString("url_self_employed", urlValue.selfEmployed)
        urlSettings.keyValueStorage.putString("url_privacy", urlValue.privacy)
        urlSettings.keyValueStorage.putString("url_penalties", urlValue.penalties)
        urlSettings.keyValueStorage.putString("url_offices", urlValue.offices)
        // The order here differs from getUrl; each key is written on its own, so the order does
        // not change what getUrl returns.
        urlSettings.keyValueStorage.putString("url_edit_home_address", urlValue.editHomeAddress)
        urlSettings.keyValueStorage.putString("url_invite_friend", urlValue.inviteFriend)
        // freight_contract is the last of the 29 keys; a new document type needs both a branch in
        // getUrl and a matching write here.
        urlSettings.keyValueStorage.putString("url_freight_contract", urlValue.freightContract)
    }

}
