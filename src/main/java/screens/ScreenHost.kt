package screens

/**
 * The screen host whose Callback camera3.DispatchAdapter implements; no case calls a member of it,
 * so both are empty types (rule 3).
 */
interface ScreenHost {

    interface Callback
}
