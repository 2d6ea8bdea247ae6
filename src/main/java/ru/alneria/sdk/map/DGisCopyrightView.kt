package ru.alneria.sdk.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference

import ru.alneria.sdk.R

class DGisCopyrightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val openstreetmapNotice: TextView
    private val apiVersion: TextView
    private val logo: ImageView

    private val apiUri: String get() = "https://dev.maps.example"

    /**
     * Handler for taps that callers can replace; the default starts an ACTION_VIEW intent from the
     * view's context.
     */
    var uriOpener: (uri: String) -> Unit = { uri ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * When false, taps on the label and the logo do nothing.
     */
    var interactive = true

    init {
        inflate(context, R.layout.dgis_copyright_layout, this)

        openstreetmapNotice = findViewById(R.id.tvOsm)
        apiVersion = findViewById(R.id.tvApi)
        logo = findViewById(R.id.ivLogo)

        apiVersion.setOnClickListener {
            if (interactive) {
                uriOpener(apiUri)
            }
        }

        logo.setOnClickListener {
            if (interactive) {
                uriOpener(apiUri)
            }
        }

        // Wrap-content, so the overlay takes only the space its children need.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Uses the default 2000 ms delay, so the notice disappears two seconds after creation.
        showOsmString()
    }

    /**
     * Показ версии API
     *
     * @param showFlag При значении `true` версия API будет отображена
     */
    @SuppressLint("SetTextI18n")
    fun showApiVersionInCopyrightView(showFlag: Boolean) {
        if (showFlag) {
            apiVersion.visibility = View.VISIBLE
            apiVersion.text = "API v2.4.1"
        } else {
            apiVersion.visibility = View.GONE
        }
    }

    /**
     * Показ copyright map "OpenStreetMap"
     *
     * @param delay При не нулевом значении строка будет скрыта через .ms
     */
    fun showOsmString(delay : Long = 2000) {
        openstreetmapNotice.visibility = View.VISIBLE
        // A delay of 0 or less leaves the notice visible.
        if (delay > 0) {
            // The TextView should hide at some time, but if activity will destroyed we need to avoid crushing app
            val weakTextView = WeakReference(openstreetmapNotice)
            postDelayed({
                val textView = weakTextView.get()

                // Skips the hide if the view has been collected or is no longer attached.
                if (textView != null && textView.isAttachedToWindow) {
                    textView.visibility = View.INVISIBLE
                }
            }, delay)
        }
    }
}
