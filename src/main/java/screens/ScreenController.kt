package screens

/**
 * The screen controller camera3.DispatchAdapter kind 26 is built with, and the screen it names.
 * Nothing constructs that kind and no case reads either value, so both are empty types (rule 3).
 */
class ScreenController {

    class Screen
}
