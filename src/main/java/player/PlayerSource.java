package player;

/** The source a stories video player plays from (app.action.delegate.PlayerController's). */
public interface PlayerSource {
}
