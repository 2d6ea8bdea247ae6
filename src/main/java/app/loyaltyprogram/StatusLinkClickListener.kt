/*
 * Handles links tapped in StatusView. A non-blank URL becomes a web view open request with a fixed
 * title and color set, is sent to the fragment's featureMediator, and then the sheet closes.
 */
package app.loyaltyprogram

import app.webview.WebViewAction
import app.snapshot.Snapshot as WebViewColors
import app.share.OpenRequest as WebViewParams
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.loyaltyprogram.StatusView

class StatusLinkClickListener(private val fragment: LoyaltyProgramStatusBottomSheet) : StatusView.StatusListener {
    override fun onLinkClicked(url: String) {
        // A blank or empty URL is ignored: nothing is sent and the sheet stays open.
        if (!url.isBlank()) {
            val webViewAction = WebViewAction.WebViewClicked(
                WebViewParams.OpenUrl(
                    fragment.getString(R.string.status_web_view_status_title),
                    url,
                    WebViewColors(
                        R.color.wilhelm_bg_primary,
                        R.color.wilhelm_texts_primary_1,
                        R.color.wilhelm_icons_primary_1,
                        R.color.wilhelm_buttons_secondary_day
                    )
                )
            )
            // The request is sent before closing, while the fragment and its featureMediator are
            // still reachable.
            fragment.featureMediator.onResult(webViewAction)
            fragment.closeBottomSheet()
        }
    }
}
