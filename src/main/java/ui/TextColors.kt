package ui

import androidx.annotation.ColorRes
import android.widget.TextView
import app.sheet2.ViewUtils

/** Sets the text colour from a colour resource (app.sheet2.ViewUtils.setTextColorRes, called on the view). */
fun TextView.setTextColorRes(@ColorRes color: Int) = ViewUtils.setTextColorRes(this, color)
