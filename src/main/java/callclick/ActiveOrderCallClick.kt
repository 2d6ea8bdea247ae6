package callclick

/**
 * What a call click on the active order asks for (ArrivalViewModel.callClicks): a tap on the
 * disabled status button while a code is needed offers the call without asking a reason.
 */
enum class ActiveOrderCallClick {
    NO_REASON_DIALOG
}
