package chat

/**
 * The chat's settings that the active order's AppComponent hands out (chatSettings); no caller reads a member yet.
 */
interface ChatSettings
