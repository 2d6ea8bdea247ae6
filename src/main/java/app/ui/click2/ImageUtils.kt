/*
 * Static view helpers for images and text: grayscale filtering, trimming, avatar loading and time
 * formatting. Avatar loading checks system memory first. When memory is low it shows a day or
 * night placeholder drawable, chosen from the current theme, instead of loading the image.
 */
package app.ui.click2

import android.app.ActivityManager
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.imageloading.loadInto
import app.ui.ThemeUtils
import image.GlideClearAction
import image.ImageLoadErrorLog
import image.ImageLoadedLog
import java.util.Date
import logging.Logger2
import ru.zennomex.driver.R

object ImageUtils {
    @JvmStatic
    fun setGrayscale(imageView: ImageView, grayscale: Boolean) {
        // A saturation of 0 turns every pixel into its gray level. Clearing removes any color
        // filter, including one set elsewhere.
        if (grayscale) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = colorFilter
        } else {
            imageView.clearColorFilter()
        }
    }

    @JvmStatic
    fun trimOrEmpty(s: String?): String {
        // Trims every leading and trailing character whose code is at or below a space, which
        // includes tabs and newlines; for example, "\t ab \n" gives "ab". A null input gives "".
        return s?.trim { it <= ' ' } ?: ""
    }

    fun loadAvatarImage(imageView: ImageView, url: String?) {
        // A null url leaves whatever the view already shows.
        if (url == null) {
            return
        }
        val context = imageView.context
        val info = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(info)
        // When the system reports low memory, a warning is logged and the placeholder is set, and
        // no image load is started.
        if (info.lowMemory) {
            val exception =
                IllegalStateException("Skip showing the image in the ImageView because the memory is low")
            Logger2.appLogger.reportWarning(exception)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    if (ThemeUtils.isNightMode(imageView.context)) ru.zennomex.driver.R.drawable.ic_avatar_client_night else ru.zennomex.driver.R.drawable.ic_avatar_client_day
                )
            )
            return
        }
        // The same theme-based placeholder is passed to loadInto, together with load and error log
        // callbacks tagged with the url.
        imageView.loadInto(
            url,
            ContextCompat.getDrawable(
                imageView.context,
                if (ThemeUtils.isNightMode(imageView.context)) ru.zennomex.driver.R.drawable.ic_avatar_client_night else ru.zennomex.driver.R.drawable.ic_avatar_client_day
            ), null,
            ImageLoadedLog(url), ImageLoadErrorLog(url), GlideClearAction
        )
    }

    @JvmStatic
    fun setBackgroundFromResource(view: View, @DrawableRes resId: Int) {
        view.background =
            ContextCompat.getDrawable(view.context, resId)
    }

    @JvmStatic
    fun setDateTimeText(textView: TextView, timestamp: Long) {
        // Zero is treated as "no time" and clears the text. Any other value is shown as a time of
        // day only, without the date.
        if (timestamp == 0L) {
            textView.text = ""
        } else {
            val date = Date(timestamp)
            textView.text =
                DateUtils.formatDateTime(textView.context, date.time, DateUtils.FORMAT_SHOW_TIME)
        }
    }
}
