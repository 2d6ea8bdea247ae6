/*
 * Maps each PriorityDialogCallbacks call onto the held WilhelmActivity. Many post an event to
 * featureMediator.onResult, open a DocumentType section or an active order, or pass a ShareTarget
 * to sendAction, and others set views found by ID. The body, not the callback's name, decides the
 * effect: showLoader, for one, opens ADD_BALANCE. Return-button callbacks set returnButtonVisible,
 * then call restoreReturnButton.
 */
package app.ui.map

import android.view.View
import android.widget.TextView
import app.base2.BaseToken
import app.dialog.priority.PriorityDialogCallbacks
import app.order3.OrderStatus2
import app.order4.Order as Order2
import app.screen2.ScreenPresenter
import documents.DocumentType
import app.share.OpenRequest
import app.share.ShareTarget
import app.port.BelriNexInfo
import app.snapshot.Snapshot
import app.ui.event.Event2
import app.ui.event.ScreenEvent
import map.widget.ClickDispatcher
import app.location6.TabType
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import ru.zennomex.driver.type.RobotType

class WilhelmScreenActions(private val activity: WilhelmActivity) : PriorityDialogCallbacks {

    /**
     * Same object as activity; every callback reaches the activity through it.
     */
    val wilhelm = activity

    override fun requestFocus() {
    }

    override fun showLoader() {
        wilhelm.openSection(DocumentType.ADD_BALANCE)
    }

    override fun hideLoader() {
        wilhelm.featureMediator.onResult(Event2.Close)
    }

    /**
     * Passes the order ID and the possibly null reason to openTitledLink together with the
     * activity.
     */
    override fun showDialog(orderId: String, reasonMessage: String?) {
        wilhelm.activityTitledGalneTix.openTitledLink(wilhelm, orderId, reasonMessage)
    }

    /**
     * The order ID and the title form a FiscalReceipt share target, which is wrapped in OpenSource
     * and sent as an Event2.Select.
     */
    override fun showError(title: String, orderId: String) {
        wilhelm.featureMediator.onResult(Event2.Select(OpenRequest.OpenSource(ShareTarget.FiscalReceipt(orderId, title))))
    }

    override fun clearScreen() {
        wilhelm.featureMediator.onResult(Event2.Finish)
    }

    override fun showEmptyState() {
        val context = wilhelm
        // Sends the MESSAGES ordinal as an Int with the wilhelm_title_news string, so reordering
        // DocumentType changes the value sent.
        context.sendAction(ShareTarget.Type(DocumentType.MESSAGES.ordinal, context.getString(R.string.wilhelm_title_news)))
    }

    override fun showTitle(orderId: String) {
        wilhelm.openActiveOrder(orderId)
    }

    override fun finishFlow() {
        wilhelm.openSection(DocumentType.UPLOAD_DOC_SCANS)
    }

    override fun showMessage(orderId: String) {
        wilhelm.activityGalneTix.openLink(wilhelm, orderId)
    }

    override fun openScreen(orderId: String) {
        wilhelm.openActiveOrder(orderId)
    }

    override fun showSplash() {
        wilhelm.openSection(DocumentType.SUPPORT)
    }

    /**
     * Does nothing while returnButtonHidden is true; otherwise it does the same as close2.
     */
    override fun refresh() {
        if (wilhelm.featureFlags.returnButtonHidden().value) return
        val context = wilhelm
        context.returnButtonVisible = false
        context.restoreReturnButton()
    }

    override fun close() {
        wilhelm.showBottomNavigation()
    }

    override fun showRetry() {
        wilhelm.featureMediator.onResult(Event2.Retry)
    }

    override fun showContent() {
        wilhelm.featureMediator.onResult(ScreenEvent.Start)
    }

    /**
     * Same effect as openLink: the text is sent as a ShareTarget.Url.
     */
    override fun copyToClipboard(text: String) {
        wilhelm.sendAction(ShareTarget.Url(text))
    }

    /**
     * Skipped while returnButtonHidden is true. A CANCELED or COMPLETED order clears
     * returnButtonVisible. Any other status sets it and replaces the button's click listener with
     * a ClickDispatcher for this order. Both branches end in restoreReturnButton.
     */
    override fun render(order: Order2) {
        val context = wilhelm
        if (context.featureFlags.returnButtonHidden().value) return
        if (listOf(OrderStatus2.CANCELED, OrderStatus2.COMPLETED).contains(order.status)) {
            wilhelm.returnButtonVisible = false
        } else {
            wilhelm.returnButtonVisible = true
            wilhelm.returnToOrderButton.setOnClickListener(ClickDispatcher(wilhelm, order))
        }
        wilhelm.restoreReturnButton()
    }

    /**
     * The router's launch runs with a null second argument before finish, while the activity is
     * still running.
     */
    override fun dismiss() {
        wilhelm.toStartActivityRouter.launch(wilhelm, null)
        wilhelm.finish()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        wilhelm.featureMediator.onResult(Event2.Permission(isRefreshing))
    }

