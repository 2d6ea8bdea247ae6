/*
 * Defines a 60-second timeout in milliseconds with its half and sixth. Also builds a bulleted-list
 * style scaled to a TextView's text size and colour.
 */
package ui.dormetix

import android.widget.TextView
import java.util.concurrent.TimeUnit
import ru.zennomex.driver.R
import ui.bullets.BulletedListStyle
import kotlin.math.roundToInt

val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)
/**
 * These are 30000 ms and 10000 ms.
 */
val halfTimeoutMillis: Long = timeoutMillis / 2
val sixthTimeoutMillis: Long = timeoutMillis / 6

internal fun createBulletedListStyle(textView: TextView): BulletedListStyle {

    val textSize = textView.textSize
    // For example, a 40px text size gives smallGap 5, so the style gets 10, 15 and 5.
    val smallGap = (textSize / 8).roundToInt()

    return BulletedListStyle(
        smallGap * 2,
        smallGap * 3,
        smallGap,
        textView.currentTextColor,
        textView.resources.getDimensionPixelSize(R.dimen.personal_goal_bulleted_list_item_space)
    )
}
