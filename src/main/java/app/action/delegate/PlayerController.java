package app.action.delegate;

import player.PlayerSource;

/**
 * The stories video player's controller as ServiceFactory2 kind 1 builds it. Nothing calls a member
 * of it yet, so it holds none.
 */
public final class PlayerController {
    private final PlayerSource playerSource;

    public PlayerController(PlayerSource playerSource) {
        this.playerSource = playerSource;
    }
}
