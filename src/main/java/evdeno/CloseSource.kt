/*
 * Names five ways a close can be triggered, such as swipe or back button.
 */
package evdeno

enum class CloseSource() {
    CLICK_CLOSE_BUTTON(),
    SWIPE(),
    CLICK_BACK_BUTTON(),
    OPEN_MY_TAX(),
    CALL_TO_SUPPORT();
}
