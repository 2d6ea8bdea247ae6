package app.listeners

/**
 * What a screen's parts hand each other: every state, effect and command class is one, and each
 * listener tells by its type what it accepts.
 */
interface Action
