package compose.modifiers

/**
 * What a ModifierNodeHandler is attached to; nothing reads a member of it yet.
 */
interface ModifierNodeScope