    override fun goBack() {
        wilhelm.featureMediator.onResult(Event2.Refresh)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        wilhelm.featureMediator.onResult(Event2.Toggle(enabled))
    }

    override fun hideContent() {
        wilhelm.openSection(DocumentType.MESSAGES)
    }

    /**
     * Looks up screenId's title, then asks the mediator to open the CABINET document for that key
     * with a Snapshot of four wilhelm colour resources.
     */
    override fun showToast(screenId: String) {
        val screenTitle = wilhelm.getTitleForKey(screenId)
        wilhelm.featureMediator.onResult(
            Event2.Select(
                OpenRequest.OpenType(
                    screenTitle,
                    DocumentType.CABINET.ordinal,
                    screenId,
                    Snapshot(
                        R.color.wilhelm_bg_primary,
                        R.color.wilhelm_texts_primary_1,
                        R.color.wilhelm_icons_primary_1,
                        R.color.wilhelm_buttons_secondary_day
                    )
                )
            )
        )
    }

    /**
     * The local wilhelm is the same object as the property. Sends the CABINET ordinal, the tag and
     * the tag's title as one TypeAndUrl target.
     */
    override fun setSubtitle(tag: String) {
        val wilhelm = this.wilhelm
        wilhelm.sendAction(ShareTarget.TypeAndUrl(DocumentType.CABINET.ordinal, tag, wilhelm.getTitleForKey(tag)))
    }

    override fun showConfirm() {
        wilhelm.featureMediator.onResult(Event2.Skip)
    }

    override fun openLink(url: String) {
        wilhelm.sendAction(ShareTarget.Url(url))
    }

    override fun showOffline() {
        wilhelm.featureMediator.onResult(Event2.Check)
    }

    /** The online switch's progress while the robot changes. */
    override fun setLoading(loading: Boolean) {
        // Uses GONE, not INVISIBLE, so the hidden progress view takes no layout space.
        wilhelm.findViewById<View>(R.id.robotChangeProgressView).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The driver's new mails' count. */
    override fun showDetails(details: BaseToken) = showCount(R.id.newMailsCountView, R.string.wilhelm_new_mails_count, details.count)

    override fun setRobotType(type: RobotType) {
        wilhelm.findViewById<TextView>(R.id.robotTypeView).setText(type.titleRes)
    }

    /** The orders' count. */
    override fun setProgress(progress: Int) = showCount(R.id.ordersCountView, R.string.wilhelm_orders_count, progress)

    /** The selected order filters' count. */
    override fun setItemCount(itemCount: Int) = showCount(R.id.filtersCountView, R.string.wilhelm_filters_count, itemCount)

    /** The port queue's popup: its text, while it has one. */
    override fun showOrderDetails(shortOrderInfo: BelriNexInfo) {
        val popup = wilhelm.findViewById<TextView>(R.id.portQueuePopupView)
        popup.text = shortOrderInfo.text
        // Null, empty or blank text hides the popup; the text is assigned before the check either
        // way.
        popup.visibility = if (shortOrderInfo.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** A count shows while it is above zero. */
    private fun showCount(viewId: Int, format: Int, count: Int) {
        val view = wilhelm.findViewById<TextView>(viewId)
        view.text = wilhelm.getString(format, count)
        // For example, setProgress(3) formats 3 into wilhelm_orders_count and shows the view; 0 or
        // a negative count still sets the text but hides the view.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** No active order: the return-to-order button goes. */
    override fun close2() {
        wilhelm.returnButtonVisible = false
        wilhelm.restoreReturnButton()
    }

    /** The photo control: the features' start event opens the photo moderation. */
    override fun openFenteNor() {
        wilhelm.featureMediator.onResult(Event2.Start)
    }

    override fun openDriverStatus() {
        // The dialog goes into R.id.dialogContainer of supportFragmentManager, the container whose
        // bottom margin WilhelmInsetsAction sets.
        wilhelm.statusInfoRouter.show(wilhelm, wilhelm.supportFragmentManager, R.id.dialogContainer)
    }

    /** The driver's registration is not done: the driver's data in the cabinet. */
    override fun showRegistration() {
        wilhelm.openSection(DocumentType.CABINET_DRIVER_INFO)
    }

    override fun openReclassificationUrl(url: String?) {
        // A null URL is ignored; any other URL takes the same path as openLink.
        url?.let(::openLink)
    }

    /** The menu link: the menu page, as the bottom navigation's menu button opens it (MenuFeature.Open is the pre-orders button's). */
    override fun openMenu() {
        // Passes the MENU ordinal, so the tab index follows TabType's declaration order.
        wilhelm.openTab(TabType.MENU.ordinal)
    }

    override fun openClientChat(orderId: String) {
        // Same as showMessage: the order ID goes to activityGalneTix.openLink.
        showMessage(orderId)
    }
}
