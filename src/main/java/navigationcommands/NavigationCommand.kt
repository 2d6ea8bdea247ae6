package navigationcommands

/** A command to move to another screen, posted by NavigationViewModel. */
interface NavigationCommand
