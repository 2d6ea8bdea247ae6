package map.widget

/** Runs when the menu has shrunk back into the button: removes the menu window, then [onDone]. */
class MenuDismissAction(
    private val onDone: () -> Unit,
    private val menu: SwitchingMenuWidget
) : () -> Unit {
    override fun invoke() {
        menu.handler.post(SwitchingMenuRunnable(menu, 1))
        onDone()
    }
}
