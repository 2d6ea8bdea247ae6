package documents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The driver's web pages and documents, each kept under its own URL (see WebViewUrls). Dialog
 * screens pass a type on as its ordinal, WebFragment as a Parcelable argument.
 */
@Parcelize
enum class DocumentType : Parcelable {
    AUTO_ACCEPT,
    CABINET,
    CABINET_DRIVER_INFO,
    CABINET_ROBOT,
    PRIVACY_POLICY,
    TARIFSS_JSON,
    TRAINING,
    APP_NEWS,
    ELECSNET,
    PAYMENT_OTHER,
    TARIFFS_INTERFACE,
    PREWORK_INSPECTION,
    ADD_BALANCE,
    QIWI_PAYMNET,
    UPLOAD_DOC_SCANS,
    MESSAGES,
    SUPPORT,
    SUPPORT_REQUESTS_LIST,
    PRIORITY_LEVEL,
    OFERTA,
    GO_TO_DOCUMENTS,
    GEOMINIMALS,
    SELF_EMPLOYED,
    PRIVACY,
    PENALTIES,
    OFFICES,
    REFERRAL_PROGRAM,
    EDIT_HOME_ADDRESS,
    FREIGHT_CONTRACT,
}
