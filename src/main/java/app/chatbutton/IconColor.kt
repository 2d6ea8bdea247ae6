/*
 * Pairs on and off with colour resource ids, not resolved colours.
 */
package app.chatbutton

import ru.zennomex.driver.R

enum class IconColor(val color: Int) {
    ON(R.color.wilhelm_icons_positive),
    OFF(R.color.wilhelm_icons_warning)
}
