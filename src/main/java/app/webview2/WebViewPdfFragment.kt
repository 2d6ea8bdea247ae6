package app.webview2

import android.os.Bundle
import android.view.View
import map.widget.ClickRouter
import ru.zennomex.driver.R

/**
 * A web page with a document to download: the fragment_web layout's PDF button shows when PDF_URL_ARGUMENT is set,
 * and ClickRouter (its kind 29) opens that URL in whichever app views it.
 */
class WebViewPdfFragment : WebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<View>(R.id.buttonDownloadPdf)
        button.visibility = if (requireArguments().getString(PDF_URL_ARGUMENT).isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener(ClickRouter(this))
    }
}
