package components

/**
 * The component contract that actions4.ActionsProvider extends.
 */
interface CoreComponent
