package statusinfo

/**
 * Description is fixed per subtype except in OpenDeeplink, which embeds its url, and
 * OpenDeepLinkRes, which takes it from the caller and, as a constructor property, counts in
 * equality.
 */
sealed class StatusAction(open val description: String) {

    /**
     * Открыть активный заказ
     */
    object OpenActiveOrder : StatusAction("Open Active Order")

    /**
     * Открыть блокирующий диалог
     */
    object OpenBlockingDialog : StatusAction("Open Blocking Dialog")

    /**
     * Открыть диалог неподписанных документов
     */
    object OpenUnsignedDocumentsDialog : StatusAction("Open Unsigned Documents Dialog")

    /**
     * Открыть диалог проблемы с местоположением
     */
    data class OpenLocationProblemDialog(val id: String) : StatusAction("Open Location Problem")

    /**
     * Открыть deep link по [url]
     */
    data class OpenDeeplink(val url: String) : StatusAction("Open Deeplink $url")

    /**
     * Открыть deep link в зависимости от ресурса [deeplinkResId]
     */
    data class OpenDeepLinkRes(
            val deeplinkResId: Int,
            override val description: String
    ) : StatusAction(description)

    /**
     * Открыть первую демо-поездку
     */
    object OpenFirstDemoRide : StatusAction("Open First Demo Ride")
}
