package dsat.ui

import androidx.annotation.ColorRes

/** What the survey sheet shows: the colour (a resource) behind the sheet. */
class FeedbackState(@ColorRes val backgroundInfo: Int)
